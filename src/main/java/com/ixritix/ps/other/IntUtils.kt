/*
 * Converts ints into UI sizes through IxritixHelper.getDPofPx and into GameStatus values.
 */
package com.ixritix.ps.other

import com.ixritix.ps.MainApp
import com.ixritix.ps.enums.GameStatus
import com.ixritix.ps.helper.IxritixHelper

fun Int.toDp(): Int{
    return IxritixHelper.getDPofPx(MainApp.instance!!.applicationContext, this)
}

fun Int.toGameStatus(): GameStatus {
    // Code 3, negatives and any other unlisted value fall back to PREVIEW, the same as 1.
    return when (this) {
        0 -> GameStatus.PLAYING
        1 -> GameStatus.PREVIEW
        2 -> GameStatus.COMPLETED
        4 -> GameStatus.COMPLETED_EARLY
        5 -> GameStatus.POSTPONED
        6 -> GameStatus.RESERVED
        else -> GameStatus.PREVIEW
    }
}
