/*
 * Compares the running version name against the forced and regular versions in GsonLastVersion
 * once, at construction. It also decides whether a soft-update prompt is due.
 */
package com.ixritix.ps.dataClass

import com.ixritix.ps.Gson.GsonLastVersion
import kotlin.math.abs

data class AppVersionDataClass(val gson: GsonLastVersion
                               , val versionName: String
                               , val lastShowSoftUpdateDialogTime:Long) {

    /**
     * Property initializers run in declaration order, so this must stay above the two flags
     * because isVersionNewer reads it.
     */
    val thisVersionInt = toMutableList(versionName)
    var isForceUpdate = isVersionNewer(toMutableList(gson.forceUpdateVersion))
    var isNormalUpdate = isVersionNewer(toMutableList(gson.version))

    private fun toMutableList(versionString:String): MutableList<Int> {
        val versionList = mutableListOf<Int>()
        if (versionString.isNotEmpty()) {
            val array = versionString.split(".")
            // Each dot-separated part must be an integer; a part such as "1-beta" makes toInt
            // throw NumberFormatException.
            array.forEach { content ->
                versionList.add(content.toInt())
            }
        }

        return versionList
    }

    /**
     * Compares only the first three parts, and the current version needs at least three; missing
     * fetched parts count as 0. For example, 2.5.1 against 2.6.0 is newer because 5 < 6.
     */
    private fun isVersionNewer(fetchedVersion: MutableList<Int>): Boolean {
        // Padding changes the passed list in place.
        while (fetchedVersion.size < 3) fetchedVersion.add(0)
        return ((thisVersionInt[0] < fetchedVersion[0])) ||
                ((thisVersionInt[0] == fetchedVersion[0]) && (thisVersionInt[1] < fetchedVersion[1])) ||
                ((thisVersionInt[0] == fetchedVersion[0]) && (thisVersionInt[1] == fetchedVersion[1]) && (thisVersionInt[2] < fetchedVersion[2]))
    }

    // one week in milliseconds
    fun isTimeToShowAppUpdateAlert(): Boolean {
        // A stored time of 0 means the prompt was never shown. abs also lets a clock set backwards
        // by a week or more count as due.
        return (lastShowSoftUpdateDialogTime == 0L) || (abs(System.currentTimeMillis() - lastShowSoftUpdateDialogTime) >= 604800000L)
    }
}
