/*
 * Holds one row of a basketball team-stat table: a title, away and home score strings, a shared
 * suffix and optional plus values. At construction it compares the two scores as integers and
 * stores which side leads in scoreWinner.
 */
package com.ixritix.ps.fragment.fragmentClasses.gameLiveFragment

data class TeamStatBasketballTableRowData(
    var title: String,
    var scoreAway: String,
    var scoreHome: String,
    var addon: String,
    var awayPlus: String,
    var homePlus: String
) {
    /**
     * These four view ids start at 0.
     */
    var textViewIdAway = 0
    var textViewIdAwayPlus = 0
    var textViewIdHome = 0
    var textViewIdHomePlus = 0
    /**
     * Holds "away", "home" or "" (a tie or any score that is not a plain integer).
     */
    var scoreWinner = ""
    /**
     * Because the scores are mutable vars, scoreWinner goes stale after a score changes until
     * calculateAndGetScoreWinner is called again.
     */
    init {
        scoreWinner = ""
        calculateAndGetScoreWinner()
    }

    /**
     * Example: "12" against "9" gives away, "10" against "10" gives "". A score such as "45%"
     * makes parseInt throw, which also gives "".
     */
    fun calculateAndGetScoreWinner() : String {
        scoreWinner = ""
        try {
            val digitAway = Integer.parseInt(this.scoreAway)
            val digitHome = Integer.parseInt(this.scoreHome)
            if(digitAway > digitHome){
                scoreWinner = "away"
            }else{
                if(digitHome > digitAway){
                    scoreWinner = "home"
                }
            }
        } catch (e: Exception) {
            scoreWinner = ""
        }
        return scoreWinner
    }

    fun getScoreAwayString():String {
        // The suffix is appended to each side, so "45" with addon "%" shows "45%".
        return scoreAway + addon
    }

    fun getScoreHomeString():String {
        return scoreHome + addon
    }

    fun isHasPlus() : Boolean {
        // True only when both plus values are non-empty; one blank side returns false.
        return awayPlus.length > 0 && homePlus.length > 0
    }

}
