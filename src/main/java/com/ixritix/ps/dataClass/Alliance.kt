package com.ixritix.ps.dataClass

import com.ixritix.ps.enums.AllianceEnum
import com.ixritix.ps.helper.AppPreferencesHelper

data class Alliance(val id:Int, val name: String) {
    /**
     * Declared outside the primary constructor, so equals, hashCode and copy ignore it.
     */
    var isCarryon = false

    constructor(allianceEnum: AllianceEnum):this(allianceEnum.aid, allianceEnum.aname)

    fun setIsCarryOn(isCarryOn: Boolean) {
        this.isCarryon = isCarryOn
    }

    /**
     * Reads the saved preference on every call, so the result follows later selections.
     */
    fun isCurrentAllianceid(): Boolean {
        return id == AppPreferencesHelper.lastAllianceidSelect
    }
    fun isBaseball(): Boolean {
        return AllianceEnum.isBaseball(id)
    }
    fun isBasketball(): Boolean {
        return AllianceEnum.isBasketball(id)
    }
    fun isHockey(): Boolean {
        return AllianceEnum.isHockey(id)
    }
    fun isSoccer(): Boolean {
        return AllianceEnum.isSoccer(id)
    }
}
