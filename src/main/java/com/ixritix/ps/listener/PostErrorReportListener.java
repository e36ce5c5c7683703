/*
 * Reports the outcome of an error-report upload by posting API_ERROR_REPORT_SUCCESS or
 * API_ERROR_REPORT_FAIL on the default EventBus. A network error, an unparsable body, or a mailed
 * flag that is absent or false all produce the fail code.
 */
package com.ixritix.ps.listener;

import com.android.volley.VolleyError;
import com.ixritix.ps.other.Const;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

public class PostErrorReportListener implements MyVolleyCompleteListener<String> {
    @Override
    public boolean onComplete(String s) {
        try {
            JSONObject data = new JSONObject(s);
            // Without a "mailed" key, or with an unparsable body, the report counts as failed.
            if (data.has("mailed") && data.getBoolean("mailed")) {
                // The int constants are autoboxed, so subscribers receive an Integer event and
                // must tell success from failure by its value.
                EventBus.getDefault().post(Const.API_ERROR_REPORT_SUCCESS);
            } else {
                EventBus.getDefault().post(Const.API_ERROR_REPORT_FAIL);
            }
        } catch (JSONException e) {
            e.printStackTrace();
            EventBus.getDefault().post(Const.API_ERROR_REPORT_FAIL);
        }
        return false;
    }

    @Override
    public boolean onError(VolleyError error) {
        EventBus.getDefault().post(Const.API_ERROR_REPORT_FAIL);
        return false;
    }

    @Override
    public boolean onComplete(String s, int type) {
        return false;
    }
}
