/*
 * Holds an access flag and an sid string from a token reply; access is boxed, so it is null when
 * absent.
 */
package com.ixritix.ps.Gson;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class GsonToken
{
    @Expose
    @SerializedName("access")
    private Boolean access;

    @Expose
    @SerializedName("sid")
    private String sid;

    public Boolean getAccess() {
        return access;
    }

    public String getSid() {
        return sid;
    }
}
