/*
 * Renders the header of a soccer game detail screen from one status code plus scores, period,
 * clock and note. A SingleGameViewData passed to showSingleGameData is flattened into setInfo's
 * arguments. setInfo decides between the layout used before kickoff and the one used from kickoff
 * on. The two private helpers toggle the start-time label, the team arrows, the border under
 * rlTeams and the margin under rlVs. They share one mutable rlVsParams instance.
 */
package com.ixritix.ps.fragment.fragmentClasses.gameLiveFragment

import android.widget.RelativeLayout
import com.ixritix.ps.R
import com.ixritix.ps.databinding.FragmentGameDetailSoccerBinding
import com.ixritix.ps.enums.GameStatus
import com.ixritix.ps.listener.GetSingleGameListener
import com.ixritix.ps.other.gone
import com.ixritix.ps.other.hide
import com.ixritix.ps.other.setFixedTextSizeByScaledRatio
import com.ixritix.ps.other.show
import com.ixritix.ps.other.toDp
import com.ixritix.ps.other.toGameStatus

class GameInfoBoardSoccer(
    val bindingMain: FragmentGameDetailSoccerBinding,
    val gameTime: String,
) {

    /**
     * Taken from rlVs once. A parent other than RelativeLayout makes this cast throw. It is edited
     * in place by each helper and then set back on rlVs to apply the margin.
     */
    var rlVsParams: RelativeLayout.LayoutParams = bindingMain.rlVs.layoutParams as RelativeLayout.LayoutParams

    init {
        bindingMain.tvStatus.setFixedTextSizeByScaledRatio(20f, 16f)
        bindingMain.tvTimeremaining.setFixedTextSizeByScaledRatio(20f, 16f)

        bindingMain.tvNote.setFixedTextSizeByScaledRatio(18f, 16f)
    }

    private fun teamVsBeforeGame() {
        bindingMain.tvGameStartTime.text = gameTime
        bindingMain.tvGameStartTime.show()
        bindingMain.imageTeamLeftArrow.hide()
        bindingMain.imageTeamRightArrow.hide()
        // Passing 0 drops any background, undoing the border drawable added in teamVsAfterGame.
        bindingMain.rlTeams.setBackgroundResource(0)
        rlVsParams.bottomMargin = 20.toDp()
        bindingMain.rlVs.layoutParams = rlVsParams
    }

    private fun teamVsAfterGame() {
        bindingMain.tvGameStartTime.gone()
        bindingMain.imageTeamLeftArrow.show()
        bindingMain.imageTeamRightArrow.show()
        bindingMain.rlTeams.setBackgroundResource(R.drawable.bg_border_bottom_e0e0e0_1dp)
        rlVsParams.bottomMargin = 12.toDp()
        bindingMain.rlVs.layoutParams = rlVsParams
    }

    fun setInfo(
        status: Int,
        gamePeriod: String,
        ascore: Int,
        hscore: Int,
        timeRemaining: String,
        note: String,
    ) {

        val status = status.toGameStatus()
        bindingMain.apply {

            // Other statuses fall into the empty else branch, so the board stays exactly as the
            // previous call left it.
            when (status) {
                // Both scores are shown and written with toString; for example, 2 and 1 display as
                // "2" and "1". The note row is toggled only inside PLAYING, so a finished game
                // keeps the last note state.
                GameStatus.PLAYING, GameStatus.COMPLETED, GameStatus.COMPLETED_EARLY -> {
                    teamVsAfterGame()
                    bindingMain.rlScores.show()
                    if (status == GameStatus.COMPLETED || status == GameStatus.COMPLETED_EARLY) {
                        tvStatus.text = status.description
                        tvTimeremaining.gone()
                    }
                    if (status == GameStatus.PLAYING) {
                        tvTimeremaining.show()
                        bindingMain.tvTimeremaining.text = timeRemaining
                        tvStatus.text = gamePeriod
                        // With no note, the row is removed rather than left empty.
                        if (note.isEmpty()) {
                            rlNote.gone()
                        } else {
                            rlNote.show()
                            tvNote.text = note
                        }
                    }
                    tvAwayScore.text = ascore.toString()
                    tvHomeScore.text = hscore.toString()
                }
                // The score row is hidden and both scores blanked. tvStatus changes only for
                // POSTPONED; PREVIEW and RESERVED leave the earlier text.
                GameStatus.PREVIEW, GameStatus.POSTPONED, GameStatus.RESERVED -> {
                    teamVsBeforeGame()
                    bindingMain.rlScores.gone()
                    if (status == GameStatus.POSTPONED) {
                        tvStatus.text = status.description
                    }
                    tvAwayScore.text = ""
                    tvHomeScore.text = ""
                }
                else -> {
                }
            }
        }
    }

    /**
     * The ss field is the raw status integer that setInfo turns into a GameStatus.
     */
    fun showSingleGameData(data: GetSingleGameListener.SingleGameViewData) {
        val status = data.ss
        val gamePeriod = data.game_period
        val ascore = data.ascore
        val hscore = data.hscore
        val timeRemaining = data.time_remaining
        val note = data.note
        setInfo(
            status = status,
            gamePeriod = gamePeriod,
            ascore = ascore,
            hscore = hscore,
            timeRemaining = timeRemaining,
            note = note,
        )
    }
}
