/*
 * Builds the ordered row list for a player preview screen from parsed player data, with an
 * optional injuries section and an optional lineup section, each switched on by the alliance id
 * through AllianceEnum. The constructor runs initData once, which clears list and appends spacer,
 * title, timestamp, data, placeholder and divider rows. Each row is a PlayerStatsDataClass tagged
 * by sectionKey, so a consumer can pick a layout per row. Player fields come from the away and
 * home entries of each injury or lineup record, with blanks for a missing side, and a
 * JSONException falls back to title, placeholder and divider rows.
 */
package com.ixritix.ps.dataClass

import com.ixritix.ps.Gson.GsonPreviewPlayers
import com.ixritix.ps.enums.AllianceEnum
import org.json.JSONException

data class PreviewPlayers(val allianceid:Int, val gson: GsonPreviewPlayers) {
    /**
     * Rows in display order, rebuilt in place by initData, so anyone holding this reference sees
     * the new contents after a rerun.
     */
    var list = mutableListOf<PlayerStatsDataClass>()

    /**
     * These fixed rows are created once per instance, so the same object sits at every position it
     * is added, e.g. dividerRow after both sections.
     */
    val injuryTitleRow =  PlayerStatsDataClass(sectionKey = "injuriesTitle")
    val lineupTitleRow = PlayerStatsDataClass(sectionKey = "lineupTitle")
    val emptyInjuryRow = PlayerStatsDataClass(sectionKey = "injuries", chtAway = "無", chtHome = "無")
    val emptyLineupRow = PlayerStatsDataClass(sectionKey = "lineupEmpty", chtAway = "無", chtHome = "無")
    val dividerRow = PlayerStatsDataClass(sectionKey = "divider")
    /**
     * Reads gson.updatedAt while the properties initialize; a null timestamp becomes an empty
     * string.
     */
    val updatedAtRow = PlayerStatsDataClass(sectionKey = "updatedAt", updatedAt = gson.updatedAt ?: "")

