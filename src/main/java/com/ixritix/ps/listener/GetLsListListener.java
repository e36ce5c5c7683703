/*
 * Turns a live-score list response for one alliance and game date into row objects. Games the user
 * pinned come first, and the listener posts itself on EventBus so subscribers read lsListData
 * together with its position, alliance id and date. LsListViewData is an inner class whose JSON
 * constructor reads this listener's alliance id, date and pinned-id array. That is why onComplete
 * must load the pinned ids before building any rows. A request error posts a GsonReturn marker
 * instead.
 */
package com.ixritix.ps.listener;

import com.android.volley.VolleyError;
import com.ixritix.ps.Gson.GsonReturn;
import com.ixritix.ps.enums.AllianceEnum;
import com.ixritix.ps.helper.AppPreferencesHelper;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class GetLsListListener implements MyVolleyCompleteListener<String> {

    private String       mGamedate;
    private int          mAllianceid;
    /**
     * Pinned official ids for this alliance and date; stays null when the stored preference is
     * empty.
     */
    private String[]     arrayPinedGames;
    /**
     * Final display order: pinned games first, then the rest in server order.
     */
    public  ArrayList<LsListViewData> lsListData;
    /**
     * Every parsed row in the order the server sent them, before pinning is applied.
     */
    public  ArrayList<LsListViewData> lsListDataTmp;
    /**
     * Pinned rows in display order, which is the reverse of the stored pin order.
     */
    public  ArrayList<LsListViewData> lsListDataPined;
    public  ArrayList<LsListViewData> lsListDataUnpin;
    /**
     * Request position passed in by DataHelper.getLsList and exposed through getPosition for
     * matching responses to requests.
     */
    private int          mPosition;

    /**
     * One game row. Numeric and boolean defaults are set in both constructors, so an absent JSON
     * key leaves a usable value rather than null.
     */
    public class LsListViewData{
        public int          ss;
        public int          allianceid   = 0;
        public boolean      isPined;
        public boolean      isMidInning;
        public boolean      isTopInning;
        public boolean      isRainDelay;
        public int          inning;
        public int          aheadWinner;
        public int          ascore;
        public int          hscore;
        public int          s;
        public int          b;
        public int          o;
        public int          rs;
        public String       official_id;
        public String       dateon;
        public String       timestamp;
        public String       pitcherAway;
        public String       pitcherHome;
        public String       game_period;
        public String       time_remaining;
        public String       awayFlag;
        public String       homeFlag;
        public String       aname;
        public String       hname;
        public String       note;
        public String       aheadAway;
        public String       aheadHome;
        public String       gameid;
        public String       gamedate;
        public String       inningString;

        /**
         * Builds a row with every field at its default; unlike the JSON constructor, official_id
         * is set to "ad" rather than "".
         */
        public LsListViewData(){
            gamedate        = "";
            dateon          = "";
            timestamp       = "";
            aname           = "";
            hname           = "";
            note            = "";
            aheadAway       = "";
            aheadHome       = "";
            pitcherAway     = "";
            pitcherHome     = "";
            gameid          = "";
            aheadWinner     = 0;
            ss              = 1;
            ascore          = 0;
            hscore          = 0;
            game_period     = "";
            time_remaining  = "";
            s               = 0;
            b               = 0;
            o               = 0;
            rs              = 0;
            inningString    = "";
            inning          = 1;
            isTopInning     = false;
            isMidInning     = false;
            isRainDelay     = false;
            awayFlag        = "";
            homeFlag        = "";
            official_id     = "ad";
        }

        /**
         * True only when both flag strings are empty, for example awayFlag "" and homeFlag ""
         * gives true, but either non-empty gives false.
         */
        public boolean isBothSideFlagEmpty(){
            if (awayFlag.equals("") && homeFlag.equals("")){
                return true;
            }else{
                return false;
            }
        }

        /**
         * Resets every field, then reads each key only if present, so missing keys keep the
         * defaults. A JSONException, such as a non-numeric "ascore", stops parsing midway. Fields
         * read before it keep their values, and later ones, including allianceid, gamedate and
         * isPined, keep their defaults.
         */
        public LsListViewData(JSONObject obj) {
            gamedate        = "";
            official_id     = "";
            dateon          = "";
            timestamp       = "";
            aname           = "";
            hname           = "";
            note            = "";
            aheadAway       = "";
            aheadHome       = "";
            pitcherAway     = "";
            pitcherHome     = "";
            gameid          = "";
            aheadWinner     = 0;
            ss              = 1;
            ascore          = 0;
            hscore          = 0;
            game_period     = "";
            time_remaining  = "";
            s               = 0;
            b               = 0;
            o               = 0;
            rs              = 0;
            inningString    = "";
            inning          = 1;
            isTopInning     = false;
            isMidInning     = false;
            isRainDelay     = false;
            awayFlag        = "";
            homeFlag        = "";

            try {
                official_id     = obj.has("official_id")    ? obj.getString("official_id")      : "";
                dateon          = obj.has("dateon")         ? obj.getString("dateon")           : "";
                timestamp       = obj.has("timestamp")      ? obj.getString("timestamp")        : "";
                aname           = obj.has("aname")          ? obj.getString("aname")            : "";
                hname           = obj.has("hname")          ? obj.getString("hname")            : "";
                note            = obj.has("note")           ? obj.getString("note")             : "";
                aheadAway       = obj.has("aheadAway")      ? obj.getString("aheadAway")        : "";
                aheadHome       = obj.has("aheadHome")      ? obj.getString("aheadHome")        : "";
                aheadWinner     = obj.has("aheadWinner")    ? obj.getInt("aheadWinner")         : 0;
                ss              = obj.has("ss")             ? obj.getInt("ss")                  : 1;
                ascore          = obj.has("ascore")         ? obj.getInt("ascore")              : 0;
                hscore          = obj.has("hscore")         ? obj.getInt("hscore")              : 0;
                gameid          = obj.has("gameid")         ? obj.getString("gameid")           : "";
                awayFlag        = obj.has("awayFlag")       ? obj.getString("awayFlag")         : "";
                homeFlag        = obj.has("homeFlag")       ? obj.getString("homeFlag")         : "";

                // Team names longer than three characters are cut to their first three, for
                // example "Tigers" becomes "Tig"; shorter names are kept whole.
                if (!aname.equals("") && aname.length() > 3) {
                    aname = aname.substring(0,3);
                }
                if (!hname.equals("") && hname.length() > 3) {
                    hname = hname.substring(0,3);
                }

                // The branch uses the enclosing listener's alliance id. Baseball rows get count,
                // inning, pitcher and rain-delay fields, and other sports get only period and time
                // remaining.
                if (AllianceEnum.Companion.isBaseball(mAllianceid)) {
                    //棒球
                    s               = obj.has("s")              ? obj.getInt("s")                   : 0;
                    b               = obj.has("b")              ? obj.getInt("b")                   : 0;
                    o               = obj.has("o")              ? obj.getInt("o")                   : 0;
                    rs              = obj.has("rs")             ? obj.getInt("rs")                  : 0;

                    // A missing inning label falls back to a fixed text, while the numeric inning
                    // defaults to 1.
                    inningString    = obj.has("inningString")   ? obj.getString("inningString")     : "一局上";
                    inning          = obj.has("inning")         ? obj.getInt("inning")              : 1;
                    isTopInning     = obj.has("isTopInning")    ? obj.getBoolean("isTopInning")     : false;
                    isMidInning     = obj.has("isMidInning")    ? obj.getBoolean("isMidInning")     : false;

                    // The JSON keys visitpitcher and homepitcher feed pitcherAway and pitcherHome.
                    pitcherAway     = obj.has("visitpitcher")   ? obj.getString("visitpitcher")     : "";
                    pitcherHome     = obj.has("homepitcher")    ? obj.getString("homepitcher")      : "";
                    isRainDelay     =obj.has("isRainDelay")    ? obj.getBoolean("isRainDelay")      : false;
                } else {
                    //比分
                    game_period         = obj.has("game_period")        ? obj.getString("game_period")      : "";
                    time_remaining      = obj.has("time_remaining")     ? obj.getString("time_remaining")   : "";
                }

                // Alliance id and date come from the listener, not the JSON, so every row in one
                // response shares them.
                allianceid          = mAllianceid;
                gamedate            = mGamedate;
                isPined             = false;

                // A linear scan marks the row pinned if its official_id equals any stored pin;
                // with no pins the array is null and the row stays unpinned.
                if (arrayPinedGames != null) {
                    for (int i = 0; i < arrayPinedGames.length; i++) {
                        if (arrayPinedGames[i].equals(official_id)) {
                            isPined     = true;
                            break;
                        }
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Fields are set here, but the pinned ids load only in onComplete, just before the rows are
     * built.
     */
    public GetLsListListener(String mGamedate,int mAllianceid,int mPosition) {
        this.mGamedate      = mGamedate;
        this.mAllianceid    = mAllianceid;
        this.mPosition      = mPosition;

    }

    public int getPosition() {
        return mPosition;
    }

    public int getAllianceid() {
        return mAllianceid;
    }

    @Override
    public boolean onComplete(String result) {

        // Pins are stored as one comma-separated string per alliance and date, so "A,B" splits to
        // ["A","B"]. It must be read before parsing, because each row's constructor checks
        // arrayPinedGames.
        String pinnedGames = AppPreferencesHelper.INSTANCE.getPinnedGames(mAllianceid, mGamedate);
        if (!pinnedGames.equals("")) {
            arrayPinedGames = pinnedGames.split(",");
        }

        // New lists on each call, so a second response on the same listener replaces the earlier
        // rows instead of adding to them.
        lsListData      = new ArrayList<>();
        lsListDataTmp   = new ArrayList<>();
        lsListDataPined = new ArrayList<>();
        lsListDataUnpin = new ArrayList<>();

        try {
            // A top-level parse failure jumps to the outer catch, and the event is still posted
            // with whatever lists exist, possibly empty.
            JSONArray jsonarray = new JSONArray(result);

            for (int i = 0; i < jsonarray.length(); i++) {
                // An element that is not an object is skipped, and the remaining elements still
                // parse.
                try {
                    JSONObject jsonObject = jsonarray.getJSONObject(i);
                    LsListViewData m = new LsListViewData(jsonObject);
                    lsListDataTmp.add(m);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            if (arrayPinedGames != null) {
                // Walks the pins from last to first, so the most recently listed pin shows on top.
                // With pins "A,B" and server rows [B, C, A], this adds B and then A.
                for (int i = arrayPinedGames.length-1; i >= 0; i--) {
                    for (int j = 0; j < lsListDataTmp.size(); j++) {
                        if (arrayPinedGames[i].equals(lsListDataTmp.get(j).official_id)) {
                            lsListDataPined.add(lsListDataTmp.get(j));
                            lsListData.add(lsListDataTmp.get(j));

                            // Only the first row with a matching id is taken for each pin; a pin
                            // id listed twice would add that row twice.
                            break;
                        }
                    }
                }
            }

            // Adds every row whose id is not among the pinned rows, in server order. The example
            // gives [B, A, C], and a duplicate row of a pinned game is dropped here.
            for (int i = 0; i < lsListDataTmp.size(); i++) {
                boolean is_pined = false;
                for (int j = 0; j < lsListDataPined.size(); j++) {
                    if (lsListDataTmp.get(i).official_id.equals(lsListDataPined.get(j).official_id)) {
                        is_pined    = true;

                        break;
                    }
                }

                if (!is_pined) {
                    lsListData.add(lsListDataTmp.get(i));
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // Posts the listener itself, so subscribers read lsListData together with getPosition,
        // getAllianceid and getGamedate.
        EventBus.getDefault().post(this);

        return false;
    }

    @Override
    public boolean onComplete(String s, int position) {
        return false;
    }

    public String getGamedate() {
        return mGamedate;
    }

    @Override
    public boolean onError(VolleyError error) {
        // A failed request posts a GsonReturn tagged "getGameLsError" in place of the list event,
        // so subscribers must handle both event types.
        GsonReturn gr = new GsonReturn("getGameLsError");
        EventBus.getDefault().post(gr);
        return false;
    }
}
