/*
 * Stores app settings and cached data in one private SharedPreferences file through a singleton
 * object that opens the file and one shared Editor on first access. Getters read keys with fixed
 * defaults, all puts go through saveValue, which picks the put method by the value's runtime type,
 * and removals go through removeValue; both then call apply. Many keys are built from alliance id,
 * game date or a caller-given key base, so readers must pass the same parts as writers. The
 * alliance list is kept as one delimited string and re-parsed into an AllianceList on every read.
 */
package com.ixritix.ps.helper

import android.content.Context
import android.content.SharedPreferences
import android.util.Log
import com.google.gson.Gson
import com.ixritix.ps.Gson.GsonGetCons
import com.ixritix.ps.Gson.GsonHotArticles
import com.ixritix.ps.MainApp
import com.ixritix.ps.dataClass.Alliance
import com.ixritix.ps.dataClass.AllianceList
import com.ixritix.ps.enums.AllianceEnum

/*

Class principale per la lettura e scrittura delle shared-preferences.

 */

object AppPreferencesHelper {
    private const val APP_SHARED_PREFS = "AppPreferencesHelper"
    /**
     * Assigned in init; the same editor serves every write, so apply from any method also commits
     * changes other callers left pending in it.
     */
    private lateinit var sharedPrefs: SharedPreferences
    private lateinit var editor: SharedPreferences.Editor

    /**
     * Public key constants let other classes read or write these entries through getString and
     * saveValue with the same names.
     */
    const val KEY_PREFS_TIME_FOR_CHECKING_NEXT_TIME_SHOW_RATING_DIALOG =
        "laterTime"
    const val KEY_PREFS_LAST_TIME_CLICK_NEUTRAL_BUTTON_IN_RATING_DIALOG =
        "lastTime"
    const val KEY_PREFS_FIRST_TIME_RATING_DIALOG_SHOWED =
        "firstTime4.3.15"
    const val KEY_PREFS_IS_SHOW_RATING_DIALOG = "rate"
    const val KEY_PREFS_TEAM_HOME_RECORD_DATA_PAGE_NUMBER = "team_record_dataPageNum_home"
    const val KEY_PREFS_TEAM_AWAY_RECORD_DATA_PAGE_NUMBER = "team_record_dataPageNum_away"

    /**
     * Private, so this entry is reached only through getLastSelectDateMillisecond and
     * setLastSelectDateMillisecond.
     */
    private const val KEY_PREFS_LAST_SELECT_DATE = "last_select_date"
    const val KEY_PREFS_LAST_EXIT_APP_TIME =
        "last_select_gamedate_time"             //最後離開app時間(millisecond)，用於一定時間後要清除現在選取的gamedate時
    const val KEY_PREFS_IS_APP_FIRST_OPEN = "is_app_first_open"

    const val KEY_PREFS_LAST_TEXT_SCALE_RATIO = "prefs_last_text_scale_ratio"
    const val KEY_PREFS_TEXT_SCALE_RATIO_CHANGED_TIME = "prefs_text_scale_ratio_changed_time"

    /**
     * Runs on the object's first access; if MainApp.instance or its applicationContext is null,
     * the !! throws and the object cannot be used.
     */
    init {
        sharedPrefs =
            MainApp.instance?.applicationContext!!.getSharedPreferences(
                APP_SHARED_PREFS,
                Context.MODE_PRIVATE
            )
        editor = sharedPrefs.edit()
    }

    //region Get / Set General methods

    private fun getLong(key: String): Long {
        // A missing key reads as 0, which several callers treat as never saved.
        return sharedPrefs.getLong(key, 0L)
    }

    /**
     * A missing key returns defaultValue, so string getters that pass no default return "" rather
     * than null when nothing was saved.
     */
    fun getString(key: String, defaultValue: String = ""): String? {
        return sharedPrefs.getString(key, defaultValue)
    }

