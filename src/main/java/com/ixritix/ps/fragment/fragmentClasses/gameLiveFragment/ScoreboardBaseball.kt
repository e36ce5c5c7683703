/*
 * Renders a live baseball line score into a fixed nine-column scoreboard layout. The binding's
 * inning cells are registered once, at construction, in three maps keyed by column 0 to 8. Each
 * call to showSingleGameData then maps the game's innings onto those columns, shifting them when
 * there are more than nine. It fills the per-inning scores, highlights the half-inning being
 * played, and writes the runs, hits and errors totals. Parsed scores are cached per absolute
 * inning between calls.
 */
package com.ixritix.ps.fragment.fragmentClasses.gameLiveFragment

import android.widget.RelativeLayout
import android.widget.TextView
import com.ixritix.ps.R
import com.ixritix.ps.databinding.GameLiveScoreboardBaseballBinding
import com.ixritix.ps.enums.GameStatus
import com.ixritix.ps.listener.GetSingleGameListener
import com.ixritix.ps.other.gone
import com.ixritix.ps.other.setFixedTextSizeByScaledRatio
import com.ixritix.ps.other.show
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

/**
 * includeScoreboard is the container that is shown or hidden. bindingScoreboard supplies every
 * cell that gets written.
 */
class ScoreboardBaseball(private val includeScoreboard: RelativeLayout, private val bindingScoreboard: GameLiveScoreboardBaseballBinding) {

    /**
     * These three maps are keyed by on-screen column (0 to 8), not by inning number.
     */
    private val tvScoreboardInningHeader: MutableMap<Int, TextView> = LinkedHashMap()
    private val tvScoreboardInningAway: MutableMap<Int, TextView> = LinkedHashMap()
    private val tvScoreboardInningHome: MutableMap<Int, TextView> = LinkedHashMap()
    /**
     * These maps are keyed by absolute inning index and persist across calls. An inning whose
     * entry arrives as JSON null keeps the score cached from an earlier update.
     */
    private val inningAway: MutableMap<Int, String> = LinkedHashMap()
    private val inningHome: MutableMap<Int, String> = LinkedHashMap()
    /**
     * Holds the last parsed [away, home] pair and is overwritten for each inning as it is parsed.
     */
    var thisInningScores: JSONArray = JSONArray()

    init {
        initUi()
    }

