/*
 * Gson model for two time windows, keyed "1" and "2" in the JSON, each holding start and end
 * strings, plus an error string. The two section classes have the same shape. All getters return
 * the raw fields, so any key missing from the reply reads back as null.
 */
package com.ixritix.ps.Gson;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class GsonLotteryTime {

    @SerializedName("error")
    @Expose
    private String error;
    /**
     * The numeric keys are plain JSON object names, mapped here to named fields.
     */
    @SerializedName("1")
    @Expose
    private section_one section_one;
    @SerializedName("2")
    @Expose
    private section_two section_two;

    public class section_two{

        @SerializedName("start")
        @Expose
        private String start;
        @SerializedName("end")
        @Expose
        private String end;

        public String getEnd() {
            return end;
        }

        public String getStart() {
            return start;
        }
    }

    public class section_one{

        @SerializedName("start")
        @Expose
        private String start;
        @SerializedName("end")
        @Expose
        private String end;

        public String getEnd() {
            return end;
        }

        public String getStart() {
            return start;
        }
    }

    public section_two getSection_two() {
        return section_two;
    }

    public section_one getSection_one() {
        return section_one;
    }

    public String getError() {
        return error;
    }
}
