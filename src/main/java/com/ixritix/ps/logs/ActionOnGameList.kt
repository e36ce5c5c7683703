package com.ixritix.ps.logs

import com.ixritix.ps.dataClass.Alliance
import com.ixritix.ps.other.ActionLog
import com.ixritix.ps.other.isToday
import com.ixritix.ps.other.isTomorrow
import com.ixritix.ps.other.isYesterday
import com.ixritix.ps.other.toYmd
import java.util.Calendar

/**
 * Records game-list actions under the onGameList action through ActionLog.sendWithFirebase:
 * date-picker use, returns to the list, becoming active, and date changes. The alliance id is
 * usually the last underscore-separated segment. Date changes are labelled yesterday, today or
 * tomorrow when one of those checks matches, and by the calendar's toYmd text otherwise.
 */
object ActionOnGameList {
    private const val action = "onGameList"
    private const val remark_click_datePicker_open = "click_datePicker_open_"
    private const val remark_click_datePicker_today = "click_datePicker_today_"
    /**
     * Unlike the other two prefixes, this one is followed by the chosen game date and only then by
     * the id.
     */
    private const val remark_click_datePicker_choose_date = "click_datePicker_"

    fun clickDatePickerOpen(aid: Int) {
        ActionLog.sendWithFirebase(action, remark_click_datePicker_open + aid)
    }

    fun clickDatePickerGoTodayButton(aid: Int) {
        ActionLog.sendWithFirebase(action, remark_click_datePicker_today + aid)
    }

    fun clickDatePickerChooseDate(aid: Int, gameDate: String) {
        // With gameDate "X" and aid 7, the remark is click_datePicker_X_7.
        val remark = "${remark_click_datePicker_choose_date}${gameDate}_${aid}"
        ActionLog.sendWithFirebase(action, remark)
    }

    fun backToListFromGameDetail(aid: Int) {
        ActionLog.sendWithFirebase(action, "gameDetail_${aid}")
    }

    fun backToListFromErrorReportPage(aid: Int) {
        ActionLog.sendWithFirebase(action, "errorReportPage_${aid}")
    }

    fun becomeActiveToGameList(aid: Int) {
        ActionLog.sendWithFirebase(action, "becomeActive_${aid}")
    }

    fun sendOnGameListActionLog(alliance: Alliance) {
        // The id and name are joined with no separator, so id 3 and name ABC produce 3ABC.
        ActionLog.sendWithFirebase(action, ("${alliance.id}" + alliance.name))
    }

    /**
     * 因為要紀錄是 今天（Today）、還是明天（Tomorrow）、還是昨天期（Yesterday），所以不能只看 日期相同， 要看 狀態是今天, 明天, 還是昨天
     */
    fun changeDateByClickGamedateNav(calendar: Calendar, aid: Int) {
        // Click and gesture date changes share one labelling routine and differ only in their
        // click_ or gesture_ prefix.
        val remark = "click_${getChangeDateActionLogRemark(calendar)}_${aid}"
        ActionLog.sendWithFirebase(action, remark)
    }

    fun changeDateByGesture(calendar: Calendar, aid: Int) {
        val remark = "gesture_${getChangeDateActionLogRemark(calendar)}_${aid}"
        ActionLog.sendWithFirebase(action, remark)
    }

    /**
     * Checks isYesterday, isToday and isTomorrow in that order; the first match gives the label.
     * Any other day falls back to toYmd(), giving remarks like gesture_<that text>_7.
     */
    private fun getChangeDateActionLogRemark(calendar: Calendar) : String{
        return if(calendar.isYesterday()) "yesterday" else {
            if(calendar.isToday()) "today" else {
                if(calendar.isTomorrow()) "tomorrow" else {
                    calendar.toYmd()
                }
            }
        }
    }
}
