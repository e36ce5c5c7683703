/*
 * Parses the alliance list into GsonAllianceList and posts it on EventBus; other callbacks do
 * nothing.
 */
package com.ixritix.ps.listener;

import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.ixritix.ps.Gson.GsonAllianceList;

import org.greenrobot.eventbus.EventBus;

public class GetLatestAllianceListener implements MyVolleyCompleteListener<String> {


    @Override
    public boolean onComplete(String result) {
        GsonAllianceList r = new Gson().fromJson(result, GsonAllianceList.class);
        // Gson returns null for empty input, so an empty body posts nothing. Malformed JSON is not
        // caught here and propagates to the caller.
        if (r != null) {
            EventBus.getDefault().post(r);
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
