package com.ixritix.ps.Gson;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Fields every Retrofit livescore response can carry besides its data. error and description are
 * null on success. isTokenAccess is boxed, so it is null when the key is absent, and then
 * AsyncApiClient renews no token whatever the error code.
 */
public class GsonBase {

    @Expose
    @SerializedName("error")
    private String error;

    @Expose
    @SerializedName("description")
    private String description;

    @Expose
    @SerializedName("isTokenAccess")
    private Boolean isTokenAccess;

    public String getError() {
        return error;
    }

    public String getDescription() {
        return description;
    }

    public Boolean isTokenAccess() {
        return isTokenAccess;
    }
}