    /**
     * A null value or a type not listed, such as Double, matches no branch: nothing is stored and
     * any previous value under that name stays.
     */
    fun saveValue(name: String?, data: Any?) {
        when (data) {
            is Boolean -> {
                editor.putBoolean(name, data)
            }
            is String -> {
                editor.putString(name, data)
            }
            is Int -> {
                editor.putInt(name, data)
            }
            is Long -> {
                editor.putLong(name, data)
            }
            is Float -> {
                editor.putFloat(name, data)
            }
        }

        // apply updates the in-memory map at once and writes to disk in the background, so a read
        // right after this call sees the new value.
        editor.apply()

    }

    /**
     * After removal each getter returns its own default for this key.
     */
    fun removeValue(key: String) {
        editor.remove(key)
        editor.apply()
    }

    //endregion

    /***
     * 是否 app 第一次開啟
     */
    fun isAppFirstOpen(): Boolean {
        // Defaults to true, so a fresh install reports first open until setNotIsAppFirstOpen runs.
        return sharedPrefs.getBoolean(KEY_PREFS_IS_APP_FIRST_OPEN, true)
    }

    /***
     * 不再 app 第一次開啟時
     */
    fun setNotIsAppFirstOpen() {
        saveValue(KEY_PREFS_IS_APP_FIRST_OPEN, false)
    }


    /***
     * 取得指定的 allianceid 和 gamedate 中 Pinned Games
     */
    fun getPinnedGames(allianceid: Int, gamedate: String): String? {
        // Key puts gamedate before allianceid, e.g. gamedate D and allianceid 5 give
        // "D_5_gameListPinedGames"; the preview keys below use the reverse order.
        return getString("${gamedate}_${allianceid}_gameListPinedGames")
    }

    /***
     * 儲存指定的 allianceid 和 gamedate 中 Pinned Games
     */
    fun savePinnedGames(allianceid: Int, gamedate: String, stringPinnedGames: String?) {
        // A null list is not written (see saveValue), so it leaves the old value; clearPinnedGames
        // removes it.
        saveValue("${gamedate}_${allianceid}_gameListPinedGames", stringPinnedGames)
    }

    /***
     * 清除 指定的 allianceid 和 gamedate 中 Pinned Games
     */
    fun clearPinnedGames(allianceid: Int, gamedate: String) {
        //Here's we just remove data to clear pinned data. Don't change it unless you understand 'removeValue' function.
        removeValue("${gamedate}_${allianceid}_gameListPinedGames")
    }


    /***
     * 最後一次做gamedate更動的時間(millisecond)
     */
    fun getLastSelectDateMillisecond(): Long {
        // A stored 0, the getLong default, counts as not yet saved and is replaced by the current
        // time.
        var lastSelectDate = getLong(KEY_PREFS_LAST_SELECT_DATE)

        //尚未儲存過時，以現在時間為準並儲存
        if (lastSelectDate.toInt() == 0) {
            lastSelectDate = System.currentTimeMillis()
            setLastSelectDateMillisecond(lastSelectDate)
        }

        //app 第一次開啟時，重設為現在時間
        if (isAppFirstOpen()) {
            lastSelectDate = System.currentTimeMillis()
            setLastSelectDateMillisecond(lastSelectDate)
            setNotIsAppFirstOpen()
        }

        return lastSelectDate
    }

    fun setLastSelectDateMillisecond(timeMillisecond: Long) {
        saveValue(KEY_PREFS_LAST_SELECT_DATE, timeMillisecond)
    }

    /**
     * The rating flag defaults to true in isShowRatingDialog, while its three timestamps default
     * to 0 through getLong.
     */
    public fun saveIsShowRatingDialog(isNeedShowRating: Boolean) {
        saveValue(KEY_PREFS_IS_SHOW_RATING_DIALOG, isNeedShowRating)
    }

    public fun saveClickTimeForNeutralButtonInRatingDialog(time: Long) {
        saveValue(KEY_PREFS_LAST_TIME_CLICK_NEUTRAL_BUTTON_IN_RATING_DIALOG, time)
    }

    public fun saveTimeForCheckingNextTimeShowRatingDialog(time: Long) {
        saveValue(KEY_PREFS_TIME_FOR_CHECKING_NEXT_TIME_SHOW_RATING_DIALOG, time)
    }

