/*
 * Volley result callback with a success path, a typed success path and an error path.
 */
package com.ixritix.ps.listener;

import com.android.volley.VolleyError;

public interface  MyVolleyCompleteListener<T>{

    boolean onComplete(T result);
    boolean onError(VolleyError error);
    boolean onComplete(T result,int type);

}
