package com.ixritix.ps.listener;

import android.util.Log;

import com.android.volley.VolleyError;
import com.ixritix.ps.other.Const;

import org.greenrobot.eventbus.EventBus;

/**
 * Raw type, so results arrive as Object. Success is ignored. A failure posts the same code as a
 * failed error report.
 */
public class PostActionLogListener implements MyVolleyCompleteListener {
    @Override
    public boolean onComplete(Object result) {
        return false;
    }

    @Override
    public boolean onError(VolleyError error) {
        Log.d("applog","PostActionLogListener error: " + error.getMessage());
        EventBus.getDefault().post(Const.API_ERROR_REPORT_FAIL);
        return false;
    }

    @Override
    public boolean onComplete(Object result, int type) {
        return false;
    }
}