    /**
     * Must stay below the row properties: Kotlin runs initializers in declaration order, and the
     * rows would still be null if initData ran first.
     */
    init {
        initData()
    }
    fun initData(){
        // Clearing first lets initData be called again without duplicating rows.
        list.clear()

        try {
            if (AllianceEnum.isPlayersHasInjuries(allianceid)) {
                // Injuries section order: spacer of height 10, title, updated-at row, spacer of
                // height 20, one row per record or the placeholder, spacer of height 10, divider.
                list.add(PlayerStatsDataClass(sectionKey = "emptyRow", minHeight = 10))
                list.add(injuryTitleRow)
                list.add(updatedAtRow)
                list.add(PlayerStatsDataClass(sectionKey = "emptyRow", minHeight = 20))
                if (gson.injuries.size == 0) {
                    list.add(emptyInjuryRow)
                } else {
                    gson.injuries.forEachIndexed { index, data ->

                        var awayPlayerCht: String = if (data.awayPlayer == null) (if (index == 0) "無" else "") else data.awayPlayer.cht
                        var awayPlayerEn: String = if (data.awayPlayer == null) "" else data.awayPlayer.en
                        var awayPlayerPos: String = if (data.awayPlayer == null) "" else data.awayPlayer.pos

                        //沒有棒球球員資料填 "無"
                        if (awayPlayerCht.isEmpty() && awayPlayerEn.isEmpty() && awayPlayerPos.isEmpty() && index == 0) {
                            awayPlayerCht = "無"
                        }
                        var homePlayerCht: String = if (data.homePlayer == null) (if (index == 0) "無" else "") else data.homePlayer.cht
                        var homePlayerEn: String = if (data.homePlayer == null) "" else data.homePlayer.en
                        var homePlayerPos: String = if (data.homePlayer == null) "" else data.homePlayer.pos

                        //沒有棒球球員資料填 "無"
                        if (homePlayerCht.isEmpty() && homePlayerEn.isEmpty() && homePlayerPos.isEmpty() && index == 0) {
                            homePlayerCht = "無"
                        }
                        // The unnamed arguments depend on the parameter order of
                        // PlayerStatsDataClass after sectionKey; reordering the parameters there
                        // would swap names and positions between fields.
                        list.add(
                            PlayerStatsDataClass(
                                sectionKey = "injuries",
                                awayPlayerCht,
                                homePlayerCht,
                                awayPlayerEn,
                                homePlayerEn,
                                awayPlayerPos,
                                homePlayerPos,
                                reasonAway = if (data.awayPlayer == null) "" else data.awayPlayer.reason,
                                reasonHome = if (data.homePlayer == null) "" else data.homePlayer.reason,
                                resumeAway = if (data.awayPlayer == null) "" else data.awayPlayer.resume,
                                resumeHome = if (data.homePlayer == null) "" else data.homePlayer.resume,
                            )
                        )
                    }
                }
                list.add(PlayerStatsDataClass(sectionKey = "emptyRow", minHeight = 10))
                list.add(dividerRow)
            }

            // The lineup section is title, one row per record or the placeholder, then divider,
            // with no spacers; unlike injuries, a present player with all-empty fields gets no
            // placeholder.
            if (AllianceEnum.isPlayersHasLineup(allianceid)) {
                list.add(lineupTitleRow)
                if (gson.lineup.size == 0) {
                    list.add(emptyLineupRow)
                } else {
                    gson.lineup.forEachIndexed { index, data ->
                        //沒有棒球球員資料填 "無"
                        var awayPlayerCht: String = if (data.awayPlayer == null) (if (index == 0) "無" else "") else data.awayPlayer.cht
                        var awayPlayerEn: String = if (data.awayPlayer == null) "" else data.awayPlayer.en
                        var awayPlayerPos: String = if (data.awayPlayer == null) "" else data.awayPlayer.pos
                        // Score and high-score flag default to 0 and false whenever the player is
                        // missing.
                        var awayPlayerScore: Float = if (data.awayPlayer == null) 0.0f else data.awayPlayer.score
                        var awayPlayerScoreIsHigh: Boolean = if (data.awayPlayer == null) false else data.awayPlayer.isScoreHigh

                        //沒有棒球球員資料填 "無"
                        var homePlayerCht: String = if (data.homePlayer == null) (if (index == 0) "無" else "") else data.homePlayer.cht
                        var homePlayerEn: String = if (data.homePlayer == null) "" else data.homePlayer.en
                        var homePlayerPos: String = if (data.homePlayer == null) "" else data.homePlayer.pos
                        var homePlayerScore: Float = if (data.homePlayer == null) 0.0f else data.homePlayer.score
                        var homePlayerScoreIsHigh: Boolean = if (data.homePlayer == null) false else data.homePlayer.isScoreHigh
                        list.add(
                            PlayerStatsDataClass(
                                sectionKey = "lineup",
                                chtAway = awayPlayerCht,
                                chtHome = homePlayerCht,
                                enAway = awayPlayerEn,
                                enHome = homePlayerEn,
                                posAway = awayPlayerPos,
                                posHome = homePlayerPos,
                                scoreAway = awayPlayerScore,
                                scoreHome = homePlayerScore,
                                isScoreHighAway = awayPlayerScoreIsHigh,
                                isScoreHighHome = homePlayerScoreIsHigh
                            )
                        )
                    }
                }
                list.add(dividerRow)
            }

        } catch(e: JSONException){
            e.printStackTrace()
            // The fallback writes each enabled section as title, placeholder and divider, without
            // the spacer and updated-at rows of the normal path.
            if(AllianceEnum.isPlayersHasInjuries(allianceid)){
                list.add(injuryTitleRow)
                list.add(emptyInjuryRow)
                list.add(dividerRow)
            }
            if(AllianceEnum.isPlayersHasLineup(allianceid)){
                list.add(lineupTitleRow)
                list.add(emptyLineupRow)
                list.add(dividerRow)
            }
        }
    }
}
