/*
 * Callback interface that hands a GsonGetCons result to its implementer.
 */
package com.ixritix.ps.listener

import com.ixritix.ps.Gson.GsonGetCons

interface OnGetConsListener {
    fun onGetCons(gsonGetHeader: GsonGetCons)
}
