/*
 * Controls a pair of text views that name the team ahead and show a matching line of text. set
 * chooses by the raw status code whether to fill them. hide empties and hides them, and goneAhead
 * only calls gone on them.
 */
package com.ixritix.ps.fragment.fragmentClasses.gameLiveFragment

import android.widget.TextView
import com.ixritix.ps.enums.AllianceEnum
import com.ixritix.ps.other.gone
import com.ixritix.ps.other.hide
import com.ixritix.ps.other.show

class OddsSection(
    val allianceid: Int,
    val tvWinTeam: TextView,
    val tvDes: TextView,
    val homeName: String,
    val awayName: String,
) {

    fun set(
        status: Int,
        aheadWinner: Int,
        aheadHome: String,
        aheadAway: String,
    ) {
        when (status) {
            // Codes 0, 2 and 6 fill the views. Codes 1 and 5 empty them. Any other code changes
            // nothing.
            0, 2, 6 -> {
                showAhead(
                    aheadWinner = aheadWinner,
                    aheadHome = aheadHome,
                    aheadAway = aheadAway
                )
            }
            1, 5 -> {
                if (AllianceEnum.isBaseball(allianceid)) {
                    hideAhead()
                } else {
                    hideAhead()
                }
            }
        }
    }

    fun hide() {
        hideAhead()
    }

    /**
     * Unlike hideAhead, this keeps the current text in both views.
     */
    fun goneAhead() {
        tvWinTeam.gone()
        tvDes.gone()
    }

    private fun showAhead(
        aheadWinner: Int,
        aheadHome: String,
        aheadAway: String,
    ) {
        tvWinTeam.show()
        tvDes.show()
        // aheadWinner 1 picks the home side and 2 the away side. Any other value leaves the views
        // shown with their previous text.
        when (aheadWinner) {
            1 -> {
                tvWinTeam.text = homeName
                tvDes.text = aheadHome

            }

            2 -> {
                tvWinTeam.text = awayName
                tvDes.text = aheadAway
            }
        }
    }

    private fun hideAhead() {
        tvWinTeam.hide()
        tvDes.hide()
        tvWinTeam.text = ""
        tvDes.text = ""
    }


}
