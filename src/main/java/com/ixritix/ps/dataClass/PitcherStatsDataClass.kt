/*
 * Mutable row model holding one pitcher stat line for away and home.
 */
package com.ixritix.ps.dataClass

data class PitcherStatsDataClass(
    var title:String,
    var statsAway:String,
    var statsHome:String,
    var avgAway:String,
    var avgHome:String,
    var titleKey:String
)
