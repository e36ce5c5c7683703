/*
 * Callback pair: it receives a GetSingleGameListener on success or a GsonReturn on error.
 */
package com.ixritix.ps.listener

import com.ixritix.ps.Gson.GsonReturn

interface OnGetSingleGameListener {
    fun onGetSingleGame(getSingleGameListener: GetSingleGameListener)
    fun onGetSingleGameError(gsonReturn: GsonReturn)
}
