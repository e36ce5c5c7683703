/*
 * Holds a pregame player preview: lineup and injury lists whose rows each pair an away player with
 * a home player, plus an updatedAt string. LineupPlayer carries names, position, a score and a
 * high-score flag, and InjuryPlayer carries names, position, reason and resume text. Getters
 * return the parsed values unchanged, so a missing key leaves its list, row side or string null.
 */
package com.ixritix.ps.Gson;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class GsonPreviewPlayers extends GsonBase {

    @SerializedName("lineup")
    private List<LineupObj> lineup;

    @SerializedName("injuries")
    private List<InjuryObj> injuries;

    @SerializedName("updatedAt")
    private String updatedAt;

    public String getUpdatedAt() {
        return updatedAt;
    }

    public List<InjuryObj> getInjuries() {
        return injuries;
    }

    public List<LineupObj> getLineup() {
        return lineup;
    }

    public static class InjuryPlayer {
        @SerializedName("reason")
        private String reason;

        @SerializedName("en")
        private String en;

        @SerializedName("pos")
        private String pos;

        @SerializedName("cht")
        private String cht;

        @SerializedName("resume")
        private String resume;

        public String getCht() {
            return cht;
        }

        public String getEn() {
            return en;
        }

        public String getPos() {
            return pos;
        }

        public String getReason() {
            return reason;
        }

        public String getResume() {
            return resume;
        }
    }

    /**
     * A side whose key is missing from the JSON row is null, so check getAwayPlayer and
     * getHomePlayer before reading their fields.
     */
    public static class InjuryObj {
        @SerializedName("away")
        private InjuryPlayer away;

        @SerializedName("home")
        private InjuryPlayer home;

        public InjuryPlayer getAwayPlayer() {
            return away;
        }

        public InjuryPlayer getHomePlayer() {
            return home;
        }
    }

    public static class LineupObj {
        @SerializedName("away")
        private LineupPlayer away;

        @SerializedName("home")
        private LineupPlayer home;

        public LineupPlayer getAwayPlayer() {
            return away;
        }

        public LineupPlayer getHomePlayer() {
            return home;
        }
    }

    public static class LineupPlayer {
        @SerializedName("cht")
        private String cht;

        @SerializedName("en")
        private String en;

        @SerializedName("pos")
        private String pos;

        /**
         * Primitive fields, so a missing score reads as 0.0f and a missing isScoreHigh as false,
         * and neither can be told apart from a real 0 or false.
         */
        @SerializedName("score")
        private float score;

        @SerializedName("isScoreHigh")
        private boolean isScoreHigh;

        public String getCht() {
            return cht;
        }

        public String getEn() {
            return en;
        }

        public float getScore() {
            return score;
        }

        public boolean isScoreHigh() {
            return isScoreHigh;
        }

        public String getPos() {
            return pos;
        }
    }
}
