/*
 * Builds log remarks for sub-tab and filter clicks on a game's detail screen and passes each one
 * to ActionLog.send under a single fixed action name. Each remark is a fixed prefix followed by
 * the alliance id, so the id is always the last segment. For example, clickFilterHome(3) sends
 * click_filter_home_3.
 */
package com.ixritix.ps.logs

import com.ixritix.ps.other.ActionLog

object ActionGameDetailSwitchSubTab {
    private const val action = "gameDetailSwitchSubTab"
    /**
     * Every prefix already ends in an underscore, so the methods append the id directly with no
     * extra separator.
     */
    private const val remark_click_GameRecords_gameMatch_default = "click_GameRecords_gameMatch_default_"
    private const val remark_click_GameRecords_gameMatch_away = "click_GameRecords_gameMatch_away_"
    private const val remark_click_GameRecords_gameMatch_home = "click_GameRecords_gameMatch_home_"
    private const val remark_click_identicalMatching = "click_identicalMatching_"
    private const val remark_click_filter_home = "click_filter_home_"
    private const val remark_click_filter_away = "click_filter_away_"
    private const val remark_click_filter_allGames = "click_filter_allGames_"


    /**
     * The vs, away and home record tabs differ only in the default, away or home segment of their
     * prefix.
     */
    fun clickTeamRecordTabVs(allianceid: Int) {
        ActionLog.send(action, remark_click_GameRecords_gameMatch_default + allianceid)
    }

    fun clickTeamRecordTabTeamAway(allianceid: Int) {
        ActionLog.send(action, remark_click_GameRecords_gameMatch_away + allianceid)
    }

    fun clickTeamRecordTabTeamHome(allianceid: Int) {
        ActionLog.send(action, remark_click_GameRecords_gameMatch_home + allianceid)
    }

    /**
     * Identical-matching clicks use the same prefix-plus-id layout as the filter clicks below.
     */
    fun clickIdenticalMatching(allianceid: Int) {
        ActionLog.send(action, remark_click_identicalMatching + allianceid)
    }

    fun clickFilterHome(allianceid: Int) {
        ActionLog.send(action, remark_click_filter_home + allianceid)
    }

    fun clickFilterAway(allianceid: Int) {
        ActionLog.send(action, remark_click_filter_away + allianceid)
    }

    fun clickFilterAllGames(allianceid: Int) {
        ActionLog.send(action, remark_click_filter_allGames + allianceid)
    }
}
