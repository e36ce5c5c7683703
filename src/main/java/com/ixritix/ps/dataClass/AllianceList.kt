/*
 * Keeps an ordered list of Alliance objects and finds entries by id with linear scans, acting on
 * the first match only.
 */
package com.ixritix.ps.dataClass

import android.util.Log

data class AllianceList(var allianceList: ArrayList<Alliance> = ArrayList()) {

    fun clear() {
        this.allianceList.clear()
    }

    fun addAlliance(alliance: Alliance) {
        this.allianceList.add(alliance)
    }

    fun getAlliance(index: Int): Alliance {
        return allianceList[index]
    }

    fun size(): Int {
        return allianceList.size
    }

    fun printAll() {
        for (alliance in allianceList) {
            Log.d("devtag", "allianceid:${alliance.id}, allianceName:${alliance.name}")
        }
    }

    fun getAllianceIndex(alliance: Alliance): Int {
        var index = 0
        for (tempAlliance in allianceList) {
            if (alliance.id == tempAlliance.id) {
                return index
            }
            index++
        }
        // When no id matches, the result is 999 rather than -1.
        return 999
    }

    fun isInList(allianceid: Int): Boolean {
        for (alliance in allianceList) {
            if (alliance.id == allianceid) {
                return true
            }
        }
        return false
    }

    /**
     * Only the first alliance with this id is updated; an unknown id changes nothing.
     */
    fun setAllianceIsCarryon(allianceid: Int, isCarryon: Boolean) {
        for (alliance in allianceList) {
            if (alliance.id == allianceid) {
                alliance.setIsCarryOn(isCarryon)
                break
            }
        }
    }

    /**
     * Returns an empty string when the id is not in the list.
     */
    fun getAllianceNameFromApi(allianceid: Int): String {
        for (alliance in allianceList) {
            if (alliance.id == allianceid) {
                return alliance.name
            }
        }
        return ""
    }
    fun getAllianceShortNameFromApi(allianceid: Int): String {
        for (alliance in allianceList) {
            if (alliance.id == allianceid) {
                return alliance.name
            }
        }
        return ""
    }

    /**
     * Returns true when each alliance in the other list sits at the same index here, matched by
     * id. Only the other list is walked, so extra trailing entries here are ignored: [1,2,3] here
     * against [1,2] gives true, and an empty other list always gives true.
     */
    fun isSameAlliancesWith(allianceListToCheck: AllianceList): Boolean {
        var i = 0
        for (alliance in allianceListToCheck.allianceList) {
            if ((getAllianceIndex(alliance) != i)) {
                return false
            }
            i++
        }
        return true
    }
}
