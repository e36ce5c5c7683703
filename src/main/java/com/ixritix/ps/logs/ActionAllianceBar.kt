/*
 * Logs quick-alliance switches, sending the alliance id as text under the allianceBar action.
 */
package com.ixritix.ps.logs

import com.ixritix.ps.other.ActionLog

object ActionAllianceBar {
    private const val action = "allianceBar"

    fun changeAllianceByQuickAlliance(aid: Int) {
        ActionLog.sendWithFirebase(action, aid.toString())
    }
}
