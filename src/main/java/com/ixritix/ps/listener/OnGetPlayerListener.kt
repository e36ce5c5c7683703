/*
 * Callback contract receiving a loaded GetPlayerListener or a GsonReturn error.
 */
package com.ixritix.ps.listener

import com.ixritix.ps.Gson.GsonReturn

interface OnGetPlayerListener {
    fun onGetPlayer(getPlayerListener: GetPlayerListener)

    fun onGetPlayerError(gsonReturn: GsonReturn)

}
