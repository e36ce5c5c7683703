/*
 * Callback contract receiving a loaded GetPitcherListener or a pitcher error object.
 */
package com.ixritix.ps.listener

import com.ixritix.ps.Gson.GsonGetPitcherError

interface OnGetPitcherListener {
    fun onGetPitchers(getPitcherListener: GetPitcherListener)

    fun onGetPitcherError(gsonReturn: GsonGetPitcherError)

}
