/*
 * Gson model for a JSON payload with an "access" flag and an "sid" string, exposed only through
 * getters; both stay null when the keys are absent.
 */
package com.ixritix.ps.Gson;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class TokenGson {
    @SerializedName("access")
    @Expose
    private Boolean access;
    @SerializedName("sid")
    @Expose
    private String sid;

    public Boolean getAccess() {
        return access;
    }

    public String getSid() {
        return sid;
    }

}
