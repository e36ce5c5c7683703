/*
 * Manages the play-by-play row of a baseball game screen. It can show, hide or call gone on the
 * row, put a fixed message in it, or replace its text with a new play, animating each change.
 */
package com.ixritix.ps.fragment.fragmentClasses.gameLiveFragment

import com.ixritix.ps.databinding.FragmentGameDetailBaseballBinding
import com.ixritix.ps.other.gone
import com.ixritix.ps.other.hide
import com.ixritix.ps.other.setFixedTextSizeByScaledRatio
import com.ixritix.ps.other.show
import com.ixritix.ps.other.slideInUp

class PlayByPlayBaseball(
    val bindingMain: FragmentGameDetailBaseballBinding,
) {

    init {
        bindingMain.tvPbp.setFixedTextSizeByScaledRatio(20f, 14f)
    }

    fun hide() {
        bindingMain.pbpLayout.hide()
    }

    fun show() {
        bindingMain.pbpLayout.show()
    }

    fun gone() {
        bindingMain.pbpLayout.gone()
    }

    fun setShowIsRaining() {
        show()
        bindingMain.tvPbp.apply {
            // The message is set without checking tvPbp's current text, so it replaces any play
            // shown before.
            text = "因雨暫停中"
            show()
        }
    }

    fun showSingleGameData(pbp: String?) {
        // The value "keep", null and the literal string "null" all leave the current text alone. A
        // value equal to the current text is skipped, so slideInUp runs only when the text
        // changes.
        if (pbp != "keep" && pbp != null && pbp != "null") {
            bindingMain.apply {
                if (tvPbp.text != pbp) {
                    tvPbp.text = pbp
                    tvPbp.slideInUp()
                }
            }
        }
    }
}
