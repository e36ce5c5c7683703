/*
 * Parses the cons response into GsonGetCons and posts it on EventBus. A parse exception is printed
 * and nothing is posted. The positional and error callbacks post nothing, and every callback
 * returns false.
 */
package com.ixritix.ps.listener;

import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.ixritix.ps.Gson.GsonGetCons;

import org.greenrobot.eventbus.EventBus;

public class GetConsListener implements MyVolleyCompleteListener<String> {

    public GetConsListener() {

    }

    @Override
    public boolean onComplete(String result) {
        try {
            GsonGetCons gcr = new Gson().fromJson(result, GsonGetCons.class);
            EventBus.getDefault().post(gcr);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    @Override
    public boolean onComplete(String s, int position) {
        return false;
    }

    @Override
    public boolean onError(VolleyError error) {
        if (error.networkResponse == null) {
            if (error.getClass().equals(TimeoutError.class)) {
            }
        }

        return false;
    }
}
