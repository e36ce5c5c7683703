/*
 * Holds a head-to-head record reply: a Summary of team names and per-market values, and a list of
 * past games as ListData rows. Summary's team getters and SideValue's getters clip strings to
 * three characters and return an empty string for null. Summary returns a fresh empty SideValue or
 * BigValue when a section is missing, so callers can chain calls without null checks. ListData has
 * no getters; its only method converts it to an org.json JSONObject.
 */
package com.ixritix.ps.Gson;

import com.google.gson.Gson;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class GsonVsRecord extends GsonBase{

    @Expose
    @SerializedName("summary")
    private Summary summary;

    @Expose
    @SerializedName("list")
    private List<ListData> list;

    public List<ListData> getList() {
        return list;
    }

    public void setList(List<ListData> list) {
        this.list = list;
    }

    public Summary getSummary() {
        return summary;
    }

    public static class Summary {

        @SerializedName("away")
        private String away;

        @SerializedName("home")
        private String home;

        @SerializedName("iahead")
        private SideValue iahead;

        @SerializedName("ahead")
        private SideValue ahead;

        @SerializedName("pk")
        private SideValue pk;

        @SerializedName("ibig")
        private BigValue ibig;

        @SerializedName("big")
        private BigValue big;

        /**
         * Looks at the raw fields, not the clipped getters: true only when both away and home are
         * null, so an empty string in either counts as present.
         */
        public Boolean isEmpty() {
            return away == null && home == null;
        }

        public String getAway() {
            if (away == null) {
                // Strings longer than three characters are cut to their first three, so "0.625"
                // becomes "0.6"; a three-character value is returned whole.
                return "";
            } else if (away.length() > 3) {
                return away.substring(0, 3);
            } else {
                return away;
            }
        }

        public String getHome() {
            if (home == null) {
                return "";
            } else if (home.length() > 3) {
                return home.substring(0, 3);
            } else {
                return home;
            }
        }

        public SideValue getIahead() {
            // The fallback object is created on each call and never stored, so two calls on a
            // missing section return different instances whose getters both give empty strings.
            return (iahead == null) ? new SideValue() : iahead;
        }

        public SideValue getAhead() {
            return (ahead == null) ? new SideValue() : ahead;
        }

        public SideValue getPk() {
            return (pk == null) ? new SideValue() : pk;
        }

        public BigValue getIbig() {
            return (ibig == null) ? new BigValue() : ibig;
        }

        public BigValue getBig() {
            return (big == null) ? new BigValue() : big;
        }
    }

    /**
     * Each side gets the same null-to-empty mapping and three-character clipping as Summary's team
     * getters.
     */
    public static class SideValue {

        @SerializedName("away")
        private String away;

        @SerializedName("home")
        private String home;

        public String getAway() {
            if (away == null) {
                return "";
            } else if (away.length() > 3) {
                return away.substring(0, 3);
            } else {
                return away;
            }
        }

        public String getHome() {
            if (home == null) {
                return "";
            } else if (home.length() > 3) {
                return home.substring(0, 3);
            } else {
                return home;
            }
        }

    }

    public static class BigValue {
        @SerializedName("value")
        private String value;

        @SerializedName("name")
        private String name;

        /**
         * Unlike SideValue, there is no clipping: the full name or value is returned, with null
         * mapped to an empty string.
         */
        public String getName() {
            return (name == null) ? "" : name;
        }

        public String getValue() {
            return (value == null) ? "" : value;
        }
    }

    public static class ListData {

        @SerializedName("game_time")
        private String gameTime;

        @SerializedName("home")
        private String home;

        @SerializedName("away")
        private String away;

        @SerializedName("pitcher_home")
        private String pitcherHome;

        @SerializedName("pitcher_away")
        private String pitcherAway;

        @SerializedName("score_home")
        private String scoreHome;

        @SerializedName("score_away")
        private String scoreAway;

        @SerializedName("iahead_bet")
        private String iaheadBet;

        @SerializedName("iahead_result")
        private String iaheadResult;

        @SerializedName("ahead_bet")
        private String aheadBet;

        @SerializedName("ahead_result")
        private String aheadResult;

        @SerializedName("pre_start")
        private String preStart;

        @SerializedName("ibig_bet")
        private String ibigBet;

        @SerializedName("ibig_result")
        private String ibigResult;

        @SerializedName("big_bet")
        private String bigBet;

        @SerializedName("big_result")
        private String bigResult;

        @SerializedName("pk_result")
        private String pkResult;

        public JSONObject toJsonObject() {
            // Gson writes the @SerializedName keys such as game_time and pitcher_home and by
            // default leaves out null fields, so a row with no score_home produces a JSONObject
            // without that key. A parse failure returns null instead of throwing.
            String json = new Gson().toJson(this);
            try {
                return new JSONObject(json);
            } catch (JSONException e) {
                return null;
            }
        }

    }
}
