/*
 * Keeps one play-by-play text line in step with each game update. The layout is shown only when
 * there is a description and the game is not completed, and new text slides in when it changes.
 */
package com.ixritix.ps.fragment.fragmentClasses.gameLiveFragment

import android.widget.RelativeLayout
import android.widget.TextView
import com.ixritix.ps.enums.GameStatus
import com.ixritix.ps.listener.GetSingleGameListener
import com.ixritix.ps.other.hide
import com.ixritix.ps.other.gone
import com.ixritix.ps.other.setFixedTextSizeByScaledRatio
import com.ixritix.ps.other.show
import com.ixritix.ps.other.slideInUp

class PlayByPlayBasketball(
    val inPlay: TextView,
    val inPlayLayout: RelativeLayout
) {
    /**
     * Set the first time the layout is shown. After that, a playing game with no description calls
     * hide instead of gone.
     */
    private var isEverShown: Boolean = false

    init {
        inPlay.setFixedTextSizeByScaledRatio(20F, 14F)
    }
    fun showSingleGameData(data: GetSingleGameListener.SingleGameViewData) {
        val pbp = data.pbp
        if (pbp == null ||
            pbp.isEmpty() ||
            data.ss == GameStatus.COMPLETED.status) {
            if (isEverShown && data.ss == GameStatus.PLAYING.status) {
                inPlayLayout.hide()
            } else {
                inPlayLayout.gone()
            }
            return
        }
        isEverShown = true
        inPlayLayout.show()
        // Only a changed description is written, so repeated updates with the same text do not
        // replay the slide-in.
        if (inPlay.text != data.pbp) {
            val pbpForInPlay = data.pbp
            if (pbpForInPlay != null && pbpForInPlay.isNotEmpty() && pbpForInPlay != "&nbsp;") {
                inPlay.text = data.pbp
                inPlay.slideInUp()
            } else if (pbp.isEmpty() && data.ss == GameStatus.PLAYING.status) {
                inPlay.text = ""
            } else if (pbp == "&nbsp;") {
                inPlay.text = ""
            }
        }
    }
}
