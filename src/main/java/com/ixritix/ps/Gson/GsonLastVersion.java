/*
 * Carries a version check result: an error string, the current version and the
 * force_update_version value, each read as a string and returned unchanged, or null when absent.
 */
package com.ixritix.ps.Gson;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class GsonLastVersion {
    @Expose
    @SerializedName("error")
    private String error;

    @Expose
    @SerializedName("version")
    private String version;

    @Expose
    @SerializedName("force_update_version")
    private String forceUpdateVersion;

    public String getError() {
        return error;
    }

    public String getVersion() {
        return version;
    }

    public String getForceUpdateVersion() {
        return forceUpdateVersion;
    }
}
