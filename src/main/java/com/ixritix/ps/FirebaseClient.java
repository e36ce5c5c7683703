/*
 * Sets up one process-wide Firebase client that reads remote config values, caches them in
 * AppPreferencesHelper and sends Analytics events. The eagerly created static instance runs the
 * constructor, which connects Firebase, creates the remote config handle and starts a fetch whose
 * callback copies the seven ad keys into preferences. Lookups check preferences first and fall
 * back to the in-memory remote config, so a non-empty value stored once keeps being returned until
 * a later fetch overwrites it. checkForRefetchingConfig re-runs the fetch every 300 calls,
 * counting in a static field of FirebaseConfig.
 */
package com.ixritix.ps;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import com.google.firebase.FirebaseApp;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.ixritix.ps.helper.AppPreferencesHelper;

public class FirebaseClient {

    private Context mContext;


    private FirebaseAnalytics mFirebaseAnalytics;
    private FirebaseRemoteConfig mFirebaseRemoteConfig;

    private String remoteConfigLsDomainKey;
    /**
     * Cache age in seconds passed to fetch. initRemoteConfig sets it to 0 before the first fetch,
     * so this default of 300 never reaches a fetch.
     */
    private long cacheExpiration = 300;

    private FirebaseClient() {

        // The field is still null when the constructor body starts, so the context FirebaseApp and
        // Analytics receive is always the application context from MainApp.
        if (mContext == null && MainApp.Companion.getInstance().getApplicationContext() != null) {
            mContext = MainApp.Companion.getInstance().getApplicationContext();
        }

        //(2)連接上Firebase
        FirebaseApp.initializeApp(mContext);

        //(3)啟用Remote Config
        initRemoteConfig();
        // Must run after initRemoteConfig, because the fetch dereferences mFirebaseRemoteConfig.
        // The fetch completes asynchronously, so the fetched values are not ready when the
        // constructor returns.
        getRemoteConfig();

        //(6)啟用Firebase Analytics
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(mContext);

    }

    private static FirebaseClient ourInstance = new FirebaseClient();

    /**
     * Returns the instance created when the class loads. A new one is built only if the field is
     * null.
     */
    public static FirebaseClient getInstance() {
        if (ourInstance != null) {
            return ourInstance;
        } else {
            ourInstance = new FirebaseClient();
            return ourInstance;
        }
    }

    private void initRemoteConfig() {
        remoteConfigLsDomainKey = FirebaseConfig.REMOTE_CONFIG_LS_DOMAIN;
        mFirebaseRemoteConfig = FirebaseRemoteConfig.getInstance();
        cacheExpiration = 0;
    }

    /**
     * Returns any non-empty value for key found in preferences. Otherwise it reads the remote
     * config, writes the result back to preferences and returns it. With no remote config handle
     * it returns an empty string. Example: preferences hold "" and remote holds "abc", so "abc" is
     * stored and returned, and the next call is served from preferences.
     */
    public String getRemoteConfig(String key) {
        String result;
        result = AppPreferencesHelper.INSTANCE.getFirebaseRemoteConfig(key);
        if (result != null && result.length() > 0) {
            return result;
        }
        if (mFirebaseRemoteConfig != null) {
            result = mFirebaseRemoteConfig.getString(key);
            if (result != null) {
                AppPreferencesHelper.INSTANCE.setFirebaseRemoteConfig(key, result);
            }
            return result;
        } else {
            return "";//回預設值
        }
    }

    public void getRemoteConfig() {
        Log.d("neov", "FirebaseClient getRemoteConfig()");
        // On success it activates the fetched values and copies the seven ad keys into
        // preferences, overwriting what getRemoteConfig(key) would otherwise keep returning. On
        // failure the cached values are left as they are.
        mFirebaseRemoteConfig.fetch(cacheExpiration)
                .addOnCompleteListener(task -> {
                    if (task.isSuccessful()) {
                        mFirebaseRemoteConfig.activate();

                        Log.d("neov", "remoteConfig Ls Domain:" + mFirebaseRemoteConfig.getString(remoteConfigLsDomainKey));

                        String ad_gamelist_upper = mFirebaseRemoteConfig.getString(FirebaseConfig.RC_KEY_AD_GAMELIST_UPPER);
                        String ad_gamelist_lower = mFirebaseRemoteConfig.getString(FirebaseConfig.RC_KEY_AD_GAMELIST_LOWER);
                        String ad_gamedetail_live = mFirebaseRemoteConfig.getString(FirebaseConfig.RC_KEY_AD_GAMEDETAIL_LIVE);
                        String ad_gamedetail_stats = mFirebaseRemoteConfig.getString(FirebaseConfig.RC_KEY_AD_GAMEDETAIL_STATS);
                        String ad_gamedetail_pitchers = mFirebaseRemoteConfig.getString(FirebaseConfig.RC_KEY_AD_GAMEDETAIL_PITCHERS);
                        String ad_gamedetail_players = mFirebaseRemoteConfig.getString(FirebaseConfig.RC_KEY_AD_GAMEDETAIL_PLAYERS);
                        String ad_gamedetail_record = mFirebaseRemoteConfig.getString(FirebaseConfig.RC_KEY_AD_GAMEDETAIL_RECORD);

                        if (AppPreferencesHelper.INSTANCE != null) {
                            if (ad_gamelist_upper != null) {
                                AppPreferencesHelper.INSTANCE.setFirebaseRemoteConfig(FirebaseConfig.RC_KEY_AD_GAMELIST_UPPER, ad_gamelist_upper);
                            }
                            if (ad_gamelist_lower != null) {
                                AppPreferencesHelper.INSTANCE.setFirebaseRemoteConfig(FirebaseConfig.RC_KEY_AD_GAMELIST_LOWER, ad_gamelist_lower);
                            }
                            if (ad_gamedetail_live != null) {
                                AppPreferencesHelper.INSTANCE.setFirebaseRemoteConfig(FirebaseConfig.RC_KEY_AD_GAMEDETAIL_LIVE, ad_gamedetail_live);
                            }
                            if (ad_gamedetail_stats != null) {
                                AppPreferencesHelper.INSTANCE.setFirebaseRemoteConfig(FirebaseConfig.RC_KEY_AD_GAMEDETAIL_STATS, ad_gamedetail_stats);
                            }
                            if (ad_gamedetail_pitchers != null) {
                                AppPreferencesHelper.INSTANCE.setFirebaseRemoteConfig(FirebaseConfig.RC_KEY_AD_GAMEDETAIL_PITCHERS, ad_gamedetail_pitchers);
                            }
                            if (ad_gamedetail_players != null) {
                                AppPreferencesHelper.INSTANCE.setFirebaseRemoteConfig(FirebaseConfig.RC_KEY_AD_GAMEDETAIL_PLAYERS, ad_gamedetail_players);
                            }
                            if (ad_gamedetail_record != null) {
                                AppPreferencesHelper.INSTANCE.setFirebaseRemoteConfig(FirebaseConfig.RC_KEY_AD_GAMEDETAIL_RECORD, ad_gamedetail_record);
                            }
                        }
                    } else {
                        Log.d("neov", "Fetch failed");
                    }
                    Log.d("neov", "start the actions");
                });
    }

