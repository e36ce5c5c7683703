/*
 * Holds a generic API reply with log and mailed flags, an error string, and a returnMsg supplied
 * through the constructor.
 */
package com.ixritix.ps.Gson;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class GsonReturn
{
    public String returnMsg;

    @Expose
    @SerializedName("log")
    private Boolean log;

    @Expose
    @SerializedName("error")
    public String error;

    @Expose
    @SerializedName("mailed")
    private Boolean mailed;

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
     * Returns the value it just stored, so a caller can set and use the error in one expression.
     */
    public String setError(String error) {
        this.error = error;
        return this.error;
    }

    public GsonReturn(String returnMsg) {
        this.returnMsg = returnMsg;
    }

    public String getReturnMsg() {
        return returnMsg;
    }
}
