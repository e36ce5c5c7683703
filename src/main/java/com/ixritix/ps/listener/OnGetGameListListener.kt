/*
 * Callback interface that hands a GetLsListListener value to its implementer.
 */
package com.ixritix.ps.listener

interface OnGetGameListListener {
    fun onGetGameList(lsListListener: GetLsListListener)
}