    private fun initUi() {
        tvScoreboardInningHeader[0] = bindingScoreboard.sbHeaderInning1
        tvScoreboardInningHeader[1] = bindingScoreboard.sbHeaderInning2
        tvScoreboardInningHeader[2] = bindingScoreboard.sbHeaderInning3
        tvScoreboardInningHeader[3] = bindingScoreboard.sbHeaderInning4
        tvScoreboardInningHeader[4] = bindingScoreboard.sbHeaderInning5
        tvScoreboardInningHeader[5] = bindingScoreboard.sbHeaderInning6
        tvScoreboardInningHeader[6] = bindingScoreboard.sbHeaderInning7
        tvScoreboardInningHeader[7] = bindingScoreboard.sbHeaderInning8
        tvScoreboardInningHeader[8] = bindingScoreboard.sbHeaderInning9
        tvScoreboardInningAway[0] = bindingScoreboard.sbAwayInning1
        tvScoreboardInningAway[1] = bindingScoreboard.sbAwayInning2
        tvScoreboardInningAway[2] = bindingScoreboard.sbAwayInning3
        tvScoreboardInningAway[3] = bindingScoreboard.sbAwayInning4
        tvScoreboardInningAway[4] = bindingScoreboard.sbAwayInning5
        tvScoreboardInningAway[5] = bindingScoreboard.sbAwayInning6
        tvScoreboardInningAway[6] = bindingScoreboard.sbAwayInning7
        tvScoreboardInningAway[7] = bindingScoreboard.sbAwayInning8
        tvScoreboardInningAway[8] = bindingScoreboard.sbAwayInning9
        tvScoreboardInningHome[0] = bindingScoreboard.sbHomeInning1
        tvScoreboardInningHome[1] = bindingScoreboard.sbHomeInning2
        tvScoreboardInningHome[2] = bindingScoreboard.sbHomeInning3
        tvScoreboardInningHome[3] = bindingScoreboard.sbHomeInning4
        tvScoreboardInningHome[4] = bindingScoreboard.sbHomeInning5
        tvScoreboardInningHome[5] = bindingScoreboard.sbHomeInning6
        tvScoreboardInningHome[6] = bindingScoreboard.sbHomeInning7
        tvScoreboardInningHome[7] = bindingScoreboard.sbHomeInning8
        tvScoreboardInningHome[8] = bindingScoreboard.sbHomeInning9

        // Scaled text sizing is applied only to the score and total cells, not to the headers or
        // team names.
        for (i in 0..8) {
            tvScoreboardInningAway[i]?.setFixedTextSizeByScaledRatio(20f, 16f)
            tvScoreboardInningHome[i]?.setFixedTextSizeByScaledRatio(20f, 16f)
        }
        bindingScoreboard.sbAwayR.setFixedTextSizeByScaledRatio(20f, 16f)
        bindingScoreboard.sbHomeR.setFixedTextSizeByScaledRatio(20f, 16f)
        bindingScoreboard.sbAwayH.setFixedTextSizeByScaledRatio(20f, 16f)
        bindingScoreboard.sbHomeH.setFixedTextSizeByScaledRatio(20f, 16f)
        bindingScoreboard.sbAwayE.setFixedTextSizeByScaledRatio(20f, 16f)
        bindingScoreboard.sbHomeE.setFixedTextSizeByScaledRatio(20f, 16f)
    }

    fun setTeamName(away: String, home: String) {
        bindingScoreboard.sbAwayTeamName.text = away
        bindingScoreboard.sbHomeTeamName.text = home
    }

