/*
 * Callback interface that hands an AppVersionDataClass result to its implementer.
 */
package com.ixritix.ps.listener

import com.ixritix.ps.dataClass.AppVersionDataClass

interface OnGetLatestVersionListener {
    fun onGetLatestVersion(appVersionDataClass: AppVersionDataClass)
}
