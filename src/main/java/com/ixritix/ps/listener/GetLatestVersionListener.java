/*
 * Parses the latest-version response into GsonLastVersion and posts it. A null result posts
 * nothing, and a parse failure posts a fixed fallback instead, so any non-null response yields
 * exactly one event.
 */
package com.ixritix.ps.listener;

import android.util.Log;

import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.ixritix.ps.Gson.GsonLastVersion;

import org.greenrobot.eventbus.EventBus;

public class GetLatestVersionListener implements MyVolleyCompleteListener<String> {

    @Override
    public boolean onComplete(String result) {
        Log.d("neov","result:"+result);
        Gson parser = new Gson();
        // A null body returns before parsing, so the fallback below covers only malformed text.
        if (result == null) return false;
        try{
            GsonLastVersion r = parser.fromJson(result, GsonLastVersion.class);
            EventBus.getDefault().post(r);
        }catch(Exception e){
            // The fallback gives both version fields the same value, so subscribers still receive
            // a complete object after a bad response.
            String strJson = "{\"version\":\"1.1.1\",\"force_update_version\":\"1.1.1\"}";
            GsonLastVersion r2 = parser.fromJson(strJson, GsonLastVersion.class);
            EventBus.getDefault().post(r2);
        }
        return false;
    }

    @Override
    public boolean onComplete(String s, int position) {
        return false;
    }

    @Override
    public boolean onError(VolleyError error) {
        return false;
    }

}
