package com.ixritix.ps.logs

import com.ixritix.ps.other.ActionLog

/**
 * Logs which of the four game-detail tabs the user moved to. It sends remarks shaped as tab name,
 * alliance id, then click or slide, joined by underscores, through ActionLog.send. These tab names
 * have no trailing underscore, so each method inserts the separators itself.
 */
object ActionGameDetailSwitchTab {
    private const val action = "gameDetailSwitchTab"
    private const val remark_GameRecords = "GameRecords"
    private const val remark_GameStatistics= "GameStatistics"
    private const val remark_GameLive = "GameLive"
    private const val remark_GamePlayers = "GamePlayers"

    /**
     * Maps the flag to a word. For example, switchToGameLive(5, false) sends GameLive_5_slide.
     */
    private fun clickOrSlide(isPageChangeByClick: Boolean) : String {
        return if(isPageChangeByClick) "click" else "slide"
    }

    fun switchToGameLive(allianceid: Int, isPageChangeByClick: Boolean) {
        ActionLog.send(action, remark_GameLive + "_" + allianceid + "_" + clickOrSlide(isPageChangeByClick))
    }

    fun switchToGameStatistics(allianceid: Int, isPageChangeByClick: Boolean) {
        ActionLog.send(action, remark_GameStatistics + "_" + allianceid + "_" + clickOrSlide(isPageChangeByClick))
    }

    fun switchToGamePlayers(allianceid: Int, isPageChangeByClick: Boolean) {
        ActionLog.send(action, remark_GamePlayers + "_" + allianceid + "_" + clickOrSlide(isPageChangeByClick))
    }

    fun switchToGameRecords(allianceid: Int, isPageChangeByClick: Boolean) {
        ActionLog.send(action, remark_GameRecords + "_" + allianceid + "_" + clickOrSlide(isPageChangeByClick))
    }
}
