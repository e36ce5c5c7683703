/*
 * Gson model for an error reply with an error string and two Boolean flags, log and mailed, which
 * stay null when their keys are absent. returnMsg is set only by the constructor and carries no
 * @Expose.
 */
package com.ixritix.ps.Gson;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class GsonGetPitcherError {


    @Expose
    @SerializedName("error")
    public String error ;

    @Expose
    @SerializedName("log")
    private Boolean log;
    @Expose
    @SerializedName("mailed")
    private Boolean mailed;

    public String returnMsg = "";

    public Boolean getMailed() {
        return mailed;
    }

    public String getError() {
        return error;
    }

    public Boolean getLog() {
        return log;
    }



    /**
     * Returns the value just stored, so a caller can set and use it in one expression.
     */
    public String setError(String error) {
        this.error = error;
        return error;
    }



    public GsonGetPitcherError(String returnMsg) {
        this.returnMsg = returnMsg;
    }

    public String getReturnMsg() {
        return returnMsg;
    }
}
