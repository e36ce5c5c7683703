/*
 * Drives a hockey scoreboard built on the basketball scoreboard binding, with six period columns
 * per row. The constructor hides the first three columns, so periods 1 to 3 fill the last three.
 * Each showSingleGameData call either hides the whole table (preview or postponed games) or
 * rebuilds names, totals, period cells and borders from the given data. From period 4 on, the
 * columns scroll: each one reads a later slot of periodHeaderText and of the score arrays, and
 * columns 2 and then 1 are revealed. The per-column TextView arrays are collected once in init and
 * reused by every later call.
 */
package com.ixritix.ps.fragment.fragmentClasses.gameLiveFragment

import android.graphics.Color
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.widget.RelativeLayout
import android.widget.TextView
import com.ixritix.ps.R
import com.ixritix.ps.databinding.GameLiveScoreboardBasketballBinding
import com.ixritix.ps.enums.AllianceEnum
import com.ixritix.ps.enums.GameStatus
import com.ixritix.ps.listener.GetSingleGameListener
import com.ixritix.ps.other.addPrefixArray
import com.ixritix.ps.other.gone
import com.ixritix.ps.other.hide
import com.ixritix.ps.other.setFixedTextSizeByScaledRatio
import com.ixritix.ps.other.show
import com.ixritix.ps.other.toDp
import java.util.regex.Pattern
import org.json.JSONException