    public fun saveFirstTimeRatingDialogShowed(firstTime: Long) {
        saveValue(KEY_PREFS_FIRST_TIME_RATING_DIALOG_SHOWED, firstTime)
    }

    /***
     * 最後離開app時間(millisecond)
     */
    fun saveLastExitAppTime(selectTime: Long) {
        saveValue(KEY_PREFS_LAST_EXIT_APP_TIME, selectTime)
    }

    fun getLastExitAppTime(): Long {
        // With no saved exit time the default is now, so the elapsed time is about zero.
        return sharedPrefs.getLong(KEY_PREFS_LAST_EXIT_APP_TIME, System.currentTimeMillis())
    }

    fun isAbleToClearSelectGamedate(): Boolean {
        // 1000*60*60*2 = 7,200,000 ms, two hours; true only when strictly more time has passed
        // since the saved exit, and false when none was saved.
        return (System.currentTimeMillis() - getLastExitAppTime() > (1000 * 60 * 60 * 2))
    }

    fun isShowRatingDialog(): Boolean {
        return sharedPrefs.getBoolean(KEY_PREFS_IS_SHOW_RATING_DIALOG, true)
    }

    fun getTimeForLastNeutralButtonClickTimeInRatingDialog(): Long {
        return getLong(KEY_PREFS_LAST_TIME_CLICK_NEUTRAL_BUTTON_IN_RATING_DIALOG)
    }

    fun getTimeForCheckingNextTimeShowRatingDialog(): Long {
        return getLong(KEY_PREFS_TIME_FOR_CHECKING_NEXT_TIME_SHOW_RATING_DIALOG)
    }

    fun getTimeForRatingDialogFirstShowed(): Long {
        return getLong(KEY_PREFS_FIRST_TIME_RATING_DIALOG_SHOWED)
    }

    /**
     * Device and version values are read under fixed string keys and come back as "" when never
     * saved.
     */
    fun getAppVersion(): String? {
        return getString("app-version")
    }

    fun getDeviceId(): String? {
        return getString("deviceID")
    }

    /**
     * MD5 of the device id
     */
    fun getDmdCode(): String {
        return CommonHelper.getMD5(getDeviceId())
    }

    fun getDeviceModel(): String? {
        return getString("deviceMODEL")
    }

    fun getDeviceOsVersion(): String? {
        return getString("deviceOS")
    }

    fun getVersionCode(): String? {
        return getString("versionCode")
    }

    /**
     * @return the sid
     */
    fun getSid(): String? {
        return getString("sid")
    }

    fun saveSid(sid: String?) {
        saveValue("sid", sid)
    }

    fun getApiAccessToken(): String? {
        return getString("token")
    }

    fun saveApiAccessToken(token: String?) {
        saveValue("token", token)
    }

    fun saveLastAllianceUpdateTime() {
        // Saves the current epoch time in milliseconds.
        saveValue("KPLAU", System.currentTimeMillis())
    }

    fun saveMyLastAllianceListString(lastAllianceList: String?) {
        saveValue("alliance_last_list", lastAllianceList)
    }

    /**
     * Lists every AllianceEnum entry in enum order, all off; entries aid 1 name A and aid 2 name B
     * give "1,A,off;2,B,off;".
     */
    fun getDefaultAllianceListString(): String {
        val enumAllValues = AllianceEnum.values()
        val builder = StringBuffer()
        for (allianceEnum in enumAllValues) {
            val aid = allianceEnum.aid
            val name = allianceEnum.aname
            builder.append("$aid,$name,off;")
        }
        return builder.toString()
    }

    fun getMyLastAllianceListString(): String? {
        // The default is used only when the key is absent; a stored value, even an empty one, is
        // returned as is.
        return getString(
            "alliance_last_list",
            getDefaultAllianceListString()
        ) // alliance_last_list = {aid},{aname},{on|off};{aid},{aname},{on|off};...
    }

    fun getLastAllianceidSelect(): Int {
        // Falls back to AllianceEnum.defaultAlliance.aid when nothing was clicked yet.
        return sharedPrefs.getInt(
            "alliance_last_select", AllianceEnum.defaultAlliance.aid
        )
    }