    /**
     * Counts calls in the static FirebaseConfig counter that all callers share. When the counter
     * reaches a multiple of TIMES_FOR_REFETCH_REMOTE_CONFIG, the method starts a fetch and resets
     * it to 0. Example with 300: calls 1 to 299 only count, and call 300 fetches and resets the
     * counter, so the next fetch comes 300 calls later.
     */
    public void checkForRefetchingConfig() {
        FirebaseConfig.TIMES_NOW_FOR_REFETCH_REMOTE_CONFIG++;
        if ((FirebaseConfig.TIMES_NOW_FOR_REFETCH_REMOTE_CONFIG % FirebaseConfig.TIMES_FOR_REFETCH_REMOTE_CONFIG) == 0) {
            Log.d("neov", "FirebaseConfig.TIMES_NOW_FOR_REFETCH_REMOTE_CONFIG:" + FirebaseConfig.TIMES_NOW_FOR_REFETCH_REMOTE_CONFIG + " is over " + FirebaseConfig.TIMES_FOR_REFETCH_REMOTE_CONFIG + ", re-fetch.");
            getRemoteConfig();
            FirebaseConfig.TIMES_NOW_FOR_REFETCH_REMOTE_CONFIG = 0;
        }
    }

    //Ls Domain
    public String getRemoteConfigLsDomain() {
        String result, firebaseConfig;
        // Nothing in this class overwrites the cached domain once it is stored, so a stored domain
        // keeps winning over later remote values.
        result = AppPreferencesHelper.INSTANCE.getFirebaseRemoteConfigLsDomain();
        if (result != null && result.length() > 0) {
            Log.d("neov", "Ls Domain - use cache : " + result);
            return result;
        }
        if (mFirebaseRemoteConfig != null) {
            result = mFirebaseRemoteConfig.getString(remoteConfigLsDomainKey);
            // Only a non-empty remote value is cached. The fallback domain is returned but not
            // stored, so the next call tries remote config again.
            if (result != null && !result.isEmpty() && result.length() > 0) {
                firebaseConfig = result;
                AppPreferencesHelper.INSTANCE.setFirebaseRemoteConfigLsDomain(result);
            } else {
                firebaseConfig = "ls.scoresite.example";
            }
            Log.d("neov", "Ls Domain - from firebase : " + firebaseConfig);
        } else {
            firebaseConfig = "ls.scoresite.example";
        }

        // Final guard so an empty string is never returned.
        if (firebaseConfig.length() == 0 || firebaseConfig.isEmpty()) {
            firebaseConfig = "ls.scoresite.example";
            Log.d("neov", "config null, use default");
        }
        Log.d("neov", "final Ls Domain config:" + firebaseConfig);
        return firebaseConfig;
    }

    /**
     * The params string goes into the event bundle under the key full_text. name must be non-null,
     * and an empty name only logs locally and sends nothing.
     */
    public void logEvent(String name, String params) {
        if (name.length() != 0 && !name.isEmpty()) {
            Log.d("action_log", "Firebase logEvent name:" + name + ", params:" + params);
            Bundle bundle = new Bundle();
            bundle.putString("full_text", params);
            mFirebaseAnalytics.logEvent(name, bundle);
        } else {
            Log.d("action_log", "Firebase logEvent name is null");
        }

    }

    /**
     * Reports the current screen with no class override. An empty screenName or a null activity
     * sends nothing, and screenName must be non-null.
     */
    public void setScreenName(Activity activity, String screenName) {
        if (screenName.length() != 0 && !screenName.isEmpty()) {
            if (activity != null) {
                Log.d("action_log", "Firebase setScreenName screenName:" + screenName);
                mFirebaseAnalytics.setCurrentScreen(activity, screenName, null);
            }
        } else {
            Log.d("action_log", "Firebase setScreenName screenName is null");
        }
    }
}
