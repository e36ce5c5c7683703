/*
 * Volley GET string request with the shared headers and a 4-second timeout. It retries once more
 * than Volley's default before reporting an error.
 */
package com.ixritix.ps.api

import com.android.volley.DefaultRetryPolicy
import com.android.volley.Response
import com.android.volley.RetryPolicy
import com.android.volley.toolbox.StringRequest

class MyVolleyStringRequest(url: String, listener: Response.Listener<String>,
                            errorListener: Response.ErrorListener
) : StringRequest(url, listener, errorListener) {

    private val socketTimeout = 4000

    private val policy: RetryPolicy = DefaultRetryPolicy(socketTimeout, DefaultRetryPolicy.DEFAULT_MAX_RETRIES + 1, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT)

    private val requestTag = "volleyTag"

    init {
        setRetryPolicy(policy)
        setTag(requestTag as Any)
    }

    /**
     * Headers are rebuilt from preferences each time Volley asks for them, so a retry sends the
     * current values.
     */
    override fun getHeaders(): Map<String, String> {
        return RequestHeader.apiHeaderSetting
    }

    fun setTag(tag: String) {
        super.setTag(tag)
    }
}