    fun getLastAllianceSelect(): Alliance {
        // The name comes from scanning the saved list and is "" when the id is missing from it.
        return Alliance(getLastAllianceidSelect(), getLastAllianceNameSelect())
    }

    fun getMyLastAllianceList(): AllianceList {
        val strList =
            getMyLastAllianceListString()!!.split(";").toTypedArray() //alliance list by last, string
        val aList: AllianceList = AllianceList() //alliance list by last

        for (str in strList) {
            val detail =
                str.split(",").toTypedArray() //str => 1,MLB,on (alliance id, alliance name, carry on)

            // Pieces with more than three fields keep only the first three.
            if (detail.size < 3) //如果 detail 不到 3 個元素，忽略此筆資料
                continue

            //取出 alliance id, alliance name, carry on
            val alliance_id = detail[0]
            val alliance_name = detail[1]
            val carryon = if (detail.size >= 3) detail[2] else "off"
            // A non-numeric id throws NumberFormatException and aborts the whole parse.
            val alliance = Alliance(alliance_id.toInt(), alliance_name)
            // Only exact lowercase "on" sets carry-on; "3,X,ON" gives false.
            alliance.isCarryon = carryon == "on"

            aList.addAlliance(alliance)
        }

        return aList
    }

    fun getLastAllianceNameSelect(): String {
        val select = getLastAllianceidSelect()
        // Each call re-parses the whole list string and returns the first matching name.
        for (alliance in getMyLastAllianceList().allianceList) {
            // Destructuring takes Alliance's first two components, compared as id and name.
            val (aid, aname) = alliance
            if (aid == select) return aname
        }
        return ""
    }

    fun getLastAllianceNameByAllianceid(allianceid: Int): String {
        // Same scan as getLastAllianceNameSelect but for a given id; "" when no entry matches.
        for (alliance in getMyLastAllianceList().allianceList) {
            val (aid, aname) = alliance
            if (aid == allianceid) return aname
        }
        return ""
    }

    fun getLastVersionUpdateTime(): Long {
        return getLong("last_version_update_time")
    }

    fun saveLastAllianceidClicked(allianceid: Int) {
        saveValue("alliance_last_select", allianceid)
    }

    /**
     * save current allianceid for the alliance menu
     */
    fun setCurrentAllianceidForAllianceMenu(allianceid: Int) {
        saveValue("current_allianceid_allianceMenu", allianceid)
    }

    /**
     * This is a special save method for firebase remote config values
     */
    fun setFirebaseRemoteConfig(key: String?, value: String?) {
        // Null or empty values are skipped, so an empty remote value never overwrites a stored
        // one.
        if (value != null && value.isNotEmpty()) {
            saveValue(key, value)
        }
    }

    fun getFirebaseRemoteConfig(key: String?): String? {
        // A null key throws at the !!.
        return getString(key!!)
    }

    fun getFirebaseRemoteConfigLsDomain(): String? {
        return getString("firebaseRemoteConfigLsDomain")
    }

    fun setFirebaseRemoteConfigLsDomain(config: String) {
        // An empty config is ignored and the earlier domain stays.
        if (config.isNotEmpty()) {
            saveValue("firebaseRemoteConfigLsDomain", config)
        }
    }

    fun setLastHotArticlesFetchTime(keyBase: String, allianceid: Int, time: Long) {
        // Uses the same "${keyBase}_${allianceid}" shape as storeHotArticlesJson, so the time and
        // the JSON need different key bases or one overwrites the other.
        saveValue("${keyBase}_${allianceid}", time)
    }

    fun setLastConsFetchTime(keyBase: String, time: Long) {
        saveValue(keyBase, time)
    }

    fun getLastHotArticlesFetchTime(keyBase: String, allianceid: Int): Long {
        // Returns 0 when no fetch time was saved.
        return getLong("${keyBase}_${allianceid}")
    }

    fun getLastConsFetchTime(keyBase: String): Long {
        return getLong(keyBase)
    }

    /***
     * ===== Firebase tokens =====
     */
    fun setFirebaseToken(key: String?, token: String?) {
        saveValue(key, token)
    }

    fun getFirebaseToken(key: String): String? {
        return getString(key)
    }