    /**
     * Preview and postponed games hide the scoreboard. For any other status, nothing below runs
     * unless the inning array i is present.
     */
    fun showSingleGameData(data: GetSingleGameListener.SingleGameViewData){
        if(data.ss != GameStatus.PREVIEW.status && data.ss != GameStatus.POSTPONED.status) {
            includeScoreboard.show()
            if(data.i != null){
                // Only the last nine innings fit on the scoreboard
                var inningLoopC = 0
                // Example: 11 innings gives an offset of 2, so innings 3 to 11 occupy columns 0 to
                // 8.
                if(data.i.length() > 9){ inningLoopC = data.i.length() - 9; }
                if(inningLoopC > 0){
                    // Only headers are relabelled when shifted. Innings below the offset produce
                    // negative keys, whose lookups return null and are skipped by the safe call.
                    for(i in (0 until data.i.length())){
                        val inningNumber: String = (i + 1).toString()
                        tvScoreboardInningHeader[i - inningLoopC]?.text = inningNumber
                    }
                }

                for (i in (inningLoopC until data.i.length())) {
                    try {
                        // Each inning entry is expected to be a two-element array of away then
                        // home runs.
                        if(data.i[i] != JSONObject.NULL){
                            thisInningScores = (data.i[i]) as JSONArray
                            // A null half-inning, such as one not yet batted, is cached as "0".
                            inningAway[i] = (if (thisInningScores[0] != JSONObject.NULL) thisInningScores[0] else "0").toString()
                            inningHome[i] = (if (thisInningScores[1] != JSONObject.NULL) thisInningScores[1] else "0").toString()
                        }
                    } catch (e: JSONException) {
                        e.printStackTrace()
                    }
                    // Every visible column is cleared to the plain background first, so at most
                    // one cell ends up highlighted below.
                    tvScoreboardInningAway[i - inningLoopC]?.setIsInningPlayingBackground(false)
                    tvScoreboardInningHome[i - inningLoopC]?.setIsInningPlayingBackground(false)
                }
                if (data.ss == GameStatus.PLAYING.status) {
                    // When innings are shifted, the current inning is assumed to be the last
                    // column. Example: inning 11 with offset 2 gives column 8.
                    var thisInning = data.inning - 1
                    if (inningLoopC > 0) thisInning = 8
                    if (thisInning < 0) thisInning = 0
                    // Between halves no cell is highlighted. During the top half the away cell is
                    // highlighted; otherwise the home cell is.
                    if(data.isMidInning) {
                        tvScoreboardInningAway[thisInning]?.setIsInningPlayingBackground(false)
                        tvScoreboardInningHome[thisInning]?.setIsInningPlayingBackground(false)
                    } else if (data.isTopInning) {
                        tvScoreboardInningAway[thisInning]?.setIsInningPlayingBackground(true)
                    } else {
                        tvScoreboardInningHome[thisInning]?.setIsInningPlayingBackground(true)
                    }
                }
                // Column 0 has its own first-period drawables, which replace whatever background
                // the steps above set on it.
                if (data.ss == GameStatus.PLAYING.status && data.inning == 1) {
                    tvScoreboardInningAway[0]?.setBackgroundResource(R.drawable.bg_scoreboard_boarder_first_period_score_focus)
                    tvScoreboardInningHome[0]?.setBackgroundResource(R.drawable.bg_scoreboard_boarder_first_period_score_focus)
                }else{
                    tvScoreboardInningAway[0]?.setBackgroundResource(R.drawable.bg_scoreboard_boarder_first_period_score)
                    tvScoreboardInningHome[0]?.setBackgroundResource(R.drawable.bg_scoreboard_boarder_first_period_score)
                }
                try {
                    for (i in (inningLoopC until data.i.length())) {
                        tvScoreboardInningAway[i - inningLoopC]?.text = inningAway[i]
                    }
                    for (i in (inningLoopC until data.i.length())) {
                        // While the home team has not yet batted in the current inning, its cached
                        // "0" is not written, so the cell keeps its previous text.
                        if(inningHome[i] == "0" && i == data.inning - 1 && (data.isTopInning || data.isMidInning)){
                            //nothing
                        }else{
                            tvScoreboardInningHome[i - inningLoopC]?.text = inningHome[i]
                        }
                        // For a finished game the last inning's home cell is rewritten, overriding
                        // the skip above. Example: home leads 3 to 2 and scored "0" in the ninth,
                        // so the cell shows "X".
                        if ((data.ss == GameStatus.COMPLETED.status || data.ss == GameStatus.COMPLETED_EARLY.status) && i == data.inning - 1) {
                            var newInningHomeScore = inningHome[i]
                            if (data.hscore > data.ascore && inningHome[i] == "0") {
                                newInningHomeScore = "X"
                            }
                            tvScoreboardInningHome[i - inningLoopC]?.text = newInningHomeScore
                        }
                    }
                    // The first element of r, h and e is the away total and the second is the home
                    // total.
                    bindingScoreboard.sbAwayR.text = data.r[0]?.toString()
                    bindingScoreboard.sbHomeR.text = data.r[1]?.toString()
                    bindingScoreboard.sbAwayH.text = data.h[0]?.toString()
                    bindingScoreboard.sbHomeH.text = data.h[1]?.toString()
                    bindingScoreboard.sbAwayE.text = data.e[0]?.toString()
                    bindingScoreboard.sbHomeE.text = data.e[1]?.toString()
                } catch (e: JSONException) {
                    e.printStackTrace()
                }
            }
        }else{
            includeScoreboard.gone()
        }
    }

    /**
     * Switches one score cell between the focused and plain period backgrounds.
     */
    private fun TextView.setIsInningPlayingBackground(isPlaying: Boolean) {
        setBackgroundResource(if (isPlaying) R.drawable.bg_scoreboard_boarder_period_score_focus else R.drawable.bg_scoreboard_boarder_period_score)
    }
}
