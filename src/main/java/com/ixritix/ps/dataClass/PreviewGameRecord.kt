/*
 * Flattens a parsed preview record into the ordered list of PreviewDataListItem rows that the
 * preview screen shows. The init block adds the pitcher block first and the preview sections after
 * it, so pitcher rows always come before section rows. Pitcher rows not titled 本季 go into
 * hiddenPitcherDataList, together with their original indices, instead of into list. While walking
 * the preview sections, it also records whether each team's lineup has been announced.
 */
package com.ixritix.ps.dataClass

import com.ixritix.ps.Gson.GsonPreviewGameRecord
import com.ixritix.ps.enums.AllianceEnum

data class PreviewGameRecord(
    val gson: GsonPreviewGameRecord,
    val allianceId: Int
) {
    /**
     * 顯示在預覽圖頁面資料列表
     */
    val list = mutableListOf<PreviewDataListItem>()

    /**
     * 「先發投手」中非「本季」、預設隱藏的資料
     */
    val hiddenPitcherDataList = mutableListOf<PreviewDataListItem>()

    /**
     * [hiddenPitcherDataList] 各筆資料在原始先發投手資料中的順序(index:int)
     */
    private val hiddenPitcherDataIndex = mutableListOf<Int>()

    /**
     * [list]「先發投手」資料結束後的位置
     */
    var finalPitchersDataPosition = 0

    var isHasPitcherData = false
    private var isBaseballHasLineup = false
    var isLineupAwayAnnounced = false
    var isLineupHomeAnnounced = false

    init {
        // 先發投手
        val pitchersData = gson.pitchersData
        // A null or empty pitcher list leaves isHasPitcherData false and adds no pitcher block at
        // all.
        if(!pitchersData.isNullOrEmpty()) {
            processPitcherData(pitchersData)
        }

        // 預覽圖賽事資料
        val previewGameRecord = gson.previewGameRecord
        if (!previewGameRecord.isNullOrEmpty()) {
            processPreviewData(previewGameRecord)
        }

    }

    private fun processPitcherData(pitchersData: List<GsonPreviewGameRecord.PitcherDataObj>) {
        // The pitcher block appends, in order, a header row, the 本季 rows, a game-log row and an
        // expand toggle row.
        isHasPitcherData = true
        // Title
        val dataHeader = PreviewDataListItem(
            allianceId = allianceId,
            title = "先發",
            dataAway = "戰績",
            dataHome = "戰績",
            titleKey = "pitchersDataHeader",
            avgAway = "被打擊率",
            avgHome = "被打擊率"
        )
        list.add(dataHeader)

        pitchersData.forEachIndexed { index, pitcherData ->
            val item = PreviewDataListItem(
                allianceId = allianceId,
                title = pitcherData.title,
                dataAway = pitcherData.awayStats,
                dataHome = pitcherData.homeStats,
                titleKey = "pitchersData",
                avgAway = pitcherData.awayAvg,
                avgHome = pitcherData.homeAvg
            )
            // The index comes from pitchersData, not from list. For example, titles [本季, A, B] add
            // one visible row and hide A and B with indices 1 and 2.
            if (pitcherData.title != "本季") {
                hiddenPitcherDataList.add(item)
                hiddenPitcherDataIndex.add(index)
            } else {
                list.add(item)
            }
        }
        finalPitchersDataPosition = list.size

        // 出賽紀錄
        val dataGameLogs = PreviewDataListItem(
            allianceId = allianceId,
            title = "逐場出賽紀錄",
            dataAway = "出賽紀錄",
            dataHome = "出賽紀錄",
            titleKey = "gameLogs",
        )
        list.add(dataGameLogs)

        // The toggle row has only a titleKey, so its empty data strings give winner "".
        val hiddenPitcherDataToggle = PreviewDataListItem(
            allianceId = allianceId,
            titleKey = "expandPitcherData"
        )
        list.add(hiddenPitcherDataToggle)
    }

    /**
     * The input is a list of maps. Each map goes from a section key to a list of maps, and each of
     * those goes from a stat key to its DataObj.
     */
    private fun processPreviewData(previewGameRecord: List<Map<String, List<Map<String, GsonPreviewGameRecord.DataObj>>>>) {
        for (dataList in previewGameRecord) {
            if (dataList.isNotEmpty()) {
                for (item in dataList.entries) {
                    val key = item.key
                    val data = item.value
                    var mode = 0

                    // The mode groups sections: 1 for big, ahead and moneyLine, 2 for ibig and
                    // iahead, and 0 for anything else. It is copied into the header row and into
                    // every row of the section.
                    when (key) {
                        "big", "ahead", "moneyLine" -> mode = 1
                        "ibig", "iahead" -> mode = 2
                    }

                    // This runs before the header is built, so a skipped teamHitting section adds
                    // no rows at all.
                    if (!AllianceEnum.isHasTeamHitting(allianceId) && key == "teamHitting") {
                        continue
                    }

                    // key 為主標題的，設定預覽圖Model
                    if (listOf("iahead", "ahead", "stats").contains(key)) {
                        // The header row is added before the empty-data check, so a main section
                        // with no data still shows its header.
                        val dataModel = PreviewDataListItem(
                            allianceId = allianceId,
                            title = key,
                            dataAway = "",
                            dataHome = "",
                            titleKey = key,
                            section = key,
                            mode = mode,
                            position = ""
                        )
                        list.add(dataModel)
                    }

                    if (data.isEmpty()) {
                        continue
                    }

                    val dataNumber = data.size

                    // A when takes its first matching branch. With 3 maps the positions are top,
                    // "", bottom. With a single map the position is only "top", because index 0 is
                    // matched first.
                    for (index in data.indices) {
                        var position = ""
                        when (index) {
                            0 -> position = "top"
                            dataNumber - 1 -> position = "bottom"
                        }

                        // Positions come from the raw index, so skipping an empty map does not
                        // shift the top or bottom labels onto its neighbours.
                        if (data[index].isEmpty()) {
                            continue
                        }
                        for (subItem in data[index].entries) {
                            // 足球的 stats 只顯示 season 與 avgScore, 其餘跳過不顯示
                            if (AllianceEnum.isSoccer(allianceId) && key == "stats" && !listOf("season", "avgScore").contains(subItem.key)) {
                                continue
                            }

                            val subData = subItem.value

                            // 棒球是否有先發打線，以及主客隊是否已公布
                            if (subItem.key == "lineup") {
                                // Each team counts as announced unless its value is exactly 尚未公布.
                                // A later lineup entry overwrites the flags set by an earlier one.
                                isBaseballHasLineup = true
                                isLineupAwayAnnounced = subData.away != "尚未公布"
                                isLineupHomeAnnounced = subData.home != "尚未公布"
                            }

                            // Each stat entry becomes one row. Its titleKey is the stat key and
                            // its section is the outer key, and its winner and colours are
                            // computed in the PreviewDataListItem init block.
                            val dataModel = PreviewDataListItem(
                                allianceId = allianceId,
                                title = subData.title,
                                dataAway = subData.away,
                                dataHome = subData.home,
                                titleKey = subItem.key,
                                section = key,
                                mode = mode,
                                position = position
                            )

                            list.add(dataModel)
                        }
                    }
                }
            }
        }
    }

}
