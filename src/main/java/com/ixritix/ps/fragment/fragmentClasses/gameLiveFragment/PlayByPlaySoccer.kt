/*
 * Copies each game update's play-by-play description into one text view. The layout is shown while
 * the game is playing, and only changed text is animated.
 */
package com.ixritix.ps.fragment.fragmentClasses.gameLiveFragment

import android.widget.RelativeLayout
import android.widget.TextView
import com.ixritix.ps.enums.GameStatus
import com.ixritix.ps.listener.GetSingleGameListener
import com.ixritix.ps.other.setFixedTextSizeByScaledRatio
import com.ixritix.ps.other.show
import com.ixritix.ps.other.slideInUp

class PlayByPlaySoccer(val inPlay: TextView, val inPlayLayout: RelativeLayout) {

    private var isEverShown : Boolean = false

    init {
        inPlay.setFixedTextSizeByScaledRatio(20F, 14F)
    }

    fun showSingleGameData(data: GetSingleGameListener.SingleGameViewData) {
        isEverShown = true
        // This class never hides the layout, so once shown it stays visible after play stops.
        if (data.ss == GameStatus.PLAYING.status) {
            inPlayLayout.show()
        }
        // Comparing first keeps identical updates from replaying the slide-in animation.
        if (inPlay.text != data.pbp) {
            // Null, empty and the literal "&nbsp;" all clear the text without animation.
            if (data.pbp != null && (data.pbp?.isNotEmpty() == true) && data.pbp != "&nbsp;") {
                inPlay.text = data.pbp
                inPlay.slideInUp()
            } else {
                inPlay.text = ""
            }
        }
    }
}
