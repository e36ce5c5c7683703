/*
 * Builds GET and POST requests for the score site's endpoints, adds them to a caller-supplied
 * Volley queue and hands each response to one completion listener. Each endpoint response first
 * passes through isTokenError. On a token error the method calls getToken with its own name, and
 * once a new session id is saved, getToken replays that method by name. The replay reads the
 * arguments each public method copies into instance fields, so a later call on the same instance
 * replaces what a pending replay will send. Volley errors and token-response parse failures all
 * reach the listener's onError.
 */
package com.ixritix.ps;

import android.net.Uri;
import android.util.Log;

import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.ixritix.ps.api.ApiConfig;
import com.ixritix.ps.api.MyVolleyPostStringRequest;
import com.ixritix.ps.api.MyVolleyStringRequest;
import com.ixritix.ps.helper.AppPreferencesHelper;
import com.ixritix.ps.helper.CommonHelper;
import com.ixritix.ps.listener.MyVolleyCompleteListener;

import java.net.URLEncoder;
import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class MyApiVolleyTask<T> {
    /**
     * Resolved once through ApiConfig.getApiBase when the instance is created. The host-based
     * endpoint fields below are concatenated from it at construction.
     */
    private final String host = ApiConfig.getApiBase("https://api2.scoresite.example");

    private final String hostDev2 = "https://apidev2.scoresite.example";

    private MyVolleyCompleteListener<String> mListener;
    private Response.ErrorListener mErrorListener;

    private RequestQueue mQueue;

    private String apiVsRecordUrl = host + "/livescore/getVsRecord/";
    private String apiTeamRecordUrl = host + "/livescore/getTeamRecord/";
    private String apiGetTokenUrl = host + "/token/access/";
    private String apiGetConsUrl = host + "/cons/getCons";
    private String apiAllianceCarryonUrl = host + "/alliance/";
    private String apiPostActionLog = host + "/log/set/";
    private String apiPostErrorReport = host + "/contact/livescoreErrorReport";
    private String apiGetLatestVersion = host + "/app/version";
    private String apiGetHotArticles = host + "/forum/getHotArticles";
    private String apiGetHotArticlesRecommand = host + "/forum/getRecommandArticles";

    private boolean isLsHttps = true;
    /**
     * These paths already carry a query string, so the list and single-game URLs append parameters
     * with & and do not include baseParam.
     */
    private String apiLsListUrl = "/games.php?t=list";
    private String apiSingleGameUrl = "/games.php?t=single&tsAdv=1";

    private String tokenPrivateCode = "YOUR_TOKEN_PRIVATE_CODE";

    private String requestTag = "volleyTag";
    private String baseParam = "";

    /**
     * Arguments of the last call, kept so getToken can replay that call with the same values.
     */
    private String recordType;
    private int allianceid;
    private String content = "";
    private String gamedate;
    private String gameid = "";
    private String official_id;
    private String teamName;
    private int pageNum;
    private String action = "";
    private String remark = "";

    /**
     * Becomes true when a token request starts and false only after a successful token response.
     */
    boolean isGetTokenRunning = false;

    /**
     * The listener must implement MyVolleyCompleteListener, because the cast is checked at
     * runtime. baseParam is built once here and starts with ?, so every host-based URL appends its
     * own parameters with &.
     */
    public MyApiVolleyTask(T listener) {
        mListener = (MyVolleyCompleteListener<String>) listener;
        mErrorListener = new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                mListener.onError(error);
            }
        };
        baseParam = "?os=android&app=livescore&appversion=" + AppPreferencesHelper.INSTANCE.getAppVersion();
    }


    /**
     * Same as getHotArticles, but on the recommended-articles endpoint.
     */
    public void getHotArticlesRecommand(RequestQueue queue, final int allianceidvar) {
        mQueue = queue;
        allianceid = allianceidvar;
        final String apiUrl = apiGetHotArticlesRecommand + baseParam + "&allianceid=" + allianceid;
        MyVolleyStringRequest request = new MyVolleyStringRequest(apiUrl, response -> {
            if (isTokenError(response)) {
                getToken(queue, "getHotArticlesRecommand");
            } else {
                mListener.onComplete(response, allianceidvar);//In order to return allianceid
            }
        }, mErrorListener);
        queue.add(request);
    }

    /**
     * Stores allianceid for replay and requests that alliance's hot articles. On a token error it
     * asks getToken to repeat this call with the stored allianceid.
     */
    public void getHotArticles(RequestQueue queue, final int allianceidvar) {
        mQueue = queue;
        allianceid = allianceidvar;
        final String apiUrl = apiGetHotArticles + baseParam + "&allianceid=" + allianceid;
        MyVolleyStringRequest request = new MyVolleyStringRequest(apiUrl, response -> {
            if (isTokenError(response)) {
                getToken(queue, "getHotArticles");
            } else {
                mListener.onComplete(response, allianceidvar);//In order to return allianceid
            }
        }, mErrorListener);
        queue.add(request);
    }

    /**
     * Only the record types "vs" and "history" build a URL. Any other value leaves URL empty, and
     * that empty URL is still enqueued. recordType must be non-null.
     */
    public void getTeamRecord(RequestQueue queue, String recordTypevar, int allianceidvar, String official_idvar, String teamNamevar, int pageNumvar) {
        mQueue = queue;
        recordType = recordTypevar;
        allianceid = allianceidvar;
        official_id = official_idvar;
        teamName = teamNamevar;
        pageNum = pageNumvar;
        String URL = "";
        if (recordType.equals("vs")) {
            String official_id_encode = URLEncoder.encode(official_id);
            // The official id is URL-encoded only for alliance 94 and sent as given for other
            // alliances.
            URL = apiVsRecordUrl + baseParam + "&allianceid=" + allianceid + "&officialId=" + (allianceid == 94 ? official_id_encode : official_id);
        } else if (recordType.equals("history")) {
            // Encoding again applies only to alliance 94: team "A B" is sent as "A+B" there and as
            // "A B" elsewhere. Each page holds 30 rows.
            String team_encode = URLEncoder.encode(teamName);
            URL = apiTeamRecordUrl + baseParam + "&allianceid=" + allianceid + "&team=" + (allianceid == 94 ? team_encode : teamName) + "&dataPerPage=30&page=" + pageNum;
        }

        mQueue.add(new MyVolleyStringRequest(URL, response -> {
            if (isTokenError(response)) {
                getToken(queue, "getTeamRecord");
            } else {
                mListener.onComplete(response);
            }
        }, mErrorListener));
    }

    public void getLsList(RequestQueue queue, int allianceidcode, String dateCode) {
        mQueue = queue;
        String domain;
        String http = "https://";
        // isLsHttps picks the scheme. The host comes from FirebaseClient's cached or remote
        // domain, which falls back to a default domain.
        if (isLsHttps) {
            http = "https://";
        } else {
            http = "http://";
        }
        domain = FirebaseClient.getInstance().getRemoteConfigLsDomain();
        final String apiUrl = ApiConfig.getApiBase(http + domain) + apiLsListUrl + "&allianceid=" + Integer.toString(allianceidcode) + "&gamedate=" + dateCode;
        mQueue.add(new MyVolleyStringRequest(apiUrl, response -> {
            if (isTokenError(response)) {
                // An empty callback name matches no case in getToken, so after a token refresh
                // this request is not repeated.
                getToken(queue, "");
            } else {
                mListener.onComplete(response);
            }
        }, mErrorListener));
    }


    public void getSingleGame(RequestQueue queue, String oid) {
        mQueue = queue;
        String domain;
        String http = "https://";
        if (isLsHttps) {
            http = "https://";
        } else {
            http = "http://";
        }
        // oid is URL-encoded before it goes into the query. The scheme and domain follow the same
        // rules as in getLsList.
        String oid_encode = URLEncoder.encode(oid);

        domain = FirebaseClient.getInstance().getRemoteConfigLsDomain();
        final String apiUrl = ApiConfig.getApiBase(http + domain) + apiSingleGameUrl + "&oid=" + oid_encode;
        mQueue.add(new MyVolleyStringRequest(apiUrl, response -> {
            if (isTokenError(response)) {
                // As in getLsList, this request is not repeated after a token refresh.
                getToken(queue, "");
            } else {
                mListener.onComplete(response);
            }
        }, mErrorListener));
    }

    public void getLatestAlliance(RequestQueue queue) {
        mQueue = queue;
        final String apiUrl = apiAllianceCarryonUrl + baseParam;
        mQueue.add(new MyVolleyStringRequest(apiUrl, response -> {
            if (isTokenError(response)) {
                getToken(queue, "getLatestAlliance");
            } else {
                mListener.onComplete(response);
            }
        }, mErrorListener));
    }

    public void getCons(RequestQueue queue) {
        mQueue = queue;
        final String apiUrl = apiGetConsUrl + baseParam;
        mQueue.add(new MyVolleyStringRequest(apiUrl, response -> {
            if (isTokenError(response)) {
                getToken(queue, "getCons");
            } else {
                mListener.onComplete(response);
            }
        }, mErrorListener));

    }

    /**
     * Sends nothing when action is empty, and Uri.encode encodes both action and remark. Only a
     * token error leads anywhere: getToken then replays the call with the stored action and
     * remark.
     */
    public void postActionLog(RequestQueue queue, String actionVar, String remarkVar) {//This funcition without mListner.onComplete call
        mQueue = queue;
        action = actionVar;
        remark = remarkVar;
        if (!action.equals("") && action.length() != 0) {
            final String apiUrl = apiPostActionLog + baseParam + "&action=" + Uri.encode(action) + "&remark=" + Uri.encode(remark);
            mQueue.add(new MyVolleyStringRequest(apiUrl, response -> {
                if (isTokenError(response)) {
                    getToken(queue, "postActionLog");
                }
            }, mErrorListener));
        }
    }

    /**
     * allianceidvar is parsed with Integer.valueOf before anything is sent, so a non-numeric value
     * throws NumberFormatException. The four values reach MyVolleyPostStringRequest as a parameter
     * map, and the URL carries only baseParam.
     */
    public void postErrorReport(RequestQueue queue, String allianceidvar, String gamedatevar, String contentvar, String gameidvar) {
        mQueue = queue;
        allianceid = Integer.valueOf(allianceidvar);
        content = contentvar;
        gamedate = gamedatevar;
        gameid = gameidvar;
        final String apiUrl = apiPostErrorReport + baseParam;

        HashMap<String, String> mParams = new HashMap<String, String>();
        mParams.put("allianceid", allianceidvar);
        mParams.put("gamedate", gamedatevar);
        mParams.put("content", contentvar);
        mParams.put("gameid", gameidvar);

        StringRequest mStringRequest = new MyVolleyPostStringRequest(apiUrl, response -> {
            if (isTokenError(response)) {
                getToken(queue, "postErrorReport");
            } else {
                mListener.onComplete(response);
            }
        }, mErrorListener, mParams);

        // The tag lets the queue cancel this request through cancelAll.
        mStringRequest.setTag("postErrorReport");

        mQueue.add(mStringRequest);
    }

    public void getLatestVersion(RequestQueue queue) {
        mQueue = queue;
        final String apiUrl = apiGetLatestVersion + baseParam;
        mQueue.add(new MyVolleyStringRequest(apiUrl, response -> {
            if (isTokenError(response)) {
                getToken(queue, "getLatestVersion");
            } else {
                mListener.onComplete(response);
            }
        }, mErrorListener));
    }

    /**
     * token = MD5(deviceId + tokenPrivateCode + Unix seconds). For example, 1234567 ms gives the
     * timestamp "1234". The token is saved before the request is sent. The original call is
     * replayed only when "access" is not "false". On "false" nothing is replayed and
     * isGetTokenRunning stays true; unparsable JSON goes to the error listener.
     */
    protected void getToken(RequestQueue queue, String callbackFunction) {
        Log.d("neov", "---> Call Api <---|| MyApiVolleyTask getToken() ==> callbackFunction:" + callbackFunction);
        isGetTokenRunning = true;
        String deviceToken = AppPreferencesHelper.INSTANCE.getDeviceId();
        String timeStamp = String.valueOf(System.currentTimeMillis() / 1000L);
        String token = CommonHelper.getMD5(deviceToken + tokenPrivateCode + timeStamp);
        AppPreferencesHelper.INSTANCE.saveApiAccessToken(token);
        final String apiUrl = apiGetTokenUrl + baseParam + "&client_id=" + deviceToken + "&timestamp=" + timeStamp + "&token=" + token;
        MyVolleyStringRequest request = new MyVolleyStringRequest(apiUrl, response -> {
            try {
                JSONObject obj = new JSONObject(response);
                String jsonString = obj.getString("access");
                // A missing access or sid key throws JSONException, which also goes to the error
                // listener and replays nothing.
                if (!jsonString.equals("false")) {
                    Log.d("neov", "Token response received");
                    Log.d("neov", "callbackFunction:" + callbackFunction);
                    AppPreferencesHelper.INSTANCE.saveSid(obj.getString("sid"));
                    isGetTokenRunning = false;

                    //Redo the function
                    switch (callbackFunction) {
                        case "getLatestAlliance":
                            getLatestAlliance(queue);
                            break;
                        case "getCons":
                            getCons(queue);
                            break;
                        case "getLatestVersion":
                            getLatestVersion(queue);
                            break;
                        case "getHotArticles":
                            getHotArticles(queue, allianceid);
                            break;
                        case "getHotArticlesRecommand":
                            getHotArticlesRecommand(queue, allianceid);
                            break;
                        case "postErrorReport":
                            postErrorReport(queue, String.valueOf(allianceid), gamedate, content, gameid);
                            break;
                        case "postActionLog":
                            postActionLog(queue, action, remark);
                            break;
                        case "getTeamRecord":
                            getTeamRecord(queue, recordType, allianceid, official_id, teamName, pageNum);
                            break;
                    }
                }
            } catch (JSONException e) {
                mErrorListener.onErrorResponse(new VolleyError(e));
            }
        }, mErrorListener);
        request.setTag("getToken");
        queue.add(request);
    }

    /**
     * True only when the response is JSON whose top-level error is 0101, 0102 or 0103. The
     * substring checks skip JSON parsing for most responses. For example,
     * {"error":"0104","msg":"0101"} passes them but parses to 0104, so the result is false. A
     * non-JSON body containing error and one of the codes prints the stack trace and returns
     * false.
     */
    private boolean isTokenError(String response) {
        if (response.contains("error")) {
            if (response.contains("0101") || response.contains("0102") || response.contains("0103")) {
                Log.d("neov", "isTokenError:" + response);
                try {
                    JSONObject obj = new JSONObject(response);
                    if (obj.has("error")) {
                        if (obj.getString("error").equals("0102") || obj.getString("error").equals("0101") || obj.getString("error").equals("0103")) {
                            return true;
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
        return false;
    }
}