    fun storeHotArticlesJson(keyBase: String, allianceid: Int, json: String) {
        // An empty JSON is not stored, so the previous cache stays readable.
        if (json.isEmpty()) return

        saveValue("${keyBase}_${allianceid}", json)
    }

    fun storeConsJson(keyBase: String, json: String) {
        if (json.isEmpty()) return

        saveValue(keyBase, json)
    }

    fun getHotArticlesGson(keyBase: String, allianceid: Int): GsonHotArticles? {
        val gson: Gson = Gson()
        // A missing or empty value gives null; otherwise Gson parses it, and malformed JSON makes
        // fromJson throw.
        val json = sharedPrefs.getString("${keyBase}_${allianceid}", "")
        return if (json.isNullOrEmpty()) null else gson.fromJson<GsonHotArticles>(
            json,
            GsonHotArticles::class.java
        )
    }

    fun getConsGson(keyBase: String): GsonGetCons? {
        val gson: Gson = Gson()
        // Same rules as getHotArticlesGson but keyed by keyBase alone.
        val json = sharedPrefs.getString(keyBase, "")
        return if (json.isNullOrEmpty()) null else gson.fromJson<GsonGetCons>(
            json,
            GsonGetCons::class.java
        )
    }

    fun getTeamStatPitcherRightX(): Float {
        // Returns 0.0 until a value is saved.
        return sharedPrefs.getFloat("teamStatPitcherRightX", 0.0f)
    }

    fun setTeamStatPitcherRightX(value: Float) {
        saveValue("teamStatPitcherRightX", value)
    }

    fun getTeamStatBatterRightX(): Float {
        return sharedPrefs.getFloat("teamStatBatterRightX", 0.0f)
    }

    fun setTeamStatBatterRightX(value: Float) {
        saveValue("teamStatBatterRightX", value)
    }

    /***
     * 是否來自game verse game詳細資料的戰況
     */
    fun isBackFromGameDetailForGameListFragment(): Boolean {
        // These return-navigation flags default to false and stay at whatever their setter last
        // stored until set again.
        return sharedPrefs.getBoolean("isFromGameDetailForGameListFragment", false)
    }

    /***
     * 設定是否來自game verse game詳細資料的戰況
     */
    fun setIsBackFromGameDetailForGameListFragment(value: Boolean) {
        saveValue("isFromGameDetailForGameListFragment", value)
    }

    /***
     * 是否來自由Game詳細資料的錯誤回報事件
     */
    fun isBackFromErrorReportForGameListFragment(): Boolean {
        return sharedPrefs.getBoolean("isFromErrorReportForGameListFragment", false)
    }

    /***
     * 設定是否來自由Game詳細資料的錯誤回報事件
     */
    fun setIsBackFromErrorReportForGameListFragment(value: Boolean) {
        saveValue("isFromErrorReportForGameListFragment", value)
    }

    /***
     * 是否來自game verse game詳細資料的戰況
     */
    fun isBackFromGameDetailForMainActivity(): Boolean {
        return sharedPrefs.getBoolean("isFromGameDetailForMainActivity", false)
    }

    /***
     * 設定是否來自game verse game詳細資料的戰況
     */
    fun setIsBackFromGameDetailForMainActivity(value: Boolean) {
        saveValue("isFromGameDetailForMainActivity", value)
    }

    /***
     * 最後一次從hometeam或awayteam的英雄榜選定的英雄榜頁編號
     */
    fun getTeamRecordDataPageNumber(side: String): Int {
        // Any side other than exactly "away" maps to the home key; the page defaults to 1.
        val key =
            if (side == "away") KEY_PREFS_TEAM_AWAY_RECORD_DATA_PAGE_NUMBER else KEY_PREFS_TEAM_HOME_RECORD_DATA_PAGE_NUMBER
        return sharedPrefs.getInt(key, 1)
    }

    /***
     * 儲存發生最後一次從hometeam或awayteam的英雄榜選定的英雄榜頁編號
     */
    fun saveTeamRecordDataPageNumber(side: String, pageNumber: Int) {
        val key =
            if (side == "away") KEY_PREFS_TEAM_AWAY_RECORD_DATA_PAGE_NUMBER else KEY_PREFS_TEAM_HOME_RECORD_DATA_PAGE_NUMBER
        saveValue(key, pageNumber)
    }


