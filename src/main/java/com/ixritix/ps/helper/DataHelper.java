/*
 * Process-wide entry point for the app's HTTP calls. A single lazily created instance owns one
 * Volley RequestQueue. Each method logs the call, wraps a response listener in a new
 * MyApiVolleyTask and gives it the shared queue. Results never come back as return values: the
 * listeners parse the responses and mostly post them on EventBus, and getTeamRecord calls back a
 * caller-supplied listener. The first getInstance call needs MainApp's instance to exist already,
 * because the constructor reads its application context.
 */
package com.ixritix.ps.helper;

import android.content.Context;
import android.util.Log;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;
import com.ixritix.ps.FirebaseClient;
import com.ixritix.ps.MainApp;
import com.ixritix.ps.MyApiVolleyTask;
import com.ixritix.ps.fragment.GameTeamRecordFragment;
import com.ixritix.ps.listener.GetConsListener;
import com.ixritix.ps.listener.GetHotArticleListener;
import com.ixritix.ps.listener.GetLatestAllianceListener;
import com.ixritix.ps.listener.GetLatestVersionListener;
import com.ixritix.ps.listener.GetLsListListener;
import com.ixritix.ps.listener.GetSingleGameListener;
import com.ixritix.ps.listener.PostActionLogListener;
import com.ixritix.ps.listener.PostErrorReportListener;

public class DataHelper {
    public static final String requestTag = "volleyTag";
    Context context;
    /**
     * volatile makes the double-checked locking in getInstance publish a fully built instance to
     * other threads.
     */
    private static volatile DataHelper Instance = null;
    private RequestQueue mQueue;

    /**
     * The unsynchronized first check avoids locking once the instance exists, and the second check
     * inside the lock stops two threads from each creating one.
     */
    public static DataHelper getInstance() {
        if (Instance == null) {
            synchronized (DataHelper.class) {
                if (Instance == null) {
                    Instance = new DataHelper();
                }
            }
        }
        return Instance;
    }

    /**
     * The queue is built from the application context, not an Activity, so it is tied to the
     * process rather than to any one screen.
     */
    private DataHelper() {
        context = MainApp.Companion.getInstance().getApplicationContext();
        mQueue = Volley.newRequestQueue(context);
    }


    /**
     * Sends an error report and ignores the result beyond what PostErrorReportListener does.
     */
    public void postErrorReport(String errorCode, String errorMessage,
                                String errorSource, String errorDetail) {
        Log.d("neov", "---> Call Api <---|| DataHelper postErrorReport()");
        new MyApiVolleyTask<>(new PostErrorReportListener()).postErrorReport(mQueue, errorCode, errorMessage, errorSource, errorDetail);
    }

    /**
     * Records a user action with a free-text remark through the same shared queue.
     */
    public void postLog(String action, String remark) {
        Log.d("neov", "---> Call Api <---|| action_log ==> action:" + action + ", remark:" + remark);
        new MyApiVolleyTask<>(new PostActionLogListener()).postActionLog(mQueue, action, remark);
    }

    /**
     * GetLatestVersionListener posts the parsed version, or a fixed fallback when parsing fails.
     */
    public void getLatestVersion() {
        Log.d("neov", "---> Call Api <---|| DataHelper getLatestVersion()");
        new MyApiVolleyTask<>(new GetLatestVersionListener()).getLatestVersion(mQueue);
    }
    /**
     * The parsed alliance list reaches subscribers only through EventBus.
     */
    public void getLatestAlliance2() {
        Log.d("neov", "---> Call Api <---|| DataHelper getLatestAlliance2");
        new MyApiVolleyTask<>(new GetLatestAllianceListener()).getLatestAlliance(mQueue);
    }

    /**
     * GetConsListener posts the parsed result, or nothing if parsing fails.
     */
    public void getCons() {
        Log.d("neov", "---> Call Api <---|| DataHelper getCons()");
        new MyApiVolleyTask<>(new GetConsListener()).getCons(mQueue);
    }

    /**
     * The alliance id, date and request position are stored in the listener and come back in the
     * posted event, so subscribers can match a response to its request. The config check runs
     * right after the request is queued, without waiting for the response.
     */
    public void getLsList(int allianceid, String gamedate, int lastRequestPosition) {
        Log.d("neov", "---> Call LS <---|| DataHelper getLsList() allianceid:" + allianceid + ", gamedate:" + gamedate);
        new MyApiVolleyTask<>(new GetLsListListener(gamedate, allianceid, lastRequestPosition)).getLsList(mQueue, allianceid, gamedate);
        FirebaseClient.getInstance().checkForRefetchingConfig();
    }

    /**
     * Fetches one game by official id; as with getLsList, the remote-config check follows the
     * queued request.
     */
    public void getSingleGame(int allianceid, String official_id) {
        Log.d("neov", "---> Call LS <---|| DataHelper getSingleGame() officialId:" + official_id);
        new MyApiVolleyTask<>(new GetSingleGameListener(allianceid)).getSingleGame(mQueue, official_id);
        FirebaseClient.getInstance().checkForRefetchingConfig();
    }

    /**
     * Unlike the other methods, this uses the caller's listener, so the result goes straight to
     * that fragment listener rather than through a new listener instance.
     */
    public void getTeamRecord(GameTeamRecordFragment.FetchTeamRecordListener fetchTeamRecordListener,
                              String type, int allianceid, String official_id, String teamName, int pageNum) {
        Log.d("neov", "---> Call Api <---|| DataHelper getTeamRecord(recordType:" + type + ", allianceid:" + allianceid + ", official_id:" + official_id + ", teamName:" + teamName + ", pageNum:" + pageNum + ")");
        new MyApiVolleyTask<>(fetchTeamRecordListener).getTeamRecord(mQueue, type, allianceid, official_id, teamName, pageNum);
    }

    /**
     * GetHotArticleListener posts only from its positional onComplete, so these results arrive
     * with a position attached.
     */
    public void getHotArticles(int allianceid) {
        Log.d("neov", "---> Call Api <---|| DataHelper, getHotArticles(allianceid:" + allianceid + ")");
        new MyApiVolleyTask<>(new GetHotArticleListener()).getHotArticles(mQueue, allianceid);
    }

    /**
     * Same listener and event type as getHotArticles, so subscribers get the same HotArticlesEvent
     * from either call.
     */
    public void getHotArticlesRecommand(int allianceid) {
        Log.d("neov", "---> Call Api <---|| DataHelper, getHotArticlesRecommand(allianceid:" + allianceid + ")");
        new MyApiVolleyTask<>(new GetHotArticleListener()).getHotArticlesRecommand(mQueue, allianceid);
    }
}
