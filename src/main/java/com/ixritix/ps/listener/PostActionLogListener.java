package com.ixritix.ps.listener;

import android.util.Log;

import com.android.volley.VolleyError;

/**
 * Raw type, so results arrive as Object. Success is ignored, and a failure is only logged.
 */
public class PostActionLogListener implements MyVolleyCompleteListener {
    @Override
    public boolean onComplete(Object result) {
        return false;
    }

    @Override
    public boolean onError(VolleyError error) {
        Log.d("applog","PostActionLogListener error: " + error.getMessage());
        return false;
    }

    @Override
    public boolean onComplete(Object result, int type) {
        return false;
    }
}
