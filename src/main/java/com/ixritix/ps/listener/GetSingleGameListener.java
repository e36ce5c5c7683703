/*
 * Turns the body of a single-game request into a SingleGameViewData snapshot and announces it on
 * the default EventBus. Volley hands onComplete the raw body, which is parsed into a JSONObject
 * and passed to the inner class. That class reads the listener's alliance id to decide which
 * sport-specific keys to read. The listener itself is posted whether or not parsing succeeds, so
 * subscribers read singleGameData from it. A network failure instead posts a GsonReturn carrying
 * Const.API_ERROR_GAME_LIVE.
 */
package com.ixritix.ps.listener;

import com.android.volley.VolleyError;
import com.ixritix.ps.Gson.GsonReturn;
import com.ixritix.ps.enums.AllianceEnum;
import com.ixritix.ps.other.Const;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class GetSingleGameListener implements MyVolleyCompleteListener<String> {
    public GetSingleGameListener(int allianceid) {
        this.allianceid = allianceid;
    }

    /**
     * Fixed at construction and read by every SingleGameViewData built here, both to choose the
     * sport branch and to copy into aid.
     */
    public int allianceid;

    public int getAllianceid() {
        return allianceid;
    }

    //single game
    public SingleGameViewData singleGameData;

    /**
     * Subscribers listening for the listener object get nothing on this path; the failure is
     * signalled only by the GsonReturn event.
     */
    @Override
    public boolean onError(VolleyError error) {
        GsonReturn gr = new GsonReturn(Const.API_ERROR_GAME_LIVE);
        EventBus.getDefault().post(gr);
        return false;
    }

    @Override
    public boolean onComplete(String result) {
        try {
            JSONObject response = new JSONObject(result);
            // Only the JSONObject parse can throw here, because the constructor catches its own
            // JSONExceptions. On a bad body the field keeps what it held before: null on a fresh
            // listener, or the previous game from an earlier call.
            singleGameData = new SingleGameViewData(response);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Posted even after a parse failure, so subscribers must check singleGameData for null.
        EventBus.getDefault().post(this);
        return false;
    }

    @Override
    public boolean onComplete(String result, int type) {
        // The typed variant ignores the body and posts nothing.
        return false;
    }

    /**
     * Inner rather than static, so it can read the enclosing listener's allianceid. Each field
     * keeps its initial default whenever its key is absent. Fields belonging to a sport branch not
     * taken also keep their defaults: for example, ascoreboard stays null for baseball, and e, h,
     * r and i stay null for other sports.
     */
    public class SingleGameViewData {
        public JSONObject sourceJsonObj = null;

        public String official_id = "";
        public String dateon = "";
        public String timestamp = "";
        public String aname = "";
        public String hname = "";
        public String aheadAway = "";
        public String aheadHome = "";
        public String gameid = "";
        public int aheadWinner = 0;
        public int ss = 1;
        public String pbp = "";
        public JSONArray ts = null;
        public JSONObject pb = null;
        public int ascore = 0;
        public int hscore = 0;
        public String awayFlag = "";
        public String homeFlag = "";
        //non-baseball
        public String game_period = "";
        public String time_remaining = "";
        public int period_number = 1;
        public String note = "";
        public JSONArray ascoreboard = null;
        public JSONArray hscoreboard = null;
        //hockey
        public boolean ppAway = false;
        public boolean ppHome = false;
        public int goalsAway = 0;
        public int goalsHome = 0;
        //baseball
        public int s = 0;
        public int b = 0;
        public int o = 0;
        public int rs = 0;
        public String inningString = "";

        public int inning = 1;
        public boolean isTopInning = true;
        public boolean isMidInning = false;
        public String batter = "";
        public String pitcher = "";
        public JSONObject batterInfo = null;//BatterInfo
        public JSONObject pitcherInfo = null;//PitcherInfo
        public JSONArray e = null;
        public JSONArray h = null;
        public JSONArray r = null;
        public JSONArray i = null;

        public boolean isRainDelay = false;
        public int aid;

        public int getAllianceId() {
            return aid;
        }

        public SingleGameViewData(JSONObject obj) {
            // Copied so the snapshot keeps the alliance it was parsed for, even though allianceid
            // is a public, writable field.
            aid = allianceid;
            sourceJsonObj = obj;
            // One try covers every read, so the first key with an unexpected type throws and all
            // fields after it keep their defaults.
            try {
                official_id = obj.has("official_id") ? obj.getString("official_id") : "";
                dateon = obj.has("dateon") ? obj.getString("dateon") : "";
                timestamp = obj.has("timestamp") ? obj.getString("timestamp") : "";
                aname = obj.has("aname") ? obj.getString("aname") : "";
                hname = obj.has("hname") ? obj.getString("hname") : "";
                ss = obj.has("ss") ? obj.getInt("ss") : 1;
                note = obj.has("note") ? obj.getString("note") : "";
                aheadAway = obj.has("aheadAway") ? obj.getString("aheadAway") : "";
                aheadHome = obj.has("aheadHome") ? obj.getString("aheadHome") : "";
                aheadWinner = obj.has("aheadWinner") ? obj.getInt("aheadWinner") : 0;
                ascore = obj.has("ascore") ? obj.getInt("ascore") : 0;
                hscore = obj.has("hscore") ? obj.getInt("hscore") : 0;
                gameid = obj.has("gameid") ? obj.getString("gameid") : "";
                pbp = obj.has("pbp") ? obj.getString("pbp") : "";
                // In org.json, JSONObject.NULL equals null, so an explicit JSON null gives an
                // empty array instead of a failed getJSONArray.
                ts = obj.has("ts") && !obj.get("ts").equals(null) ? obj.getJSONArray("ts") : new JSONArray();
                awayFlag = obj.has("awayFlag") ? obj.getString("awayFlag") : "";
                homeFlag = obj.has("homeFlag") ? obj.getString("homeFlag") : "";
                if (AllianceEnum.Companion.isBaseball(allianceid)) {
                    //baseball
                    s = obj.has("s") ? obj.getInt("s") : 0;
                    b = obj.has("b") ? obj.getInt("b") : 0;
                    o = obj.has("o") ? obj.getInt("o") : 0;
                    rs = obj.has("rs") ? obj.getInt("rs") : 0;
                    inningString = obj.has("inningString") ? obj.getString("inningString") : "";
                    inning = obj.has("inning") ? obj.getInt("inning") : 1;
                    isTopInning = obj.has("isTopInning") ? obj.getBoolean("isTopInning") : true;
                    isMidInning = obj.has("isMidInning") ? obj.getBoolean("isMidInning") : false;
                    batter = obj.has("batter") ? obj.getString("batter") : "";
                    pitcher = obj.has("pitcher") ? obj.getString("pitcher") : "";
                    isRainDelay = obj.has("isRainDelay") ? obj.getBoolean("isRainDelay") : false;
                    // Nested try, so a failure on batterInfo or pitcherInfo does not stop the
                    // box-score arrays below from being read.
                    try {
                        batterInfo = obj.has("batterInfo") && !obj.get("batterInfo").equals(null) ? obj.getJSONObject("batterInfo") : new JSONObject();
                        pitcherInfo = obj.has("pitcherInfo") && !obj.get("pitcherInfo").equals(null) ? obj.getJSONObject("pitcherInfo") : new JSONObject();
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    this.e = obj.has("e") ? obj.getJSONArray("e") : new JSONArray();
                    h = obj.has("h") ? obj.getJSONArray("h") : new JSONArray();
                    r = obj.has("r") ? obj.getJSONArray("r") : new JSONArray();
                    i = obj.has("i") ? obj.getJSONArray("i") : new JSONArray();
                    // pb is filled only for baseball alliances that have team stats; in every
                    // other case it stays null.
                    if (AllianceEnum.Companion.isHasTeamStat(allianceid)) {
                        try {
                            pb = obj.has("pb") && !obj.get("pb").equals(null) ? obj.getJSONObject("pb") : new JSONObject();
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                } else {
                    game_period = obj.has("game_period") ? obj.getString("game_period") : "";
                    time_remaining = obj.has("time_remaining") ? obj.getString("time_remaining") : "";
                    period_number = obj.has("period_number") ? obj.getInt("period_number") : 1;
                    ascoreboard = obj.has("ascoreboard") ? obj.getJSONArray("ascoreboard") : new JSONArray();
                    hscoreboard = obj.has("hscoreboard") ? obj.getJSONArray("hscoreboard") : new JSONArray();
                    // Hockey reads its power-play and goal fields on top of the generic period and
                    // scoreboard fields already set.
                    if (AllianceEnum.Companion.isHockey(allianceid)) {
                        ppAway = obj.has("ppAway") ? obj.getBoolean("ppAway") : false;
                        ppHome = obj.has("ppHome") ? obj.getBoolean("ppHome") : false;
                        goalsAway = obj.has("goalsAway") ? obj.getInt("goalsAway") : 0;
                        goalsHome = obj.has("goalsHome") ? obj.getInt("goalsHome") : 0;
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }


    }
}
