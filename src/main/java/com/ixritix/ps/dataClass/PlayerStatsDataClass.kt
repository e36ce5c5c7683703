/*
 * Holds one row of an away/home player list and draws it onto a reused list view holder. bind
 * first hides both layouts and the title, and resets the text colour, background and minimum
 * height. sectionKey then picks which layout or title to show and may change the height. After
 * that, the name and score fields are written to both layouts for every key.
 */
package com.ixritix.ps.dataClass

import com.ixritix.ps.R
import com.ixritix.ps.fragment.GamePlayersFragment
import com.ixritix.ps.other.ResourceUtils
import com.ixritix.ps.other.gone
import com.ixritix.ps.other.show
import com.ixritix.ps.other.toDp

data class PlayerStatsDataClass (
    var sectionKey: String,
    var chtAway: String = "",
    var chtHome: String = "",
    var enAway: String = "",
    var enHome: String = "",
    var posAway: String = "",
    var posHome: String = "",
    var scoreAway: Float = 0f,
    var scoreHome: Float = 0f,
    var isScoreHighAway: Boolean = false,
    var isScoreHighHome: Boolean = false,
    var reasonAway: String = "",
    var reasonHome: String = "",
    var resumeAway: String = "",
    var resumeHome: String = "",
    var updatedAt: String = "",
    var minHeight: Int = 0
){

    fun bind(holder: GamePlayersFragment.RecyclerViewDataAdapter.ViewHolder){
        holder.binding.apply {
            llInjuries.gone()
            llLineup.gone()
            tvSectionTitle.gone()
            // Holders are reused, so the colour, background and height set by an earlier row must
            // be reset before the branch below changes them.
            tvSectionTitle.setTextColor(ResourceUtils.getColor(R.color.black_212121))
            rlMain.setBackgroundColor(ResourceUtils.getColor(R.color.white))
            rlMain.minimumHeight = 76.toDp()
            // Each branch returns the title text; keys not listed fall to else, which writes
            // positions but leaves llLineup hidden.
            tvSectionTitle.text = when (sectionKey) {
                "updatedAt" -> {
                    rlMain.minimumHeight = 16.toDp()
                    tvSectionTitle.show()
                    tvSectionTitle.setTextColor(ResourceUtils.getColor(R.color.A6A6A6))
                    "$updatedAt 最後更新"
                }
                "lineup" -> {
                    llLineup.show()
                    // Clears the injury positions so a holder last bound as an injury row keeps no
                    // old text.
                    tvInjuryPosAway.text = ""
                    tvInjuryPosHome.text = ""
                    tvLineupPosAway.text = posAway
                    tvLineupPosHome.text = posHome
                    ""
                }
                "lineupEmpty" -> {
                    tvSectionTitle.show()
                    "尚未公布"
                }
                "injuries" -> {
                    llInjuries.show()
                    tvInjuryPosAway.text = posAway
                    tvInjuryPosHome.text = posHome
                    tvLineupPosAway.text = ""
                    tvLineupPosHome.text = ""
                    // With empty reason and resume this shows a single space.
                    tvInjuriesReasonAndResumeAway.text = "$reasonAway $resumeAway"
                    tvInjuriesReasonAndResumeHome.text = "$reasonHome $resumeHome"
                    ""
                }
                "lineupTitle" -> {
                    tvSectionTitle.show()
                    rlMain.minimumHeight = 40.toDp()
                    "預定先發 / 平均得分"
                }
                "injuriesTitle" -> {
                    rlMain.minimumHeight = 40.toDp()
                    tvSectionTitle.show()
                    "傷兵名單"
                }
                "emptyRow" -> {
                    // minHeight is in dp before toDp converts it, so the row height is set per
                    // item.
                    rlMain.minimumHeight = minHeight.toDp()
                    ""
                }
                "divider" -> {
                    // The white colour set before the branch replaces this drawable when the
                    // holder is next bound.
                    rlMain.background = ResourceUtils.getDrawable(R.drawable.bg_players_divider)
                    rlMain.minimumHeight = 10.toDp()
                    ""
                }
                else -> {
                    tvLineupPosAway.text = posAway
                    tvLineupPosHome.text = posHome
                    ""
                }
            }
            // Both layouts always get names, even the one that stays hidden.
            tvInjuriesChtAway.text = chtAway
            tvInjuriesChtHome.text = chtHome
            tvInjuriesEnAway.text = enAway
            tvInjuriesEnHome.text = enHome
            tvLineupChtAway.text = chtAway
            tvLineupChtHome.text = chtHome
            tvLineupEnAway.text = enAway
            tvLineupEnHome.text = enHome
            // Float.toString keeps a decimal, so 12f shows as "12.0" and 12.5f as "12.5".
            tvLineupScoreAway.text = scoreAway.toString()
            tvLineupScoreHome.text = scoreHome.toString()
        }
    }
}
