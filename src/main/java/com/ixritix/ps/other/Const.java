/*
 * Holds shared constants used across the app: request arguments, stored-setting keys, event codes
 * and timing values; it has no behavior.
 */
package com.ixritix.ps.other;

public class Const {
    public static final String ARGUMENT_OS="android";
    public static final String ARGUMENT_APP_NAME="ixritixLivescoreApp";
    public static final String KEY_PREFS_CURRENT_ALLIANCEID = "current_allianceid";
    public static final String KEY_PREFS_SID="sid";
    public static final String KEY_PREFS_API_ACCESS_TOKEN="token";
    public static final String KEY_PREFS_GSON_ALLIANCE="gson_alliance";
    public static final String ACTION_ACTION_SWITCH_ALLIANCE = "switchAlliance";
    public static final String API_OK_GAME_LS ="getGameLsOk";
    /**
     * Passed into GsonReturn by GetSingleGameListener.onError to mark a failed single-game
     * request.
     */
    public static final String API_ERROR_GAME_LIVE="getGameLiveError";
    /**
     * Posted as events by PostErrorReportListener; the two codes must stay distinct, because
     * subscribers match on the value alone.
     */
    public static final int API_ERROR_REPORT_SUCCESS=20002;
    public static final int API_ERROR_REPORT_FAIL=10001;
    public static final String API_ERROR_GAME_LS = "getGameLsError";
    public static final int REQUEST_TIME_FOR_CONS=60000;
    public static final int REQUEST_TIME_FOR_LS_LIST=1000;
    public static final String IXRITIX_FORUM_APP_URL="http://market.android.com/details?id=tw.com.ixritix.forum";
    public static final String FIREBASE_REMOTE_CONFIG_LS_DOMAIN = "firebaseRemoteConfigLsDomain";
    /**
     * Evaluates to 604,800,000, which fits in an int (maximum 2,147,483,647). The same int
     * arithmetic would overflow for four weeks or longer, since 2,419,200,000 exceeds that
     * maximum.
     */
    public static final int TIME_ONE_WEEK=60 * 60 * 1000 * 24 * 7; // 計算一個星期的毫秒數
    public static final String KEY_PREFS_APP_VERSISON = "app-version";
    public static final String KEY_PREFS_VERSION_CODE = "versionCode";
    public static final String KEY_PREFS_LAST_ALLIANCE_UPDATE_TIME = "KPLAU";
    public static final String KEY_PREFS_LAST_VERSION_UPDATE_TIME = "last_version_update_time";
    public static final String KEY_PREFS_DEVICE_ID = "deviceID";
    public static final String KEY_PREFS_DEVICE_MODEL = "deviceMODEL";
    public static final String KEY_PREFS_DEVICE_OS_VERSION = "deviceOS";
    public static final String KEY_PREFS_DEVICE_SCREEN_HEIGHT = "deviceScreenHeight";
    public static final String KEY_PREFS_DEVICE_SCREEN_WIDTH ="deviceScreenWidth";
    public static final String KEY_PREFS_MY_LAST_ALLIANCE_LIST="alliance_last_list";
    public static final String KEY_PREFS_LAST_SELECT="alliance_last_select";
}