    /***
     * 儲存最後一次文字比例數值(動態字)
     */
    fun saveLastTextScaleRatio(scaleRatio: Float) {
        saveValue(KEY_PREFS_LAST_TEXT_SCALE_RATIO, scaleRatio)
    }

    /***
     * 取得最後一次文字比例數值(動態字)
     */
    fun getLastTextScaleRatio(): Float {
        // Returns 0 when no ratio was ever saved.
        return sharedPrefs.getFloat(KEY_PREFS_LAST_TEXT_SCALE_RATIO, 0f)
    }

    /***
     * 儲存最後一次文字比例數值被改變的時間(如果改變過的話)(動態字)
     */
    fun saveTextScaleRatioChangedTime(changedTime: Long) {
        saveValue(KEY_PREFS_TEXT_SCALE_RATIO_CHANGED_TIME, changedTime)
    }

    /***
     * 取得最後一次文字比例數值被改變的時間(如果改變過的話)(動態字)
     */
    fun getTextScaleRatioChangedTime() : Long {
        // Returns 0 if the ratio was never changed.
        return getLong(KEY_PREFS_TEXT_SCALE_RATIO_CHANGED_TIME)
    }

    //region * Preview Game Data

    /***
     * 儲存指定的game資料Json(指定allianceid和gamedate)
     */
    fun savePreviewGameDataJson(allianceid: Int, gamedate: String, jsonString: String){
        Log.d("devlog", "AppPreferencesHelper, savePreviewGameDataJson(allianceid:$allianceid, gamedate:$gamedate, jsonString:$jsonString)")
        // Key puts allianceid first, e.g. allianceid 5 and gamedate D give
        // "5_D_previewGameDataJson"; the debug log prints the whole JSON.
        saveValue("${allianceid}_${gamedate}_previewGameDataJson", jsonString)
    }

    fun clearPreviewGameDataJson(allianceid: Int, gamedate: String){
        Log.d("devlog", "AppPreferencesHelper, clearPreviewGameDataJson(allianceid:$allianceid, gamedate:$gamedate)")
        // Clearing stores "" instead of removing the key, so getPreviewGameDataJson returns ""
        // both after a clear and when nothing was saved.
        saveValue("${allianceid}_${gamedate}_previewGameDataJson", "")
    }

    /***
     * 取得指定的game資料Json(指定allianceid和gamedate)
     */
    fun getPreviewGameDataJson(allianceid: Int, gamedate: String): String?{
        val returnValue = getString("${allianceid}_${gamedate}_previewGameDataJson", "")
        Log.d("devlog", "AppPreferencesHelper, getPreviewGameDataJson(allianceid:$allianceid, gamedate:$gamedate), data:$returnValue")
        return returnValue
    }

    /***
     * 儲存指定game資料Json(指定allianceid和gamedate)的最新取得時間
     */
    fun saveLastGetPreviewGameDataTime(allianceid: Int, gamedate: String, lastGetTime: Long){
        Log.d("devlog", "AppPreferencesHelper, saveLastGetPreviewGameDataTime(allianceid:$allianceid, gamedate:$gamedate, lastGetTime:$lastGetTime)")
        // Fetch time is stored under its own "_latestGetPreviewDataJsonTime" key, apart from the
        // JSON.
        saveValue("${allianceid}_${gamedate}_latestGetPreviewDataJsonTime", lastGetTime)
    }

    /***
     * 取得指定game資料Json(指定allianceid和gamedate)的最新取得時間
     */
    fun getLastGetPreviewGameDataTime(allianceid: Int, gamedate: String): Long{
        // Returns 0 when this alliance and date were never fetched.
        val returnValue = getLong("${allianceid}_${gamedate}_latestGetPreviewDataJsonTime")
        Log.d("devlog", "AppPreferencesHelper, getLastGetPreviewGameDataTime(allianceid:$allianceid, gamedate:$gamedate, data:$returnValue)")

        return returnValue
    }
    //endregion
}
