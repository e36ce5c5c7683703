/*
 * Fills a four-column soccer scoreboard with the away and home scores for each period. The column
 * views are collected and sized once in init. Each showSingleGameData call hides the table for
 * preview or postponed games; otherwise it shows the table and rewrites the names and all four
 * score cells. No column is ever hidden or scrolled.
 */
package com.ixritix.ps.fragment.fragmentClasses.gameLiveFragment

import android.widget.RelativeLayout
import android.widget.TextView
import com.ixritix.ps.databinding.GameLiveScoreboardSoccerBinding
import com.ixritix.ps.enums.GameStatus
import com.ixritix.ps.listener.GetSingleGameListener
import com.ixritix.ps.other.gone
import com.ixritix.ps.other.setFixedTextSizeByScaledRatio
import com.ixritix.ps.other.show
import org.json.JSONException

class ScoreboardSoccer(
    private val tlScoreBoard: RelativeLayout,
    private val bindingScoreboard: GameLiveScoreboardSoccerBinding
) {
    /**
     * Index i is the same column in the header, away and home rows; each holds four views. This
     * class only collects headerPeriods and never writes to it.
     */
    lateinit var headerPeriods: Array<TextView>
    lateinit var awayPeriods: Array<TextView>
    lateinit var homePeriods: Array<TextView>

    init {
        headerPeriods =
            arrayOf(bindingScoreboard.sbHeaderPeriod1, bindingScoreboard.sbHeaderPeriod2, bindingScoreboard.sbHeaderPeriod3,
                bindingScoreboard.sbHeaderPeriod4)
        awayPeriods = arrayOf(bindingScoreboard.sbAwayPeriod1, bindingScoreboard.sbAwayPeriod2, bindingScoreboard.sbAwayPeriod3,
            bindingScoreboard.sbAwayPeriod4)
        homePeriods = arrayOf(bindingScoreboard.sbHomePeriod1, bindingScoreboard.sbHomePeriod2, bindingScoreboard.sbHomePeriod3,
            bindingScoreboard.sbHomePeriod4)
        for (i in 0 until 4) {
            awayPeriods[i].setFixedTextSizeByScaledRatio(20.0f, 16.0f)
            homePeriods[i].setFixedTextSizeByScaledRatio(20.0f, 16.0f)
        }
    }

    fun hide() {
        tlScoreBoard.gone()
    }

    /**
     * Preview and postponed games are not drawn, so the table is removed; any other status shows
     * it and rebuilds its cells.
     */
    fun showSingleGameData(data: GetSingleGameListener.SingleGameViewData) {
        if (data.ss == GameStatus.PREVIEW.status || data.ss == GameStatus.POSTPONED.status) {
            tlScoreBoard.gone()
        } else {
            tlScoreBoard.show()
            generateScoreboard(data)
        }
    }

    private fun generateScoreboard(data: GetSingleGameListener.SingleGameViewData) {
        try {
            // Names are cut to their first three characters; shorter names are shown whole.
            bindingScoreboard.sbAwayTeamName.text = data.aname.take(3)
            bindingScoreboard.sbHomeTeamName.text = data.hname.take(3)

            val ascoreboard = data.ascoreboard
            val hscoreboard = data.hscoreboard
            // Column i reads entry i directly, with no padding. Cells past the end of an array are
            // blanked, while a null entry leaves the cell's previous text.
            for (i in 0 until 4) {
                // 更新比分
                if (ascoreboard.length() > i) {
                    ascoreboard.get(i)?.let {
                        awayPeriods[i].text = it.toString()
                    }
                } else {
                    awayPeriods[i].text = ""
                }
                if (hscoreboard.length() > i) {
                    hscoreboard.get(i)?.let {
                        homePeriods[i].text = it.toString()
                    }
                } else {
                    homePeriods[i].text = ""
                }
            }
        } catch (e: JSONException) {
            // A JSONException stops the loop, so later cells keep their previous text.
            e.printStackTrace()
        }
    }

}
