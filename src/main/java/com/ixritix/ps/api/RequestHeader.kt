/*
 * Builds the header map shared by the Volley requests from stored preferences.
 */
package com.ixritix.ps.api

import com.ixritix.ps.helper.AppPreferencesHelper
import java.util.HashMap

object RequestHeader {

    /**
     * A new map is built on every read, so a caller's changes never reach other requests. Each !!
     * throws if that preference is missing.
     */
    val apiHeaderSetting: HashMap<String, String>
        get() {
            val headers = HashMap<String, String>()
            headers.put("access-token", AppPreferencesHelper.getApiAccessToken()!!)
            // Unlike AsyncApiHeader, this always adds the PHPSESSID prefix, even when the stored
            // id is empty.
            headers.put("Cookie", "PHPSESSID=${AppPreferencesHelper.getSid()}")
            headers.put("os", "android")
            headers.put("app-name", "ixritixLivescoreApp")
            headers.put("app-version", AppPreferencesHelper.getAppVersion()!!)
            headers.put("deviceid", AppPreferencesHelper.getDeviceId()!!)
            headers.put("device-model", AppPreferencesHelper.getDeviceModel()!!)
            headers.put("device-os-version", AppPreferencesHelper.getDeviceOsVersion()!!)
            headers.put("build-version", AppPreferencesHelper.getVersionCode()!!)
            return headers
        }
}
