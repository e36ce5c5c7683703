/*
 * Holds a preview game record parsed from JSON: a deeply nested previewGameRecord structure and a
 * list of pitcher rows, each giving away and home stats and averages under a title. Both getters
 * return the parsed lists as they are, or null when the key is missing.
 */
package com.ixritix.ps.Gson;

import com.google.gson.annotations.SerializedName;

import java.util.List;
import java.util.Map;

public class GsonPreviewGameRecord extends GsonBase {

    /**
     * Read from the outside in: a list of objects, each mapping a key to a list of objects that in
     * turn map keys to DataObj rows of away, home and title strings. The keys are whatever names
     * the JSON uses.
     */
    @SerializedName("previewGameRecord")
    private List<Map<String,List<Map<String,DataObj>>>> previewGameRecord;

    @SerializedName("pitchersData")
    private List<PitcherDataObj> pitchersData;

    public List<Map<String, List<Map<String, DataObj>>>> getPreviewGameRecord() {
        return previewGameRecord;
    }

    public List<PitcherDataObj> getPitchersData() {
        return pitchersData;
    }

    public static class PitcherDataObj {
        @SerializedName("away_stats")
        private String awayStats;

        @SerializedName("away_avg")
        private String awayAvg;

        @SerializedName("home_stats")
        private String homeStats;

        @SerializedName("home_avg")
        private String homeAvg;

        @SerializedName("title")
        private String title;

        public String getTitle() {
            return title;
        }

        public String getAwayStats() {
            return awayStats;
        }

        public String getAwayAvg() {
            return awayAvg;
        }

        public String getHomeStats() {
            return homeStats;
        }

        public String getHomeAvg() {
            return homeAvg;
        }
    }

    public static class DataObj {
        @SerializedName("away")
        private String away;

        @SerializedName("home")
        private String home;

        @SerializedName("title")
        private String title;

        public String getTitle() {
            return title;
        }

        public String getAway() {
            return away;
        }

        public String getHome() {
            return home;
        }

    }
}
