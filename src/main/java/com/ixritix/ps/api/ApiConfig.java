/*
 * Holds the constants sent with API calls and chooses the API base URL: env picks a host from Env,
 * and the system property ps.apiBase, when set and non-empty, replaces it.
 */
package com.ixritix.ps.api;

/**
 * APP API setting
 */

public class ApiConfig {

    /**
     * A JSON object whose keys are two endpoint paths, each with an empty parameter object.
     */
    public static final String MERGE_API_REQUEST_MAIN = "{\"forum/getUnreadReplyNotifyAmount\":{}, \"cons/head3title\":{}}";

    public enum Env {
        PROD("api2.scoreapp.example"),
        DEV("apidev.scoreapp.example"),
        DEV2("apidev2.scoreapp.example"),
        TEST("test.scoreapp.example"),
        DEV6("dev6.scoreapp.example"),
        /**
         * LOCAL is the only host given a plain http URL by getApiUrl(Env).
         */
        LOCAL("192.168.1.10:8007");

        public final String host;

        Env(String type) {
            host = type;
        }
    }

    public static final Env env = Env.PROD;

    public static final String HEADER_APP_OS = "android";
    public static final String HEADER_APP_NAME = "ixritixApp";
    public static final String TOKEN_SECURITY_CODE = "YOUR_TOKEN_SECURITY_CODE";

    /**
     * A system property that, when set (e.g. to http://127.0.0.1:8080), takes the place of all
     * three bases: this API, MyApiVolleyTask's host and the live-score games.php domain.
     */
    public static final String API_BASE_PROPERTY = "ps.apiBase";

    public static String getApiBase(String defaultBase) {
        String apiBase = System.getProperty(API_BASE_PROPERTY);
        // A missing or empty property falls back to the caller's default.
        return apiBase == null || apiBase.isEmpty() ? defaultBase : apiBase;
    }

    public static String getApiUrl() {
        String apiBase = System.getProperty(API_BASE_PROPERTY);
        return apiBase == null || apiBase.isEmpty() ? getApiUrl(env) : apiBase + "/";
    }

    public static String getApiUrl(Env env) {
        if (env.equals(Env.LOCAL)) {
            return String.format("http://%s/", env.host);
        } else {
            return String.format("https://%s/", env.host);
        }
    }

}
