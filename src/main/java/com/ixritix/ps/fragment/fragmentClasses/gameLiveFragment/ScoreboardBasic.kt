/*
 * Drives a six-column basketball scoreboard: showSingleGameData hides the board for preview or
 * postponed games and otherwise fills team names, totals and per-period scores. Column i of
 * headerPeriods, awayPeriods and homePeriods always shows the same period, chosen by one index
 * into periodHeaderText and the prefixed score arrays. In regular time columns 2 to 5 carry
 * periods 1 to 4. From overtime the window slides so the latest period sits in column 5. Focus
 * backgrounds are applied first, and then the leftmost visible column's border is overwritten, so
 * that order must be kept.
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

class ScoreboardBasic(private val allianceid: Int, private val tlScoreBoard: RelativeLayout, private val bindingScoreboard: GameLiveScoreboardBasketballBinding){

    /**
     * Indexed by the same i1 as the score arrays: indices 0 and 1 are blank padding, 2 to 5 are
     * periods 1 to 4, and 6 is the first overtime. Since i1 reaches period_number + 1, the table
     * covers period_number up to 11.
     */
    val periodHeaderText =
        arrayOf(
            "",
            "",
            "1",
            "2",
            "3",
            "4",
            "OT",
            "2OT",
            "3OT",
            "4OT",
            "5OT",
            "6OT",
            "7OT"
        )
    /**
     * The three column arrays are parallel: index i in each is the same on-screen column.
     */
    var headerPeriods = arrayOf(
        bindingScoreboard.sbHeaderPeriod1,
        bindingScoreboard.sbHeaderPeriod2,
        bindingScoreboard.sbHeaderPeriod3,
        bindingScoreboard.sbHeaderPeriod4,
        bindingScoreboard.sbHeaderPeriod5,
        bindingScoreboard.sbHeaderPeriod6
    )
    var awayPeriods = arrayOf(
        bindingScoreboard.sbAwayPeriod1,
        bindingScoreboard.sbAwayPeriod2,
        bindingScoreboard.sbAwayPeriod3,
        bindingScoreboard.sbAwayPeriod4,
        bindingScoreboard.sbAwayPeriod5,
        bindingScoreboard.sbAwayPeriod6
    )

    var homePeriods = arrayOf(
        bindingScoreboard.sbHomePeriod1,
        bindingScoreboard.sbHomePeriod2,
        bindingScoreboard.sbHomePeriod3,
        bindingScoreboard.sbHomePeriod4,
        bindingScoreboard.sbHomePeriod5,
        bindingScoreboard.sbHomePeriod6
    )

    /**
     * Only the score cells get fixed sizes; the header cells keep their own. The sum and
     * difference rows are hidden here, and nothing in this class shows them again.
     */
    init {


        for(i in 0 until 6){
            // Fixed text size for period scores
            awayPeriods[i].setFixedTextSizeByScaledRatio(20f, 16f)
            homePeriods[i].setFixedTextSizeByScaledRatio(20f, 16f)
        }

        bindingScoreboard.sbAwayTotal.setFixedTextSizeByScaledRatio(20f, 16f, true)
        bindingScoreboard.sbHomeTotal.setFixedTextSizeByScaledRatio(20f, 16f, true)

        bindingScoreboard.tlScoreBoardSum.gone()
        bindingScoreboard.tlScoreBoardDiff.gone()
    }

    fun hide(){
        tlScoreBoard.gone()
    }


    fun showSingleGameData(data: GetSingleGameListener.SingleGameViewData) {
        // Any status other than preview or postponed, not only playing, shows and rebuilds the
        // board on each call.
        when(data.ss){
            GameStatus.PREVIEW.status,
            GameStatus.POSTPONED.status-> tlScoreBoard.gone()
            else-> {
                tlScoreBoard.show()
                generateScoreboard(data)
            }
        }


    }

    private fun generateScoreboard(data: GetSingleGameListener.SingleGameViewData) {

        // The same index i1 reads the header table and these arrays, so a period's score is looked
        // up at the slot where periodHeaderText names that period (period 1 at index 2).
        val ascoreboard = data.ascoreboard.addPrefixArray(arrayOf<Any>("", ""))
        val hscoreboard = data.hscoreboard.addPrefixArray(arrayOf<Any>("", ""))


        bindingScoreboard.run {
            // Team name
            sbAwayTeamName.text = data.aname
            sbHomeTeamName.text = data.hname
            // Team total score
            sbAwayTotal.text = data.ascore.toString()
            sbHomeTotal.text = data.hscore.toString()


            try {
                // A column's text is only overwritten when the array has a non-null entry at i1;
                // otherwise it keeps what the previous call left there.
                for (i in 0 until 6) {

                    // Overtime columns are shown only once overtime has started
                    if (data.period_number >= 5 && i >= 4) {
                        // These fire on the last loop iterations, so in effect column 1 is shown
                        // from period 5 and column 0 from period 6; this method never hides them
                        // again.
                        headerPeriods[1].show()
                        awayPeriods[1].show()
                        homePeriods[1].show()
                    }
                    if (data.period_number >= 6 && i >= 5) {
                        headerPeriods[0].show()
                        awayPeriods[0].show()
                        homePeriods[0].show()
                    }

                    // In overtime the visible window shifts so the latest period is last
                    val i1 =
                        if (data.period_number >= 5 && data.period_number >= 5) (data.period_number - 4) + i else i
                    // Header: Period status
                    headerPeriods[i].text = periodHeaderText[i1]
                    // away result
                    if (ascoreboard.length() > i1) {
                        ascoreboard.get(i1)?.let {
                            awayPeriods[i].text = it.toString()
                        }
                    }
                    // home result
                    if (hscoreboard.length() > i1) {
                        hscoreboard.get(i1)?.let {
                            homePeriods[i].text = it.toString()
                        }
                    }
                }
                // Set score status
                setPlayingPeriodBackground(data.ss, data.period_number)

                // Update period score background
                if (data.period_number <= 4) {
                    if (data.period_number == 1) {
                        // Period 1
                        awayPeriods[2].setBackgroundResource(R.drawable.bg_scoreboard_boarder_first_period_score_focus)
                        homePeriods[2].setBackgroundResource(R.drawable.bg_scoreboard_boarder_first_period_score_focus)
                    } else {
                        // Period 2~4
                        awayPeriods[2].setBackgroundResource(R.drawable.bg_scoreboard_boarder_first_period_score)
                        homePeriods[2].setBackgroundResource(R.drawable.bg_scoreboard_boarder_first_period_score)
                    }
                } else if (data.period_number == 5) {
                    // First overtime
                    awayPeriods[1].setBackgroundResource(R.drawable.bg_scoreboard_boarder_first_period_score)
                    homePeriods[1].setBackgroundResource(R.drawable.bg_scoreboard_boarder_first_period_score)

                } else if (data.period_number >= 6) {
                    // Second overtime and later
                    awayPeriods[0].setBackgroundResource(R.drawable.bg_scoreboard_boarder_first_period_score)
                    homePeriods[0].setBackgroundResource(R.drawable.bg_scoreboard_boarder_first_period_score)
                }
            } catch (e: JSONException) {
                e.printStackTrace()
            } catch (e2: IndexOutOfBoundsException) {
                e2.printStackTrace()
            }
        }
    }

    /**
     * Example: period 3 while playing focuses column 4, whose header is "3" because i1 equals i in
     * regular time. Any non-playing status clears focus on every column handled.
     */
    private fun setPlayingPeriodBackground(sStatus: Int, currentPeriod: Int) {
        val isPlaying = sStatus == GameStatus.PLAYING.status

        // Period status
        if (currentPeriod <= 4) {
            // Regular periods
            for(i in 2 until 6) {
                setIsPeriodPlayingBackground(
                    awayPeriods[i],
                    homePeriods[i],
                    isPlaying && (i == currentPeriod + 1)
                )
            }
        } else {
            // Overtime: only the last column can be in focus
            for(i in 0 until 5) {
                setIsPeriodPlayingBackground(
                    awayPeriods[i],
                    homePeriods[i],
                    false
                )
            }
            setIsPeriodPlayingBackground(
                awayPeriods[5],
                homePeriods[5],
                isPlaying
            )
        }
    }

    /**
     * Both views receive the same drawable, so the away and home cells of a column always match in
     * focus state.
     */
    private fun setIsPeriodPlayingBackground(
        aState: TextView,
        aPeriod: TextView,
        isPlaying: Boolean) {
        var color = R.drawable.bg_scoreboard_boarder_period_score

        // playing status background
        if (isPlaying) {
            color = R.drawable.bg_scoreboard_boarder_period_score_focus
        }

        aState.setBackgroundResource(color)
        aPeriod.setBackgroundResource(color)
    }
}