class ScoreboardHockey(private val allianceid: Int,
                       private val tlScoreBoard: RelativeLayout,
                       private val bindingScoreboard: GameLiveScoreboardBasketballBinding) {
    /**
     * One span instance is reused by formatPp for every PP match, on a new SpannableStringBuilder
     * each call.
     */
    private val powerPlayColor = ForegroundColorSpan(Color.parseColor("#FF0000"))
    /**
     * Column headers indexed by display slot. With periods 1 to 3, column i shows slot i; a period
     * number p of 4 or more shifts every column by p − 3. The three leading blanks pad slots 0 to
     * 2, and eight slots reach period 5, where column 5 reads slot 7, SO.
     */
    val periodHeaderText =
        arrayOf<String>("", "", "", "1", "2", "3", "OT", "SO")
    /**
     * Index i of these three arrays is the same column in the header, away and home rows; each
     * holds six views.
     */
    lateinit var headerPeriods: Array<TextView>
    lateinit var awayPeriods: Array<TextView>
    lateinit var homePeriods: Array<TextView>

    init {
        headerPeriods = arrayOf(bindingScoreboard.sbHeaderPeriod1, bindingScoreboard.sbHeaderPeriod2, bindingScoreboard.sbHeaderPeriod3,
            bindingScoreboard.sbHeaderPeriod4, bindingScoreboard.sbHeaderPeriod5, bindingScoreboard.sbHeaderPeriod6)
        awayPeriods = arrayOf(bindingScoreboard.sbAwayPeriod1, bindingScoreboard.sbAwayPeriod2, bindingScoreboard.sbAwayPeriod3,
            bindingScoreboard.sbAwayPeriod4, bindingScoreboard.sbAwayPeriod5, bindingScoreboard.sbAwayPeriod6)
        homePeriods = arrayOf(bindingScoreboard.sbHomePeriod1, bindingScoreboard.sbHomePeriod2, bindingScoreboard.sbHomePeriod3,
            bindingScoreboard.sbHomePeriod4, bindingScoreboard.sbHomePeriod5, bindingScoreboard.sbHomePeriod6)
        // Text sizes are fixed once here; generateScoreboard only changes text, backgrounds and
        // the last column's width.
        for (i in 0 until 6) {
            awayPeriods[i].setFixedTextSizeByScaledRatio(18.0f, 16.0f)
            homePeriods[i].setFixedTextSizeByScaledRatio(18.0f, 16.0f)
        }

        // Columns 0 to 2 start hidden. generateScoreboard reveals column 2 from period 4 and
        // column 1 from period 5, and nothing in this class hides them again.
        for (i in 0 until 3) {
            headerPeriods[i].hide()
            awayPeriods[i].hide()
            homePeriods[i].hide()
        }
        bindingScoreboard.sbAwayTotal.setFixedTextSizeByScaledRatio(20.0f, 16.0f, true)
        bindingScoreboard.sbHomeTotal.setFixedTextSizeByScaledRatio(20.0f, 16.0f, true)

        // This class never fills the sum and difference rows of the shared layout, so they are
        // removed from the layout.
        bindingScoreboard.tlScoreBoardSum.gone()
        bindingScoreboard.tlScoreBoardDiff.gone()

        // KHL特別處理
        if (allianceid == AllianceEnum.KHL.aid) {
            bindingScoreboard.tvKhlNoOt.setFixedTextSizeByScaledRatio(18.0f, 14.0f)
            bindingScoreboard.tvKhlNoOt.show()
        } else {
            bindingScoreboard.tvKhlNoOt.gone()
        }
    }

    /**
     * Hides the whole table without touching its contents; the next showSingleGameData for a game
     * that is not in preview or postponed shows it again.
     */
    fun hide() {
        tlScoreBoard.gone()
    }

    fun showSingleGameData(data: GetSingleGameListener.SingleGameViewData) {
        // Preview and postponed games are not drawn, so the table is removed instead of rebuilt;
        // any other status redraws everything from data.
        if (data.ss == GameStatus.PREVIEW.status || data.ss == GameStatus.POSTPONED.status) {
            tlScoreBoard.gone()
        } else {
            tlScoreBoard.show()
            generateScoreboard(data)
        }
    }


    /**
     * Wraps originalText and colors every literal "PP" red, including any inside the team name
     * itself; text without a match comes back unstyled.
     */
    private fun formatPp(originalText: String): SpannableStringBuilder {
        val spannableString = SpannableStringBuilder(originalText)
        val pattern = Pattern.compile("PP")
        val matcher = pattern.matcher(originalText)
        while (matcher.find()) {
            val startIndex = matcher.start()
            val endIndex = matcher.end()
            spannableString.setSpan(powerPlayColor, startIndex, endIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        return spannableString
    }

    private fun generateScoreboard(data: GetSingleGameListener.SingleGameViewData) {
        // The three blank entries passed here mirror the three blank headers in periodHeaderText,
        // so one displayIndex selects both the header and the score.
        val ascoreboard = data.ascoreboard.addPrefixArray(arrayOf<Any>("", "", ""))
        val hscoreboard = data.hscoreboard.addPrefixArray(arrayOf<Any>("", "", ""))

        bindingScoreboard.sbAwayTeamName.text = data.aname
        bindingScoreboard.sbHomeTeamName.text = data.hname
        // Names were just reset to plain text, so a marker from an earlier call disappears. The PP
        // marker is drawn only while playing and on at most one side: if both flags are true, only
        // the away name gets it.
        if (data.ss == GameStatus.PLAYING.status) {
            if (data.ppAway == true) {
                bindingScoreboard.sbAwayTeamName.text = formatPp("${data.aname} PP")
            } else if (data.ppHome == true) {
                bindingScoreboard.sbHomeTeamName.text = formatPp("${data.hname} PP")
            }
        }

        bindingScoreboard.sbAwayTotal.text = data.ascore.toString()
        bindingScoreboard.sbHomeTotal.text = data.hscore.toString()

        // The SO column (column 5 from period 5 on) is widened to 40dp. The away cell's
        // LayoutParams object is changed and then assigned to all three column-5 views, so they
        // share one instance, and nothing here narrows it again.
        if (data.period_number >= 5) {
            val layoutParams = awayPeriods[5].layoutParams
            layoutParams.width = 40.toDp()
            headerPeriods[5].layoutParams = layoutParams// SO 加寬
            awayPeriods[5].layoutParams = layoutParams
            homePeriods[5].layoutParams = layoutParams
        }

        try {
            // For each of the six columns, reveals the extra columns, picks the display slot and
            // writes the header and scores. Example: at period 5, displayIndex = 2 + i, so columns
            // 1 to 5 show 1, 2, 3, OT and SO.
            for (i in 0 until 6) {
                // 顯示場次
                if (data.period_number >= 4 && i >= 3) {
                    headerPeriods[2].show()
                    awayPeriods[2].show()
                    homePeriods[2].show()
                }
                if (data.period_number >= 5 && i >= 4) {
                    headerPeriods[1].show()
                    awayPeriods[1].show()
                    homePeriods[1].show()
                }

                // 取得滾動要顯示的場次index
                val displayIndex =
                    if (data.period_number <= 3 || data.period_number < 4) i else data.period_number - 3 + i
                headerPeriods[i].text = periodHeaderText[displayIndex]

                // 更新比分
                if (ascoreboard.length() > displayIndex) {
                    // A cell is written only when the array reaches displayIndex and get returns a
                    // non-null value; otherwise the cell keeps its text from the previous call.
                    ascoreboard.get(displayIndex)?.let {
                        awayPeriods[i].text = it.toString()
                        // 第5節時最後一格附加進球數
                        if (data.period_number == 5 && i == 5) {
                            // At period 5, column 5 holds the SO slot and also shows goals: entry
                            // 1 with goalsAway 3 gives "1(3)".
                            awayPeriods[i].text = "$it(${data.goalsAway})"
                        }
                    }
                }
                if (hscoreboard.length() > displayIndex) {
                    hscoreboard.get(displayIndex)?.let {
                        homePeriods[i].text = it.toString()
                        // 第5節時最後一格附加進球數
                        if (data.period_number == 5 && i == 5) {
                            homePeriods[i].text = "$it(${data.goalsHome})"
                        }
                    }
                }
            }
            // Check playing period
            setPlayingPeriodBackground(data.ss, data.period_number)
            // This must run after setPlayingPeriodBackground, which has just reset these columns.
            // The leftmost visible score column (3, 2 or 1 for periods up to 3, period 4, and
            // period 5 or later) then gets the first-period border. Period 1 always gets the
            // focused form of it, whatever the status.
            when {
                data.period_number <= 3 -> {
                    if (data.period_number == 1) {
                        awayPeriods[3].setBackgroundResource(R.drawable.bg_scoreboard_boarder_first_period_score_focus)
                        homePeriods[3].setBackgroundResource(R.drawable.bg_scoreboard_boarder_first_period_score_focus)
                    } else {
                        awayPeriods[3].setBackgroundResource(R.drawable.bg_scoreboard_boarder_first_period_score)
                        homePeriods[3].setBackgroundResource(R.drawable.bg_scoreboard_boarder_first_period_score)
                    }
                }
                data.period_number == 4 -> {
                    awayPeriods[2].setBackgroundResource(R.drawable.bg_scoreboard_boarder_first_period_score)
                    homePeriods[2].setBackgroundResource(R.drawable.bg_scoreboard_boarder_first_period_score)
                }
                data.period_number >= 5 -> {
                    awayPeriods[1].setBackgroundResource(R.drawable.bg_scoreboard_boarder_first_period_score)
                    homePeriods[1].setBackgroundResource(R.drawable.bg_scoreboard_boarder_first_period_score)
                }
            }
        } catch (e: JSONException) {
            // JSONException comes from reading the score arrays, and IndexOutOfBoundsException
            // from column or slot indexes past an array. In both cases the cells after the failing
            // step keep their previous state.
            e.printStackTrace()
        } catch (e: IndexOutOfBoundsException) {
            e.printStackTrace()
        }
    }

    /**
     * For periods 1 to 3, only columns 3 to 5 are reset, and column periodNumber + 2 is focused
     * while playing (period 2 gives column 4). From period 4 every column is reset, and only
     * column 5, which then shows OT or SO, can be focused.
     */
    private fun setPlayingPeriodBackground(status: Int, periodNumber: Int) {
        val isPlaying = status == GameStatus.PLAYING.status

        if (periodNumber <= 3)
            for (i in 3 until 6)
                setIsPeriodPlayingBackground(awayPeriods[i], homePeriods[i], isPlaying && i == periodNumber + 2)
         else {
            for (i in 0 until 5)
                setIsPeriodPlayingBackground(awayPeriods[i], homePeriods[i], false)
            setIsPeriodPlayingBackground(awayPeriods[5], homePeriods[5], isPlaying)
        }
    }

    /**
     * Applies the same border to an away and home pair: the focus drawable when isPlaying, the
     * plain one otherwise.
     */
    private fun setIsPeriodPlayingBackground(away: TextView, home: TextView, isPlaying: Boolean) {
        val boarderId = if (isPlaying) R.drawable.bg_scoreboard_boarder_period_score_focus else R.drawable.bg_scoreboard_boarder_period_score
        away.setBackgroundResource(boarderId)
        home.setBackgroundResource(boarderId)
    }
}
