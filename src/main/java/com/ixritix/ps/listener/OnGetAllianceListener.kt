/*
 * Callback interface that hands an AllianceList result to its implementer.
 */
package com.ixritix.ps.listener

import com.ixritix.ps.dataClass.AllianceList

interface OnGetAllianceListener {
    fun onGetAlliance(allianceList: AllianceList)
}
