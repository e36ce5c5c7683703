/*
 * Holds game rows and keeps three flags saying whether any row carries pitcher data, international
 * results or official results. The flags are set for the initial rows at construction and for each
 * row passed to addRow, and are never reset to false. Two filter methods return either the backing
 * list itself or a new list of matching rows.
 */
package com.ixritix.ps.dataClass

import java.util.ArrayList

data class TeamRecordGameRowList( val list:ArrayList<TeamRecordGameRow>){

    // 記錄該賽事是否有 ＭＬＢ勝投、敗投
    var isAllianceHasPitcher: Boolean = false
    //記錄 ＭＬＢ 是否具有國際盤、官方盤
    var isAllianceHasInternational: Boolean = false
    var isAllianceHasOfficial: Boolean = false

    init {
        if(list.size > 0){
            list.forEach{
                checkRow(it)
            }
        }
    }

    /**
     * Adding through addRow rather than list.add keeps the flags in step with the rows.
     */
    fun addRow(row:TeamRecordGameRow){
        list.add(row)
        checkRow(row)
    }
    fun checkRow(row:TeamRecordGameRow){
        //ＭＬＢ勝投、敗投
        if (row.pitcherAway != null) {
            isAllianceHasPitcher = true
        }
        //ＭＬＢ國際盤、官方盤
        if (row.winner_iahead != null || row.winner_ibig != null) {
            isAllianceHasInternational = true
        }
        if (row.winner_ahead != null || row.winner_big != null || row.winner_pk != null) {
            isAllianceHasOfficial = true
        }
    }



    //篩選相同主客隊的對戰
    fun getSameTeamGameRowList(isfilter: Boolean, teamNameAway: String, teamNameHome: String): ArrayList<TeamRecordGameRow> {
        // Unfiltered calls return the backing list, not a copy, so changes made by the caller
        // reach this object.
        if (!isfilter) {
            return list
        }
        val filterGameRowList = arrayListOf<TeamRecordGameRow>()
        if (list.size > 0) {
            list.forEachIndexed { _, gameRowData ->
                if (gameRowData.away == teamNameAway && gameRowData.home == teamNameHome) {
                    filterGameRowList.add(gameRowData)
                }
            }
        }
        return filterGameRowList
    }

    //filter 作&客 篩選
    // A隊作客 & B隊作主
    fun getAsSideAwayOrAsHomeGameRowList(
        isAsAway: Boolean,
        isAsHome: Boolean,
        teamName: String
    ): ArrayList<TeamRecordGameRow> {
        // Both flags or neither flag means no side filter; past this point exactly one flag is
        // true, e.g. isAsAway with "ABC" keeps rows whose away is "ABC".
        if (isAsAway && isAsHome) {
            return list
        }
        if (!isAsAway && !isAsHome) {
            return list
        }
        val filterGameRowList = arrayListOf<TeamRecordGameRow>()
        if (list.size > 0) {
            list.forEachIndexed { _, gameRowData ->
                if (isAsAway) {
                    if (gameRowData.away == teamName) {
                        filterGameRowList.add(gameRowData)
                    }
                } else if (isAsHome) {
                    if (gameRowData.home == teamName) {
                        filterGameRowList.add(gameRowData)
                    }
                }
            }
        }
        return filterGameRowList
    }

}
