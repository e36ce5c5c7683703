/*
 * Volley POST string request that sends the given map as form parameters and attaches the shared
 * header set on every attempt. It uses a 4-second timeout with Volley's default retry count and
 * backoff multiplier.
 */
package com.ixritix.ps.api

import com.android.volley.DefaultRetryPolicy
import com.android.volley.Request
import com.android.volley.Response
import com.android.volley.RetryPolicy
import com.android.volley.toolbox.StringRequest

class MyVolleyPostStringRequest(url: String, listener: Response.Listener<String>,
                                errorListener: Response.ErrorListener,
                                private val postParams: HashMap<String, String>
) : StringRequest(Request.Method.POST, url, listener, errorListener) {

    private val socketTimeout = 4000
    private val policy: RetryPolicy = DefaultRetryPolicy(socketTimeout, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT)

    private val requestTag = "volleyTag"

    init {
        setRetryPolicy(policy)
        // The cast to Any selects Volley's setTag(Object) rather than the String overload below.
        // The shared tag lets a RequestQueue cancel these requests together.
        setTag(requestTag as Any)
    }

    override fun getHeaders(): Map<String, String> {
        return RequestHeader.apiHeaderSetting
    }

    override fun getParams(): Map<String, String> {
        return postParams
    }

    fun setTag(tag: String) {
        super.setTag(tag)
    }
}
