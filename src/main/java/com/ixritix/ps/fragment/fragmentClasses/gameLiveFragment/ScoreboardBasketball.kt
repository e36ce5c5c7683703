/*
 * Renders a basketball live scoreboard from one game snapshot. showSingleGameData hides the board
 * for preview or postponed games; otherwise generateScoreboard fills in the names, totals, sum and
 * margin, then maps up to six period columns onto the score lists. Two empty entries are put in
 * front of those lists, so a list index and a periodHeaderText index mean the same period, with
 * the first period at index 2. In overtime the columns slide so the current period sits in the
 * last column, and the helpers then set which cell is highlighted as in play and which gets the
 * first-period border.
 */
package com.ixritix.ps.fragment.fragmentClasses.gameLiveFragment

import android.widget.RelativeLayout
import android.widget.TextView
import com.ixritix.ps.R
import com.ixritix.ps.databinding.GameLiveScoreboardBasketballBinding
import com.ixritix.ps.enums.GameStatus
import com.ixritix.ps.listener.GetSingleGameListener
import com.ixritix.ps.other.addPrefixArray
import com.ixritix.ps.other.gone
import com.ixritix.ps.other.setFixedTextSizeByScaledRatio
import com.ixritix.ps.other.show
import org.json.JSONException

class ScoreboardBasketball(
    private val allianceid: Int,
    private val tlScoreBoard: RelativeLayout,
    private val bindingScoreboard: GameLiveScoreboardBasketballBinding,
) {
    /**
     * Indexes match the padded score lists: 0 and 1 are blank padding, 2 to 5 are regulation
     * periods 1 to 4, and 6 onward are overtimes.
     */
    val periodHeaderText: Array<String> =
        arrayOf("", "", "1", "2", "3", "4", "OT", "2OT", "3OT", "4OT", "5OT", "6OT", "7OT")

    /**
     * The three arrays run in parallel: position i in each is the same column of header, away
     * score and home score.
     */
    var headerPeriods: Array<TextView> = arrayOf(
        bindingScoreboard.sbHeaderPeriod1, bindingScoreboard.sbHeaderPeriod2,
        bindingScoreboard.sbHeaderPeriod3, bindingScoreboard.sbHeaderPeriod4,
        bindingScoreboard.sbHeaderPeriod5, bindingScoreboard.sbHeaderPeriod6
    )
    var awayPeriods: Array<TextView> = arrayOf(
        bindingScoreboard.sbAwayPeriod1, bindingScoreboard.sbAwayPeriod2,
        bindingScoreboard.sbAwayPeriod3, bindingScoreboard.sbAwayPeriod4,
        bindingScoreboard.sbAwayPeriod5, bindingScoreboard.sbAwayPeriod6
    )
    var homePeriods: Array<TextView> = arrayOf(
        bindingScoreboard.sbHomePeriod1, bindingScoreboard.sbHomePeriod2,
        bindingScoreboard.sbHomePeriod3, bindingScoreboard.sbHomePeriod4,
        bindingScoreboard.sbHomePeriod5, bindingScoreboard.sbHomePeriod6
    )

    /**
     * Gives every score, total, sum and margin view the same fixed text sizing once, so later
     * updates change only text and backgrounds.
     */
    init {
        for (i in 0..5) {
            awayPeriods[i].setFixedTextSizeByScaledRatio(20F, 16F)
            homePeriods[i].setFixedTextSizeByScaledRatio(20F, 16F)
        }
        bindingScoreboard.run {
            sbAwayTotal.setFixedTextSizeByScaledRatio(20F, 16F)
            sbHomeTotal.setFixedTextSizeByScaledRatio(20F, 16F)
            sbSum.setFixedTextSizeByScaledRatio(20F, 16F)
            tvScoreboardDiffValue.setFixedTextSizeByScaledRatio(20F, 16F)
        }
    }

    fun hide() {
        tlScoreBoard.gone()
    }

    /**
     * Any other status, including a finished game, shows the board and redraws it in full.
     */
    fun showSingleGameData(data: GetSingleGameListener.SingleGameViewData) {
        when (data.ss == GameStatus.PREVIEW.status || data.ss == GameStatus.POSTPONED.status) {
            true -> tlScoreBoard.gone()
            else -> {
                tlScoreBoard.show()
                generateScoreboard(data)
            }
        }
    }

    private fun generateScoreboard(data: GetSingleGameListener.SingleGameViewData) {
        // The two blanks in front move period 1 to index 2, which matches periodHeaderText and the
        // regulation column layout.
        val ascoreboard = data.ascoreboard.addPrefixArray(arrayOf<Any>("", ""))
        val hscoreboard = data.hscoreboard.addPrefixArray(arrayOf<Any>("", ""))
        bindingScoreboard.run {
            sbAwayTeamName.text = data.aname
            sbHomeTeamName.text = data.hname
            sbAwayTotal.text = "${data.ascore}"
            sbHomeTotal.text = "${data.hscore}"
            sbSum.text = "${data.ascore + data.hscore}"
            // The margin shown is always the positive difference, the label text picked tells
            // which side leads, and a tie hides the number.
            if (data.ascore > data.hscore) {
                tvScoreboardDiffCht.text = "\u5ba2\u8d0f"
                tvScoreboardDiffValue.text = "${data.ascore - data.hscore}"
                tvScoreboardDiffValue.show()
            } else if (data.hscore > data.ascore) {
                tvScoreboardDiffCht.text = "\u4e3b\u8d0f "
                tvScoreboardDiffValue.text = "${data.hscore - data.ascore}"
                tvScoreboardDiffValue.show()
            } else {
                tvScoreboardDiffCht.text = "\u5e73\u624b"
                tvScoreboardDiffValue.gone()
            }
        }

        try {
            for (i in 0..5) {
                // Once the game is in overtime the left columns are made visible; this method
                // never hides them again.
                if (data.period_number >= 5 && i >= 4) {
                    headerPeriods[1].show()
                    awayPeriods[1].show()
                    homePeriods[1].show()
                }
                if (data.period_number >= 6 && i >= 5) {
                    headerPeriods[0].show()
                    awayPeriods[0].show()
                    homePeriods[0].show()
                }
                // From overtime on, the six columns shift to end at the current period
                val index: Int = if (data.period_number >= 5) data.period_number - 4 + i else i
                // Period 6 gives an offset of 2, so columns 0 to 5 read headers 1, 2, 3, 4, OT,
                // 2OT and column 5 holds the current period; in regulation the offset is 0 and
                // columns 0 and 1 get blank headers.
                headerPeriods[i].text = periodHeaderText[index]
                // A score list shorter than index, or a null entry, leaves the cell with the text
                // it held before.
                if (ascoreboard.length() > index) {
                    ascoreboard[index]?.let { awayPeriods[i].text = it.toString() }
                }
                if (hscoreboard.length() > index) {
                    hscoreboard[index]?.let { homePeriods[i].text = it.toString() }
                }
            }
            // Runs after the loop, so the first-period border set below overrides the background
            // it gives the leftmost visible score column.
            setPlayingPeriodBackground(data.ss, data.period_number)
            // The leftmost visible score column gets the first-period border; in period 1 the
            // focused variant is used whether or not the game is playing.
            if (data.period_number <= 4) {
                if (data.period_number == 1) {
                    awayPeriods[2].setBackgroundResource(R.drawable.bg_scoreboard_boarder_first_period_score_focus)
                    homePeriods[2].setBackgroundResource(R.drawable.bg_scoreboard_boarder_first_period_score_focus)
                } else {
                    awayPeriods[2].setBackgroundResource(R.drawable.bg_scoreboard_boarder_first_period_score)
                    homePeriods[2].setBackgroundResource(R.drawable.bg_scoreboard_boarder_first_period_score)
                }
            } else if (data.period_number == 5) {
                awayPeriods[1].setBackgroundResource(R.drawable.bg_scoreboard_boarder_first_period_score)
                homePeriods[1].setBackgroundResource(R.drawable.bg_scoreboard_boarder_first_period_score)
            } else if (data.period_number >= 6) {
                awayPeriods[0].setBackgroundResource(R.drawable.bg_scoreboard_boarder_first_period_score)
                homePeriods[0].setBackgroundResource(R.drawable.bg_scoreboard_boarder_first_period_score)
            }
        } catch (e: JSONException) {
            e.printStackTrace()
        } catch (e: IndexOutOfBoundsException) {
            e.printStackTrace()
        }
    }

    /**
     * In regulation, period p sits in column p+1, so period 3 highlights only column 4, and only
     * while playing; in overtime the current period is always column 5, so only that column can be
     * highlighted.
     */
    private fun setPlayingPeriodBackground(status: Int, periodNumber: Int) {
        val isPlaying = status == GameStatus.PLAYING.status
        if (periodNumber <= 4) {
            for (i in 2..5) {
                setIsPeriodPlayingBackground(
                    awayPeriods[i], homePeriods[i],
                    isPlaying && i == periodNumber + 1
                )
            }
        } else {
            for (i in 0..4) {
                setIsPeriodPlayingBackground(awayPeriods[i], homePeriods[i], false)
            }
            setIsPeriodPlayingBackground(awayPeriods[5], homePeriods[5], isPlaying)
        }
    }

    /**
     * Both team cells of one column always get the same background.
     */
    private fun setIsPeriodPlayingBackground(away: TextView, home: TextView, isPlaying: Boolean) {
        if (isPlaying) {
            away.setBackgroundResource(R.drawable.bg_scoreboard_boarder_period_score_focus)
            home.setBackgroundResource(R.drawable.bg_scoreboard_boarder_period_score_focus)
        } else {
            away.setBackgroundResource(R.drawable.bg_scoreboard_boarder_period_score)
            home.setBackgroundResource(R.drawable.bg_scoreboard_boarder_period_score)
        }
    }
}
