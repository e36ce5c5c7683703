package com.ixritix.ps.logs

import com.ixritix.ps.other.ActionLog

/**
 * Logs taps on the players tab's load-failure state, either a refresh or a jump to the web
 * livescore page. Each is sent through ActionLog.send as the prefix, alliance id and official id
 * joined by underscores.
 */
object ActionOnGamePlayersTab {
    private const val action = "onGamePlayersTab"

    private const val remark_loadFail_status_click_refresh = "loadFail_status_click_refresh"
    private const val remark_loadFail_status_click_gotoWeb_livescore_page = "loadFail_status_click_gotoWeb_livescore_page"

    fun loadFailStatusClickRefresh(aid: Int, officialId: String) {
        // officialId is appended as given, so an empty id leaves the remark ending in an
        // underscore.
        ActionLog.send(action, (remark_loadFail_status_click_refresh + "_" + aid + "_" + officialId))
    }

    fun loadFailStatusClickGotoWebLivescorePage(aid: Int, officialId: String) {
        ActionLog.send(action, (remark_loadFail_status_click_gotoWeb_livescore_page + "_" + aid + "_" + officialId))
    }
}
