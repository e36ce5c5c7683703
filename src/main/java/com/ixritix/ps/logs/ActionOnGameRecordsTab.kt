package com.ixritix.ps.logs

import com.ixritix.ps.other.ActionLog

/**
 * Logs the three choices offered when the game-records tab fails to load: refresh, open the web
 * battle page or open the web team page. Each is sent through ActionLog.send under
 * onGameRecordsTab as the prefix, alliance id and official id joined by underscores.
 */
object ActionOnGameRecordsTab {
    private const val action = "onGameRecordsTab"

    private const val remark_loadFail_status_click_refresh = "loadFail_status_click_refresh"
    /**
     * These two constants lack the remark_ name prefix but are used the same way as the refresh
     * one.
     */
    private const val loadFail_status_click_gotoWeb_gamedata_battle_page = "loadFail_status_click_gotoWeb_gamedata_battle_page"
    private const val loadFail_status_click_gotoWeb_gamedata_team_page = "loadFail_status_click_gotoWeb_gamedata_team_page"

    fun loadFailStatusClickRefresh(aid: Int, officialId: String) {
        // For example, loadFailStatusClickRefresh(2, "A1") sends
        // loadFail_status_click_refresh_2_A1.
        ActionLog.send(action, (remark_loadFail_status_click_refresh + "_" + aid + "_" + officialId))
    }

    fun loadFailStatusClickGotoWebGamedataBattlePage(aid: Int, officialId: String) {
        ActionLog.send(action, (loadFail_status_click_gotoWeb_gamedata_battle_page + "_" + aid + "_" + officialId))
    }

    fun loadFailStatusClickGotoWebGamedataTeamPage(aid: Int, officialId: String) {
        ActionLog.send(action, (loadFail_status_click_gotoWeb_gamedata_team_page + "_" + aid + "_" + officialId))
    }
}
