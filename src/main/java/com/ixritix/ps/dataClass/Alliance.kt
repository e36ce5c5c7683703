/*
 * Holds an alliance's id and name along with a mutable carry-on flag. Sport-type questions are
 * answered by AllianceEnum from the id, and the current-selection check asks AppPreferencesHelper.
 */
package com.ixritix.ps.dataClass

import com.ixritix.ps.enums.AllianceEnum
import com.ixritix.ps.helper.AppPreferencesHelper

data class Alliance(val id:Int, val name: String) {
    /**
     * This is declared in the body, so equals, hashCode and copy ignore it.
     */
    var isCarryon = false

    constructor(allianceEnum: AllianceEnum):this(allianceEnum.aid, allianceEnum.aname)

    fun setIsCarryOn(isCarryOn: Boolean) {
        this.isCarryon = isCarryOn
    }

    val isCurrentAllianceid: Boolean get() {
        return id == AppPreferencesHelper.getLastAllianceidSelect()
    }
    val isBaseball: Boolean get() {
        return AllianceEnum.isBaseball(id)
    }
    val isBasketball: Boolean get() {
        return AllianceEnum.isBasketball(id)
    }
    fun isHockey(): Boolean {
        return AllianceEnum.isHockey(id)
    }
    fun isSoccer(): Boolean {
        return AllianceEnum.isSoccer(id)
    }
}
