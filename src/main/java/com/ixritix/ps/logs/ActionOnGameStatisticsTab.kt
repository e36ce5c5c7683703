package com.ixritix.ps.logs

import com.ixritix.ps.other.ActionLog

/**
 * Logs statistics-tab actions through ActionLog.send under onGameStatisticsTab: toggling the
 * pitcher data panel and the two load-failure choices, refresh or the web livescore page.
 */
object ActionOnGameStatisticsTab {
    private const val action = "onGameStatisticsTab"

    private const val remark_click_pitcherStatistics = "click_pitcherStatistics"
    private const val remark_loadFail_status_click_refresh = "loadFail_status_click_refresh"
    private const val remark_loadFail_status_click_gotoWeb_livescore_page = "loadFail_status_click_gotoWeb_livescore_page"

    fun openOrClosePitcherData(isOpen: Boolean) {
        // Only the pitcher toggle omits the alliance and official ids; its remark is just the
        // prefix plus an open or close suffix.
        val appendRemark = if(isOpen) "_open" else "_close"
        //click_pitcherStatistics_open
        ActionLog.send(action, (remark_click_pitcherStatistics + appendRemark))
    }

    /**
     * Load-failure remarks use the same prefix, alliance id and official id layout as the players
     * tab's methods of the same name.
     */
    fun loadFailStatusClickRefresh(aid: Int, officialId: String) {
        ActionLog.send(action, (remark_loadFail_status_click_refresh + "_" + aid + "_" + officialId))
    }

    fun loadFailStatusClickGotoWebLivescorePage(aid: Int, officialId: String) {
        ActionLog.send(action, (remark_loadFail_status_click_gotoWeb_livescore_page + "_" + aid + "_" + officialId))
    }
}
