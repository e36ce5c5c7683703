/*
 * Models one row of the game preview table. It holds the away and home values and works out which
 * side to highlight, the colour resources for each side, the display title, the title colour and
 * the row background. The init block sets winner from dataAway and dataHome before
 * setTeamNameColor reads it. Changing those properties later does not update winner or the
 * colours.
 */
package com.ixritix.ps.dataClass

import com.ixritix.ps.R
import com.ixritix.ps.enums.AllianceEnum
import com.ixritix.ps.other.ResourceUtils
import java.util.regex.Pattern

data class PreviewDataListItem(
    var allianceId: Int,
    var title: String = "",
    var dataAway: String = "",
    var dataHome: String = "",
    var titleKey: String = "",
    var section: String = "",
    var mode: Int = 0,
    var position: String = "",
    var avgAway: String = "",
    var avgHome: String = ""
) {

    /**
     * These hold colour resource ids, not resolved colours, unlike titleColor, which resolves its
     * id through ResourceUtils.getColor.
     */
    var awayTeamColor: Int = 0
    var homeTeamColor: Int = 0
    var winner: String = ""
    
    init {
        winner = ""
        // This must run before setTeamNameColor, because that method branches on winner.
        winner = winnerSelector(dataAway, dataHome)
        setTeamNameColor()
    }

    /** 選出要凸顯的主客隊
     * @param awayGameRecord
     * @param homeGameRecord
     * @return 客隊：away
     * 主隊：home
     * 無凸顯：空字串
     */
    private fun winnerSelector(awayGameRecord: String, homeGameRecord: String): String {
        // Only the last run of digits in each string is compared, and a string with no digits
        // counts as 0. For example, "5-3" against "4-6" compares 3 with 6 and returns "home".
        // Equal numbers return "".
        val regex = Pattern.compile("\\d+")
        val awayMatcher = regex.matcher(awayGameRecord)
        val homeMatcher = regex.matcher(homeGameRecord)
        var awayGameRecordNumber = "0"
        var homeGameRecordNumber = "0"
        // 取最後一組數字做比較
        while (awayMatcher.find()) {
            awayGameRecordNumber = awayMatcher.group()
        }
        while (homeMatcher.find()) {
            homeGameRecordNumber = homeMatcher.group()
        }
        val awayWinningRate = awayGameRecordNumber.toInt()
        val homeWinningRate = homeGameRecordNumber.toInt()
        if(awayWinningRate > homeWinningRate) {
            return "away"
        }
        if(homeWinningRate > awayWinningRate) {
            return "home"
        }
        return ""
    }

    /**
     * 依照 [titleKey] 與 [winner] 條件來判斷，並設定對應的子層資料顯示顏色
     */
    fun setTeamNameColor() {
        // Both sides default to the good colour. Only the scale, passRate and passRate10 rows fall
        // back to the general colour and re-highlight the winning side, so a tie on those rows
        // leaves both sides general.
        awayTeamColor = R.color.preview_data_stat_good
        homeTeamColor = R.color.preview_data_stat_good

        when (titleKey) {
            "scale", "passRate", "passRate10" -> {
                awayTeamColor = R.color.preview_data_stat_general
                homeTeamColor = R.color.preview_data_stat_general

                when (winner) {
                    "away" -> awayTeamColor = R.color.preview_data_stat_good
                    "home" -> homeTeamColor = R.color.preview_data_stat_good
                }
            }
        }
    }

    /**
     * 設定 [title] 要顯示的文字
     */
    val titleText: String get() {
        // A title that is not one of the three section keys or teamHitting is shown as it is.
        return when(title) {
            "stats" -> "數據"
            "ahead" -> "運彩盤"
            "iahead" -> "國際盤"
            "teamHitting" -> "團隊打擊"
            else -> title
        }
    }

    /**
     * 根據不同的 [title] 設定對應的標題顏色
     */
    val titleColor: Int get() {
        // 預設標題顏色
        var color = R.color.preview_data_stat_general
        when (title) {
            "stats" -> color = R.color.preview_data_title_stat
            "iahead" -> color = R.color.preview_data_title_iahead
            "ahead" -> color = R.color.preview_data_title_ahead
        }
        // This resolves the resource id into an actual colour value for the title.
        return ResourceUtils.getColor(color)
    }

    /**
     * 取得 [title] 滿足條件時應顯示的區塊背景
     */
    val background: Int? get() {
        // Data rows get a bottom border except for a few specific titles, which get none. Header
        // rows and "empty" rows get a top border unless the alliance rules hide the iahead or
        // ahead section. The soccer early return below skips the season check at the end.
        val background: Int?

        if (!isTitleList() && titleKey != "empty") {
            if (AllianceEnum.isSoccer(allianceId) && title == "\u5927\u5206\u904e\u76e4\u7387") {
                return R.drawable.bg_border_bottom_e0e0e0_1dp
            }
            // 表單內容顯示分隔線
            background = if (listOf("\u5148\u767c\u6253\u7dda", "\u5927\u5206\u904e\u76e4\u7387",
                    "\u8fd1\u5341\u5834\\n\u5e73\u5747\u5f97/\u5931\u5206").contains(title)) {
                null
            } else {
                R.drawable.bg_border_bottom_e0e0e0_1dp
            }
        } else {
            // 沒有先發投手的聯盟不顯示國際盤背景
            if (title == "iahead" && !AllianceEnum.isHasStartPitcher(allianceId)) {
                return null
            }

            // 只有官方彩券的聯盟不顯示運彩盤背景
            if (title == "ahead" && AllianceEnum.isOnlyOfficialLottery(allianceId)) {
                return null
            }
            background = R.drawable.bg_border_top_f4f4f4_10dp
        }

        // 非足球賽種隱藏本季賽況
        if (titleKey == "season" && !AllianceEnum.isSoccer(allianceId)) {
            return null
        }

        return background
    }

    /**
     * 類型是否為主標題
     */
    fun isTitleList(): Boolean {
        // The three titles matched here are the section keys that PreviewGameRecord adds as header
        // rows.
        var listMatched = false
        when(title) {
            "stats", "iahead", "ahead" -> listMatched = true
        }
        return listMatched
    }
}
