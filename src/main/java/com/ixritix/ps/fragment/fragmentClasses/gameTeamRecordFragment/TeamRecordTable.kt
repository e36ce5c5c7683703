/*
 * Builds a two-part record table for a team's games: a left column of dates, team names and
 * scores, and a right strip of wager columns (starting pitcher, international handicap and
 * over/under, official-lottery handicap and over/under). TeamRecordTable sizes every column once
 * from allianceEnum and the three isAllianceHas flags. buildTable adds the header rows first, then
 * calls buildGameRow once per game and, for a "vs" record, once more for a summary row. Each
 * buildGameRow call appends one view to the binding's fixedColumn and one to scrollablePart, so
 * the two halves stay row-aligned only if both are always added together. The text cells come from
 * two buildTextView overloads.
 */
package com.ixritix.ps.fragment.fragmentClasses.gameTeamRecordFragment

import android.content.Context
import android.util.TypedValue
import android.view.Gravity
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TableRow
import android.widget.TextView

import com.ixritix.ps.Gson.GsonVsRecord
import com.ixritix.ps.R
import com.ixritix.ps.dataClass.TeamRecordGameRow
import com.ixritix.ps.databinding.GameDetailTeamRecordBinding
import com.ixritix.ps.enums.AllianceEnum
import com.ixritix.ps.helper.IxritixHelper
import com.ixritix.ps.other.ResourceUtils
import com.ixritix.ps.other.setDotEndedSingleLine
import com.ixritix.ps.other.setFixedTextSizeByScaledRatio
import com.ixritix.ps.other.show
import com.ixritix.ps.other.toDp

import java.util.ArrayList

import org.json.JSONObject

/**
 * Holds the layout constants and colors for one alliance's table. The flag properties are read
 * each time a header or row is built, so changing them between buildTable calls changes which
 * columns appear.
 */
class TeamRecordTable(
    var context: Context,
    var bindingMain: GameDetailTeamRecordBinding?,
    val allianceEnum: AllianceEnum,
    var isAllianceHasPitcher: Boolean = false,
    var isAllianceHasInternational: Boolean = false,
    var isAllianceHasOfficial: Boolean = false
) {

    private val headerFixColumnHeight = 24.toDp() // header 固定部分(vs & total)欄位高度

    /**
     * Width of the international-handicap column, used by both its header cell and its game-row
     * LayoutParams so the two line up.
     */
    private val iAheadScrollColumnWidth = 124.toDp()

    /**
     * Width of the official-lottery handicap column. That column is never built for soccer
     * alliances.
     */
    private val aheadScrollColumnWidth = 72.toDp()

    /**
     * The date cell's height (20dp) plus two team lines (28dp each) and 8dp of bottom padding
     * comes to 84dp, which fits inside gameRowHeight of 86dp.
     */
    private val gameTimeWidth = 80.toDp()
    private val gameTimeHeight = 20.toDp()
    private val gameRowHeight = 86.toDp()

    /**
     * Width of the preStart cell. The preStart cell sits in the first wager column that is
     * present.
     */
    private val preStartWidth = 28.toDp()
    private val awayTeamWidth = 70.toDp() // 客隊幾號隊伍名字
    private val homeTeamWidth = 70.toDp() // 主隊幾號隊伍名字
    private val awayHeight = 28.toDp()
    private val homeHeight = 28.toDp()
    private val scoreWidth = 36.toDp()

    /**
     * One instance is assigned as layoutParams to every header row these builders create.
     */
    private val wrapWrapTableRowParams = TableRow.LayoutParams(
        ViewGroup.LayoutParams.WRAP_CONTENT,
        ViewGroup.LayoutParams.WRAP_CONTENT
    )
    /**
     * Left-column size for a game row: 120dp wide and gameRowHeight tall, the same height
     * bigTableRow uses on the right.
     */
    private val fixedColumnTableRowParams =
        TableRow.LayoutParams(120.toDp(), gameRowHeight)

    /**
     * These LayoutParams are computed once, at construction, from allianceEnum and the current
     * text-size setting. Each instance is then shared by the matching column of every game row.
     */
    private val scrollColumnTableRowParams_pitcher =
        TableRow.LayoutParams(getPitcherColumnWidth(), ViewGroup.LayoutParams.MATCH_PARENT)
    private val scrollColumnTableRowParams_iahead =
        TableRow.LayoutParams(iAheadScrollColumnWidth, ViewGroup.LayoutParams.MATCH_PARENT)
    private val scrollColumnTableRowParams_ibig =
        TableRow.LayoutParams(getiBigColumnWidth(), ViewGroup.LayoutParams.MATCH_PARENT)
    private val scrollColumnTableRowParams_ahead =
        TableRow.LayoutParams(aheadScrollColumnWidth, ViewGroup.LayoutParams.MATCH_PARENT)
    private val scrollColumnTableRowParams_big =
        TableRow.LayoutParams(getBigColumnWidth(), ViewGroup.LayoutParams.MATCH_PARENT)

    /**
     * Holds the most recently built TextView. Each call to the base buildTextView overwrites it.
     */
    private var recyclableTextView: TextView? = null

    private var textColorNormal =
        ResourceUtils.getColor(R.color.team_record_text_normal)

    private var textColorHeaderInternational =
        ResourceUtils.getColor(R.color.team_record_text_header_international)

    private var textColorHeaderOfficial =
        ResourceUtils.getColor(R.color.team_record_text_header_official)

    private var textColorGameTime =
        ResourceUtils.getColor(R.color.team_record_text_game_time)

    private var textColorWinner_iahead =// 國際讓分
        ResourceUtils.getColor(R.color.team_record_text_winner_team_iahead)

    private var textColorWinner_ahead =// 運彩讓分
        ResourceUtils.getColor(R.color.team_record_text_winner_team_ahead)


    private var textColorWinner_ibig =// 國際大小
        ResourceUtils.getColor(R.color.team_record_text_winner_team_ibig)

    /**
     * textColorWinner_ibig, not this color, is what every summary-row cell uses for its text.
     */
    private var textColorWinner_big =// 運彩大小
        ResourceUtils.getColor(R.color.team_record_text_winner_team_big)

    private var textColorWinner_pk =// PK
        ResourceUtils.getColor(R.color.team_record_text_winner_team_pk)

    /**
     * Returns 200dp when the alliance is international-only, since this column is then the only
     * over/under column; otherwise it returns 86dp. The header and the row params both call it, so
     * they agree.
     */
    fun getiBigColumnWidth(): Int {
        return if (AllianceEnum.isOnlyInternationalLottery(allianceEnum.aid)) {
            200.toDp()
        } else {
            86.toDp()
        }
    }

    /**
     * Returns 68dp unless the alliance is official-only. For official-only alliances the width
     * depends on the sport: 200dp for basketball, 400dp for soccer and 160dp for anything else.
     */
    fun getBigColumnWidth(): Int {

        return if (!AllianceEnum.isOnlyOfficialLottery(allianceEnum.aid)) {
            68.toDp()
        } else {
            if (AllianceEnum.isBasketball(allianceEnum.aid)) {
                200.toDp()
            } else if (AllianceEnum.isSoccer(allianceEnum.aid)) {
                400.toDp()
            } else {
                160.toDp()
            }
        }


    }

    /**
     * The width depends on the league and the text-size setting. MLB gets 154dp, or 184dp when
     * IxritixHelper reports bigger text; other alliances get 86dp, or 118dp with bigger text. The
     * header calls this again each time it is built, while game rows use the value captured at
     * construction.
     */
    fun getPitcherColumnWidth(): Int {
        if (IxritixHelper.isTextSetBigger()) {
            return if (allianceEnum == AllianceEnum.MLB) {
                184.toDp()
            } else {
                118.toDp()
            }
        }
        return if (allianceEnum == AllianceEnum.MLB) {
            154.toDp()
        } else {
            86.toDp()
        }
    }

    /**
     * Fills the bound views with headers, one row per game and an optional summary row. It only
     * adds views and never removes them, so it expects the containers to start empty. It does
     * nothing when bindingMain is null.
     */
    fun buildTable(
        teamGameRowList: ArrayList<TeamRecordGameRow>,
        recordType: String = "",
        isVsSameSideClicked: Boolean = false,
        summary: GsonVsRecord.Summary = GsonVsRecord.Summary()
    ) {
        bindingMain?.apply {
            // An empty list shows the "no record" message and returns before any header is added,
            // so the table stays blank.
            if (teamGameRowList.isEmpty()) {
                tvMessage.text = "尚無紀錄"
                tvMessage.show()
                return
            }

            // Each header is built twice, once for the scrolling header container and once for the
            // fixed-position one, because an Android view can have only one parent. Both copies
            // get "vs", so they show the column titles.
            fixedColumnHeader.addView(createHeaderLeftTableRow("vs"))
            fixedColumnHeaderFixedPosition.addView(createHeaderLeftTableRow("vs"))
            scrollablePartHeader.addView(createHeaderRightTableRow("vs"))
            scrollablePartHeaderFixedPosition.addView(createHeaderRightTableRow("vs"))
            // Every game row is built with the default Summary(), so per-game layout depends on
            // that default's isEmpty() returning true.
            teamGameRowList.forEach { row ->
                buildGameRow(row)
            }

            // 對戰使這邊這邊新增統計row
            if (recordType == "vs" && !isVsSameSideClicked) {
                // The summary section goes into the body containers, not the header ones. It
                // starts with a "total" header pair: a left label and a right strip with blank
                // titles that keep the column borders.
                fixedColumn.addView(createHeaderLeftTableRow("total"))
                scrollablePart.addView(createHeaderRightTableRow("total"))
                // The row data comes from an empty JSONObject, so all displayed values come from
                // summary, and this row is 60dp tall instead of 86dp.
                buildGameRow(TeamRecordGameRow(JSONObject()), summary)
            }
        }

    }

    // 對戰 or 過盤統計 第0行
    fun createHeaderLeftTableRow(type: String = "total"): HorizontalLinearLayout {

        // Any type other than "total" produces the opposing-team label. The cell is 110dp wide,
        // inside 6dp of padding on each side.
        val horizontalLayout = HorizontalLinearLayout(context)
        // 給他 FixedTableLayout個體屬性
        horizontalLayout.layoutParams = wrapWrapTableRowParams
        horizontalLayout.setBackgroundResource(R.drawable.team_record_table_header_bg)
        horizontalLayout.setPadding(6.toDp(), 0, 6.toDp(), 0)

        // 對戰 or 過盤統計
        horizontalLayout.addView(
            buildTextView(
                if (type == "total") "過盤統計" else "對戰隊伍",
                110.toDp(),
                headerFixColumnHeight,
                14f,
                textColorNormal
            )
        )

        return horizontalLayout
    }

    // 先發/國際讓分/國際大小/運彩讓分/運彩大小 表頭
    fun createHeaderRightTableRow(type: String = "total"): HorizontalLinearLayout {

        // The columns are added in the same order, and under the same flags and soccer check, as
        // buildGameRow uses. If the two go out of sync, the headers no longer sit over their data.
        val horizontalLayout = HorizontalLinearLayout(context)
        horizontalLayout.layoutParams = wrapWrapTableRowParams
        horizontalLayout.gravity = Gravity.CENTER
        horizontalLayout.setBackgroundResource(R.drawable.team_record_table_header_bg)

        horizontalLayout.setPadding(2.toDp(), 0, 2.toDp(), 0)

        // A "total" type blanks every title, but it keeps each cell's width so the summary row's
        // column borders still match.
        if (isAllianceHasPitcher) {
            // 先發投手
            horizontalLayout.addView(
                buildTextView(
                    if (type == "total") "" else "先發投手",
                    getPitcherColumnWidth(),
                    headerFixColumnHeight,
                    14f,
                    textColorNormal
                )
            )
        }

        // The international flag always adds two columns together: handicap, then over/under.
        if (isAllianceHasInternational) {
            // 國際讓分
            horizontalLayout.addView(
                buildTextView(
                    if (type == "total") "" else "國際讓分",
                    iAheadScrollColumnWidth,
                    headerFixColumnHeight,
                    14f,
                    textColorHeaderInternational
                )
            )
            // 國際大小
            horizontalLayout.addView(
                buildTextView(
                    if (type == "total") "" else "國際大小",
                    getiBigColumnWidth(),
                    headerFixColumnHeight,
                    14f,
                    textColorHeaderInternational
                )
            )
        }

        if (isAllianceHasOfficial) {

            // Soccer alliances skip the official handicap column here and in buildGameRow. Only
            // the official over/under column remains.
            if (!AllianceEnum.isSoccer(allianceEnum.aid)) {
                // 運彩讓分
                horizontalLayout.addView(
                    buildTextView(
                        if (type == "total") "" else "運彩讓分",
                        aheadScrollColumnWidth,
                        headerFixColumnHeight,
                        14f,
                        textColorHeaderOfficial
                    )
                )
            }

            // 運彩大小
            horizontalLayout.addView(
                buildTextView(
                    if (type == "total") "" else "運彩大小",
                    getBigColumnWidth(),
                    headerFixColumnHeight,
                    14f,
                    textColorHeaderOfficial
                )
            )
        }

        return horizontalLayout
    }

    /**
     * Builds one table row as two separately attached halves. The left half shows the date, team
     * names and scores. The right half holds one VerticalLinearLayout per enabled wager column.
     * Passing a non-empty summary switches every cell to summary content and a 60dp row height.
     */
    private fun buildGameRow(
        data: TeamRecordGameRow,
        summary: GsonVsRecord.Summary = GsonVsRecord.Summary()
    ) {
        // The winner flags are set only for a per-game row with both scores present. For example,
        // scoreAway "5" and scoreHome "3" make isAwayWonPK true, so the away name and score take
        // textColorWinner_pk. A tie such as "3" and "3" leaves both flags false, so both sides
        // keep textColorNormal.
        val isSummaryEmpty = summary.isEmpty()
        val showSummary = !isSummaryEmpty

        // 比分較高的一方
        val isAwayWonPK =
            if (isSummaryEmpty && data.scoreAway != null && data.scoreHome != null && (data.scoreAway!!
                    .toInt() > data.scoreHome!!.toInt())
            ) {
                true
            } else {
                false
            }

        val isHomeWonPK =
            if (isSummaryEmpty && data.scoreAway != null && data.scoreHome != null && (data.scoreHome!!
                    .toInt() > data.scoreAway!!.toInt())
            ) {
                true
            } else {
                false
            }

        // 第一層 bigTableRow
        // 年月日/比分/隊名/讓大小(若有資料)
        // 第二層還看allianceEnum type 各放投手年月日/比分/隊名/先發投手/盤口
        val awayTextColor = if (isAwayWonPK) textColorWinner_pk else textColorNormal
        // These two colors are reused for the pitcher cells on the right, so a winning side's
        // pitcher is highlighted as well.
        val homeTextColor = if (isHomeWonPK) textColorWinner_pk else textColorNormal

        // 右邊隊伍 - 資料表格 表格
        val fixedTextSize = 16f

        // Game rows sit at the bottom with 8dp of bottom padding, which matches the non-summary
        // VerticalLinearLayout padding so the left and right text lines align.
        val bigTableRowFixedColumn = LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL

            if (isSummaryEmpty) {
                gravity = Gravity.BOTTOM
                layoutParams = fixedColumnTableRowParams

                setBackgroundResource(R.drawable.game_team_record_table_row_border)
            } else {
                gravity = Gravity.CENTER_VERTICAL
                // The summary height of 60dp has to match the 60dp that bigTableRow uses for
                // summary rows.
                layoutParams =
                    TableRow.LayoutParams(120.toDp(), 60.toDp())

                // Baseball summaries use the full border. Other sports use the bottom-right border
                // plus a 1dp right padding, set a few lines below.
                if (AllianceEnum.isBaseball(allianceEnum.aid)) {
                    setBackgroundResource(R.drawable.game_team_record_table_row_border)
                } else {
                    setBackgroundResource(R.drawable.game_team_record_table_row_border_bottom_right)
                }

            }

            if (!isSummaryEmpty) {
                if (!AllianceEnum.isBaseball(allianceEnum.aid)) {
                    setPadding(0, 0, 1.toDp(), 0)
                }
            } else {
                setPadding(6.toDp(), 0, 2.toDp(), 8.toDp())
            }
        }

        // The date line exists only for game rows. Summary rows have only the two team lines.
        if (isSummaryEmpty) {
            // 第一層 1
            // 日期
            HorizontalLinearLayout(context).apply {
                addView(
                    buildTextView(
                        data.gameTime,
                        gameTimeWidth,
                        gameTimeHeight,
                        14f,
                        textColorGameTime
                    )
                )
            }.also { bigTableRowFixedColumn.addView(it) }
        }


        // 第一層 2
        // 隊名 比分
        HorizontalLinearLayout(context).apply {
            // The summary's away label spans the full 120dp and draws its own bottom line, which
            // separates it from the home label below.
            if (!isSummaryEmpty) {
                addView(
                    buildTextView(
                        summary.away,
                        120.toDp(),
                        awayHeight,
                        16f,
                        textColorWinner_ibig,
                        true,
                        isSummary = true, isShowBottomLine = true
                    )
                )
            } else {
                addView(
                    buildTextView(
                        data.away,
                        awayTeamWidth,
                        awayHeight,
                        fixedTextSize,
                        awayTextColor,
                        true
                    )
                )
                // Scores are right-aligned in a 36dp cell, so digits of different lengths line up
                // against the column edge.
                addView(
                    buildTextView(
                        data.scoreAway,
                        scoreWidth,
                        awayHeight,
                        fixedTextSize,
                        awayTextColor,
                        true,
                        Gravity.END or Gravity.CENTER_VERTICAL
                    )
                )
            }

        }.also { bigTableRowFixedColumn.addView(it) }

        // 第一層 3
        // 隊名 比分 (後攻)
        HorizontalLinearLayout(context).apply {
            if (!isSummaryEmpty) {
                addView(
                    buildTextView(
                        summary.home,
                        homeTeamWidth,
                        homeHeight,
                        fixedTextSize,
                        textColorWinner_ibig,
                        true, isSummary = true
                    )
                )
            } else {
                addView(
                    buildTextView(
                        data.home,
                        homeTeamWidth,
                        homeHeight,
                        fixedTextSize,
                        homeTextColor,
                        true
                    )
                )
                addView(
                    buildTextView(
                        data.scoreHome,
                        scoreWidth,
                        homeHeight,
                        fixedTextSize,
                        homeTextColor,
                        true,
                        Gravity.END or Gravity.CENTER_VERTICAL
                    )
                )
            }

        }.also { bigTableRowFixedColumn.addView(it) }


        // 大TableRow(含第二層)
        val bigTableRow = HorizontalLinearLayout(context).apply {

            // The right strip's height must equal the left column's height for the same row type:
            // 60dp for summaries and gameRowHeight for games.
            if (!isSummaryEmpty) {
                layoutParams = TableRow.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    60.toDp()
                )
            } else {
                layoutParams = TableRow.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    gameRowHeight
                )
            }

            setBackgroundResource(R.drawable.game_team_record_table_row_border)
        }

        // In a summary row, the pitcher column has no data to show. It shows two blank cells, so
        // it keeps the border and the split line of the other columns.
        if (isAllianceHasPitcher) {

            // 第二層 欄位1
            // 投手(年資-局數-防禦率)+0.0/3.00
            VerticalLinearLayout(
                context,
                scrollColumnTableRowParams_pitcher
            ).apply {
                if (!isSummaryEmpty) {
                    // This padding replaces the padding VerticalLinearLayout set in its init,
                    // because this layout is built without isShowSummary.
                    setPadding(0.toDp(), 0, 2.toDp(), 8.toDp())
                    setBackgroundResource(R.drawable.game_team_record_table_row_border_bottom_right)

                    // A plain 6 is added to the converted awayHeight, which makes this blank cell
                    // slightly taller than the team cells.
                    addView(
                        buildTextView(
                            "",
                            0,
                            awayHeight + 6, // 與只有隊伍有差別的 award + 6
                            fixedTextSize,
                            awayTextColor,
                            true,
                            isShowBottomLine = true

                        )
                    )
                    addView(
                        buildTextView(
                            "",
                            0,
                            homeHeight,
                            fixedTextSize,
                            homeTextColor,
                            true,
                            isSummary = true
                        )
                    )
                } else {
                    // preStart is shown here, and the later columns show it only when no earlier
                    // column exists. This keeps it in exactly one place per row.
                    addView(
                        buildTextView(
                            data.preStart,
                            preStartWidth,
                            gameTimeHeight,
                            14f,
                            textColorNormal
                        )
                    )
                    // 客隊投手資訊
                    addView(
                        buildTextView(
                                data.pitcherAway,
                                0,
                                awayHeight,
                                fixedTextSize,
                                awayTextColor,
                                true
                            ).setDotEndedSingleLine()
                    )

                    // 主隊投手資訊
                    addView(
                        buildTextView(
                                data.pitcherHome,
                                0,
                                homeHeight,
                                fixedTextSize,
                                homeTextColor,
                                true
                            ).setDotEndedSingleLine()
                    )
                }
            }.also {
                bigTableRow.addView(it)
            }
        }

        if (isAllianceHasInternational) {

            // 第二層 欄位2
            // 國際讓分 -1.5/2.5
            VerticalLinearLayout(
                context,
                scrollColumnTableRowParams_iahead,
                isShowSummary = showSummary
            ).apply {

                if (!isSummaryEmpty) {
                    setBackgroundResource(R.drawable.game_team_record_table_row_border_bottom_right)

                    addView(
                        buildTextView(
                            summary.iahead.away,
                            0,
                            awayHeight,
                            fixedTextSize,
                            textColorWinner_ibig,
                            true, isSummary = true, isShowBottomLine = true
                        )
                    )

                    addView(
                        buildTextView(
                            summary.iahead.home,
                            0,
                            homeHeight,
                            fixedTextSize,
                            textColorWinner_ibig,
                            true, isSummary = true
                        )
                    )
                } else {
                    // 沒有投手欄位時由此欄顯示先發
                    if (!isAllianceHasPitcher) {
                        // With no pitcher column, this handicap column is the first on the right,
                        // so it carries preStart instead.
                        addView(
                            buildTextView(
                                data.preStart,
                                preStartWidth,
                                gameTimeHeight,
                                14f,
                                textColorNormal
                            )
                        )
                    }
                    // 國際讓分客隊
                    addView(
                        buildTextView(
                                data.winner_iahead,
                                0,
                                awayHeight,
                                fixedTextSize,
                                textColorWinner_iahead,
                                true
                            ).setDotEndedSingleLine()
                    )

                    // 國際讓分 押注
                    addView(
                        buildTextView(
                            data.bet_iahead,
                            0,
                            homeHeight,
                            fixedTextSize,
                            textColorNormal
                        )
                    )
                }

            }.also {
                bigTableRow.addView(it)
            }


            // 第二層 欄位3
            // 國際大小OV 客隊/主隊
            VerticalLinearLayout(
                context,
                scrollColumnTableRowParams_ibig,
                isShowSummary = showSummary
            ).apply {
                // The over/under summary has no home/away split. The name and value are joined
                // with a line break inside a single cell.
                if (!isSummaryEmpty) {
                    setBackgroundResource(R.drawable.game_team_record_table_row_border_bottom_right)
                    addView(
                        buildTextView(
                            summary.ibig.name + "\n" + summary.ibig.value,
                            0,
                            awayHeight,
                            fixedTextSize,
                            textColorWinner_ibig,
                            true,
                            isSummary = true
                        )
                    )
                } else {
                    addView(
                        buildTextView(
                            data.winner_ibig,
                            0,
                            homeHeight,
                            fixedTextSize,
                            textColorWinner_ibig,
                            true
                        )
                    )
                    addView(
                        buildTextView(
                            data.bet_ibig,
                            0,
                            awayHeight,
                            fixedTextSize,
                            textColorNormal
                        )
                    )
                }
            }.also {
                bigTableRow.addView(it)
            }
        }

        if (isAllianceHasOfficial) {
            // This check mirrors the header's soccer check, so the official handicap column
            // appears in the rows only where it appears in the header.
            if (!AllianceEnum.isSoccer(allianceEnum.aid)) {
                // 第二層 欄位4
                // 運彩讓分
                VerticalLinearLayout(
                    context,
                    scrollColumnTableRowParams_ahead,
                    isShowSummary = showSummary
                ).apply {
                    if (!isSummaryEmpty) {
                        setBackgroundResource(R.drawable.game_team_record_table_row_border_bottom_right)
                        addView(
                            buildTextView(
                                summary.ahead.away,
                                0,
                                awayHeight,
                                fixedTextSize,
                                textColorWinner_ibig,
                                true,
                                isSummary = true, isShowBottomLine = true
                            )
                        )
                        addView(
                            buildTextView(
                                summary.ahead.home,
                                0,
                                homeHeight,
                                fixedTextSize,
                                textColorWinner_ibig,
                                true,
                                isSummary = true
                            )
                        )
                    } else {
                        // preStart falls through to this column only when neither the pitcher
                        // column nor the international columns exist. For soccer this column is
                        // skipped, so no column shows preStart there.
                        if (!isAllianceHasPitcher && !isAllianceHasInternational) {
                            addView(
                                buildTextView(
                                    data.preStart,
                                    preStartWidth,
                                    gameTimeHeight,
                                    14f,
                                    textColorNormal
                                )
                            )
                        }

                        // 客隊 運彩讓分
                        addView(
                            buildTextView(
                                    data.winner_ahead,
                                    0,
                                    awayHeight,
                                    fixedTextSize,
                                    textColorWinner_ahead,
                                    true
                                ).setDotEndedSingleLine()
                        )
                        // 主隊 押注
                        addView(
                            buildTextView(
                                data.bet_ahead,
                                0,
                                homeHeight,
                                fixedTextSize,
                                textColorNormal
                            )
                        )
                    }
                }.also {
                    bigTableRow.addView(it)
                }
            }
            // 第二層 欄位5
            // 運彩大小 客隊 主隊
            VerticalLinearLayout(
                context,
                scrollColumnTableRowParams_big,
                isShowSummary = showSummary
            ).apply {
                if (!isSummaryEmpty) {
                    // Unlike the other summary columns, this cell gets no background, so it draws
                    // no bottom-right border.
                    addView(
                        buildTextView(
                            summary.big.name + "\n" + summary.big.value,
                            0,
                            awayHeight,
                            fixedTextSize,
                            textColorWinner_ibig,
                            true,
                            isSummary = true
                        )
                    )
                } else {
                    // The winner and bet cells share one 28dp height, which keeps this column's
                    // lines level with the team lines on the left.
                    addView(
                        buildTextView(
                            data.winner_big,
                            0,
                            homeHeight,
                            fixedTextSize,
                            textColorWinner_big,
                            true
                        )
                    )
                    addView(
                        buildTextView(
                            data.bet_big,
                            0,
                            awayHeight,
                            fixedTextSize,
                            textColorNormal
                        )
                    )
                }
            }.also {
                bigTableRow.addView(it)
            }
        }

        // 固定欄位
        bindingMain?.fixedColumn?.addView(bigTableRowFixedColumn)
        // 內容
        bindingMain?.scrollablePart?.addView(bigTableRow)
    }

    // 以下為 使用types

    inner class HorizontalLinearLayout(context: Context) : LinearLayout(context) {
        /**
         * A horizontal LinearLayout. It is an inner class so it can be created with the table's
         * context alongside its sibling type.
         */
        init {
            orientation = HORIZONTAL
        }
    }

    /**
     * A vertical cell column that takes its LayoutParams at construction. The layout params are
     * applied last in init, after gravity and padding.
     */
    inner class VerticalLinearLayout(
        context: Context,
        thisLayoutParams: TableRow.LayoutParams,
        isShowSummary: Boolean = false
    ) :
        LinearLayout(context) {
        init {
            orientation = VERTICAL

            // Summary cells are centered vertically in the 60dp row. Game cells sit at the bottom
            // with 8dp of padding, like the fixed column.
            if (isShowSummary) {
                gravity = Gravity.CENTER_VERTICAL
                setPadding(0, 0, 2.toDp(), 0)
            } else {
                gravity = Gravity.BOTTOM
                setPadding(2.toDp(), 0, 2.toDp(), 8.toDp())
            }
            layoutParams = thisLayoutParams
        }
    }

    /**
     * Base builder for every cell. It sets the text, minimum size, density-based text size, color
     * and gravity. A width of 0 lets the parent column's LayoutParams decide the width.
     */
    private fun buildTextView(
        text: String?,
        layoutWidth: Int,
        layoutHeight: Int,
        textSize: Float,
        textColor: Int,
        initGravity: Int = Gravity.START or Gravity.CENTER_VERTICAL
    ): TextView {
        val textView = TextView(context).apply {
            setText(text)
            setMinimumWidth(layoutWidth)
            setMinimumHeight(layoutHeight)
            // Here the size is set in DIP units, so it ignores the user's font scaling. The other
            // overload's isTextLimited path replaces it.
            setTextSize(TypedValue.COMPLEX_UNIT_DIP, textSize)
            setTextColor(textColor)
            this.gravity = initGravity
        }
        recyclableTextView = textView
        return textView
    }

    /**
     * Extended builder. isTextLimited is a required Boolean, so a call with five arguments
     * resolves to the base overload, while any call passing true as the sixth argument resolves
     * here.
     */
    private fun buildTextView(
        text: String?,
        layoutWidth: Int,
        layoutHeight: Int,
        fixedTextSize: Float,
        textColor: Int,
        isTextLimited: Boolean,
        initGravity: Int = Gravity.START or Gravity.CENTER_VERTICAL,
        isSummary: Boolean = false,
        isShowBottomLine: Boolean = false
    ): TextView {

        return buildTextView(
            text,
            layoutWidth,
            layoutHeight,
            fixedTextSize,
            textColor,
            initGravity
        ).apply {

            // Assigning the textSize property sets the size in scaled units, which replaces the
            // DIP size set above. The result is then passed to setFixedTextSizeByScaledRatio with
            // 20 and 16.
            if (isTextLimited) {
                textSize = fixedTextSize
                setFixedTextSizeByScaledRatio(20f, 16f)
            }

            gravity = initGravity

            // A 6dp left indent for summary cells. It overrides whatever padding the cell had
            // before.
            if (isSummary) {
                setPadding(6.toDp(), 0, 2.toDp(), 0)
            }
            // The cell draws its own bottom border, which marks the split between the away and
            // home halves of a summary cell.
            if (isShowBottomLine) {
                setBackgroundResource(R.drawable.game_team_record_table_row_border)
            }
        }
    }
}
