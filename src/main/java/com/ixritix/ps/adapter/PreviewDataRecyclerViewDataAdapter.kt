/*
 * Drives a RecyclerView that shows a game preview as rows of away and home values taken from the
 * list in a PreviewGameRecord. Each row's titleKey picks its view type; onCreateViewHolder shows
 * only the part of the shared item layout that fits that type. onBindViewHolder then sends pitcher
 * rows to bindPitcherData and the rest to bindData, which sets text styles and click listeners by
 * titleKey. An expand row toggles a block of pitcher rows in and out of the list at index 2 and
 * keeps finalPitchersDataPosition in step. onDestroy drops the context and listener references.
 */
package com.ixritix.ps.adapter

import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.ixritix.ps.R
import com.ixritix.ps.dataClass.PreviewDataListItem
import com.ixritix.ps.dataClass.PreviewGameRecord
import com.ixritix.ps.databinding.GamePreviewListItemBinding
import com.ixritix.ps.enums.AllianceEnum
import com.ixritix.ps.logs.ActionOnGameStatisticsTab
import com.ixritix.ps.other.ResourceUtils
import com.ixritix.ps.other.gone
import com.ixritix.ps.other.show
import com.ixritix.ps.other.setFixedTextSizeByScaledRatio
import com.ixritix.ps.other.toDp
import com.ixritix.ps.other.makePercent16dp
import com.ixritix.ps.other.nextLineAfterComma
import com.ixritix.ps.other.withUnderlineAndLinkColor

/**
 * The listeners are passed to the constructor and copied into mutable fields by the init block, so
 * they can be nulled later in onDestroy.
 */
class PreviewDataRecyclerViewDataAdapter internal constructor(
    mContext: Context?,
    val previewGameRecord: PreviewGameRecord,
    vsOnClickListener: View.OnClickListener?,
    mMoreStatsOnClickListener: View.OnClickListener?,
    mBySideStatsOnClickListener: View.OnClickListener?,
    mLineupOnClickListener: View.OnClickListener?,
    mTeamHittingOnClickListener: View.OnClickListener?,
    mGameLogsOnClickListener: View.OnClickListener?,
) : RecyclerView.Adapter<PreviewDataRecyclerViewDataAdapter.ViewHolder?>() {
    /**
     * Type ids returned by getItemViewType; default rows use the value from super.getItemViewType,
     * which for RecyclerView.Adapter is 0, so 0 must not be reused here.
     */
    private val GAME_LOGS_TYPE = 2
    private val PITCHER_TYPE = 1
    private val PITCHER_HEADER_TYPE = 3
    private val EXPAND_PITCHER_DATA_TYPE = 4
    private val mInflater: LayoutInflater
    /**
     * Points to the same list object as previewGameRecord.list, so hidePitcherData and
     * showAllPitcherData change the record's list too.
     */
    private val mData //RecyclerView內容陣列
            : MutableList<PreviewDataListItem>?
    var mContext: Context? = null
    var vsOnClickListener: View.OnClickListener? = null //觀看顯示opp vs.時的點擊事件
    var mMoreStatsOnClickListener: View.OnClickListener? = null //顯示過去季統計數據的點擊事件
    var mBySideStatsOnClickListener: View.OnClickListener? =
        null //顯示客隊主隊特定統計數據的點擊事件
    var mLineupOnClickListener: View.OnClickListener? = null //開啟預覽lineup的點擊事件
    var mTeamHittingOnClickListener: View.OnClickListener? =
        null //開啟team hitting的點擊事件
    var mGameLogsOnClickListener: View.OnClickListener? = null
    /**
     * Holds only the most recently inflated binding; each holder keeps its own binding, which is
     * what the bind methods use.
     */
    var binding: GamePreviewListItemBinding? = null

    /**
     * Every type inflates the same layout and hides the sections it does not need, so each branch
     * must set every section's visibility. For example, type 3 shows only the header, with the
     * game-logs and expand sections hidden.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        binding = GamePreviewListItemBinding.inflate(mInflater)
        val holder = ViewHolder(binding!!)
        val binding: GamePreviewListItemBinding = holder.binding
        if (viewType == EXPAND_PITCHER_DATA_TYPE) {
            binding.rlPitcherGameLogs.gone()
            binding.listLinearLayout.gone()
            binding.llPitchersData.gone()
            binding.llPitchersDataHeader.root.gone()
            binding.llExpandPitcherData.show()
        } else if (listOf<Int?>(
                PITCHER_TYPE,
                PITCHER_HEADER_TYPE,
                GAME_LOGS_TYPE
            ).contains(viewType)
        ) {
            binding.listLinearLayout.gone()
            binding.llExpandPitcherData.gone()
            if (viewType == GAME_LOGS_TYPE) {
                binding.rlPitcherGameLogs.show()
                binding.llPitchersData.gone()
                binding.llPitchersDataHeader.root.gone()
                // Text sizes are set once here at creation, not at bind time, so they stay the
                // same when holders are recycled.
                binding.tvAwayPitcherGameLogs.setFixedTextSizeByScaledRatio(20f, 16f)
                binding.tvHomePitcherGameLogs.setFixedTextSizeByScaledRatio(20f, 16f)
            } else if (viewType == PITCHER_TYPE) {
                binding.rlPitcherGameLogs.gone()
                binding.llPitchersDataHeader.root.gone()
                binding.llPitchersData.show()
                binding.tvPitchersDataStatsAway.setFixedTextSizeByScaledRatio(20f, 16f)
                binding.tvPitchersDataAvgAway.setFixedTextSizeByScaledRatio(20f, 16f)
                binding.tvPitchersDataStatsHome.setFixedTextSizeByScaledRatio(20f, 16f)
                binding.tvPitchersDataAvgHome.setFixedTextSizeByScaledRatio(20f, 16f)
            } else if (viewType == PITCHER_HEADER_TYPE) {
                binding.llPitchersDataHeader.root.show()
                binding.llPitchersData.gone()
                binding.rlPitcherGameLogs.gone()
            }
        } else {
            // Default type 0 and any unknown type end up here as a general two-column stat row.
            binding.listLinearLayout.show()
            binding.llPitchersData.gone()
            binding.rlPitcherGameLogs.gone()
            binding.llPitchersDataHeader.root.gone()
            binding.llExpandPitcherData.gone()
            binding.itemAway.setFixedTextSizeByScaledRatio(20f, 16f)
            binding.itemHome.setFixedTextSizeByScaledRatio(20f, 16f)
        }
        return holder
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val previewDataListItem = mData!![position]
        // A row with a null title is left unbound, so the holder keeps whatever a previous binding
        // put in it.
        if (mData!![position].title == null) {
            return
        }
        // Header rows (type 3) are not in this list, so they go to bindData along with the general
        // rows.
        if (listOf<Int?>(
                PITCHER_TYPE,
                GAME_LOGS_TYPE,
                EXPAND_PITCHER_DATA_TYPE
            ).contains(
                getItemViewType(
                    position
                )
            )
        ) {
            bindPitcherData(previewDataListItem, holder)
        } else {
            bindData(previewDataListItem, holder)
        }
    }

    /**
     * Lays out a general row. "season" (outside soccer) and "bySide" rows get a 40dp minimum
     * height and all other rows get 54dp; "bySide" values align to the top and its title is
     * cleared.
     */
    private fun bindData(data: PreviewDataListItem, holder: ViewHolder) {
        when (data.background) {
            null -> {}
            else -> holder.binding.listLinearLayout
                .setBackground(ResourceUtils.getDrawable(data.background!!))
        }

        val listLinearLayout = holder.binding.listLinearLayout
        val itemTitle = holder.binding.itemTitle

        if (data.titleKey == "season" && !AllianceEnum.isSoccer(data.allianceId)) {
            listLinearLayout.setMinimumHeight(40.toDp())
        } else if (data.titleKey == "bySide") {
            listLinearLayout.setMinimumHeight(40.toDp())
        } else {
            listLinearLayout.setMinimumHeight(54.toDp())
        }
        if (data.titleKey == "bySide") {
            holder.binding.itemAway.gravity = Gravity.END or Gravity.TOP
            holder.binding.itemHome.gravity = Gravity.START or Gravity.TOP
        } else {
            holder.binding.itemAway.gravity = (Gravity.END or Gravity.CENTER_VERTICAL)
            holder.binding.itemHome.gravity = (Gravity.START or Gravity.CENTER_VERTICAL)
        }
        if (data.titleKey == "season" && !AllianceEnum.isSoccer(data.allianceId)) {
            itemTitle.gravity = Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL
        } else {
            itemTitle.gravity = Gravity.CENTER
        }
        if (data.titleKey == "bySide") {
            itemTitle.text = ""
        } else {
            itemTitle.text = data.titleText
        }
        // bindData sets the team colours here first; setTeamOrLineupTextStyle may then override
        // them for a lineup that has not been announced.
        itemTitle.setTextColor(data.titleColor)
        holder.binding.itemAway.setTextColor(ResourceUtils.getColor(data.awayTeamColor))
        holder.binding.itemHome.setTextColor(ResourceUtils.getColor(data.homeTeamColor))
        // The titleKey picks both how the value is styled and which listener handles a tap. Keys
        // that are not listed get plain text with any old listener removed, so a recycled view
        // cannot keep a stale click action.
        when (data.titleKey) {
            "vs", "season" -> {
                setVsOrSeasonTextStyle(
                    data.titleKey!!, holder.binding.itemAway, data.dataAway, "away"
                )
                setVsOrSeasonTextStyle(
                    data.titleKey!!, holder.binding.itemHome, data.dataHome, "home"
                )
            }

            "bySide" -> {
                setVsOrSeasonTextStyle(
                    data.titleKey!!, holder.binding.itemAway, data.dataAway, "away"
                )
                setVsOrSeasonTextStyle(
                    data.titleKey!!, holder.binding.itemHome, data.dataHome, "home"
                )
            }

            "lineup", "team" -> {
                setTeamOrLineupTextStyle(
                    data.titleKey!!,
                    holder.binding.itemAway,
                    previewGameRecord.isLineupAwayAnnounced,
                    data.dataAway, "away"
                )
                setTeamOrLineupTextStyle(
                    data.titleKey!!,
                    holder.binding.itemHome,
                    previewGameRecord.isLineupHomeAnnounced,
                    data.dataHome, "home"
                )
            }

            else -> {
                holder.binding.itemAway.setOnClickListener(null)
                holder.binding.itemHome.setOnClickListener(null)
                // makePercent16dp formats the raw value for the general stat rows.
                holder.binding.itemAway.text = data.dataAway.makePercent16dp()
                holder.binding.itemHome.text = data.dataHome.makePercent16dp()
            }
        }
    }

    /**
     * Handles three cases. "gameLogs" rows get link text, "expandPitcherData" rows get the toggle,
     * and any other pitcher row gets stats text with the leftover listeners cleared.
     */
    private fun bindPitcherData(data: PreviewDataListItem, holder: ViewHolder) {
        if (data.background != null) {
            val backgroundResId = data.background!!
            val drawable = ResourceUtils.getDrawable(backgroundResId!!)
            holder.binding.llPitchersData.setBackground(drawable)
            // The same drawable goes on both sections, because only one of them is visible for a
            // given type.
            holder.binding.llExpandPitcherData.setBackground(drawable)
        }
        val thisBind = holder.binding
        if (data.titleKey == "gameLogs") {
            // Both sides show the same fixed label; the pitcher's actual name is not used.
            setGameLogsLink(thisBind.tvAwayPitcherGameLogs, "出賽紀錄", "away")
            setGameLogsLink(thisBind.tvHomePitcherGameLogs, "出賽紀錄", "home")
        } else if (data.titleKey == "expandPitcherData") {
            // The toggle reads and flips the adapter-wide isPitcherDataHide flag, not a per-row
            // flag. Starting hidden, the first tap inserts the rows and shows chevron_up; the next
            // tap removes them and shows chevron_down.
            thisBind.rlExpandPitcherData.setOnClickListener { v: View? ->
                if (isPitcherDataHide) {
                    showAllPitcherData()
                    isPitcherDataHide = false
                    thisBind.imageExpandPitcherData
                        .setImageResource(R.drawable.chevron_up)
                    ActionOnGameStatisticsTab.openOrClosePitcherData(true)
                } else {
                    hidePitcherData()
                    isPitcherDataHide = true
                    thisBind.imageExpandPitcherData.setImageResource(
                        R.drawable.chevron_down
                    )
                    ActionOnGameStatisticsTab.openOrClosePitcherData(false)
                }
            }
        } else {
            thisBind.tvAwayPitcherGameLogs.setOnClickListener(null)
            thisBind.tvHomePitcherGameLogs.setOnClickListener(null)
            thisBind.rlExpandPitcherData.setOnClickListener(null)
            // nextLineAfterComma lets comma-separated stats wrap onto separate lines.
            thisBind.tvPitchersDataStatsAway.text = data.dataAway.nextLineAfterComma()
            thisBind.tvPitchersDataStatsHome.text = data.dataHome.nextLineAfterComma()
            thisBind.tvPitchersDataTitle.text = data.title
            thisBind.tvPitchersDataAvgAway.text = data.avgAway
            thisBind.tvPitchersDataAvgHome.text = data.avgHome
        }
    }

    private fun setGameLogsLink(textView: TextView, pitcherName: String, side: String?) {
        // An empty label leaves both the text and any old listener unchanged.
        if (pitcherName.length == 0) return
        textView.text = pitcherName.withUnderlineAndLinkColor()
        textView.setOnClickListener(mGameLogsOnClickListener)
    }


    /**
     * The text becomes an underlined link; for null data it becomes null. Keys other than the
     * three listed leave the view's current listener untouched.
     */
    private fun setVsOrSeasonTextStyle(
        dataTitleKey: String,
        itemView: TextView,
        dataTeamName: String?,
        side: String?,
    ) {
        itemView.text = dataTeamName?.withUnderlineAndLinkColor()
        when (dataTitleKey) {
            "vs" -> itemView.setOnClickListener(vsOnClickListener)
            "season" -> itemView.setOnClickListener(mMoreStatsOnClickListener)
            "bySide" -> itemView.setOnClickListener(mBySideStatsOnClickListener)
        }
    }

    /**
     * Used for "lineup" and "team" rows. A team row always becomes a link that opens team hitting;
     * a lineup row becomes a link only once that side's lineup is announced.
     */
    private fun setTeamOrLineupTextStyle(
        dataTitleKey: String,
        itemView: TextView,
        isLineupAnnounced: Boolean,
        dataTeamName: String?,
        side: String?,
    ) {
        // An unannounced lineup is shown as plain text in the general stat colour, replacing the
        // team colour set in bindData, and has its click listener cleared.
        if (dataTitleKey == "lineup" && !isLineupAnnounced) {
            itemView.setOnClickListener(null)
            itemView.setText(dataTeamName)
            itemView.setTextColor(ResourceUtils.getColor(R.color.preview_data_stat_general))
            return
        }

        itemView.text = dataTeamName?.withUnderlineAndLinkColor()
        if (dataTitleKey == "lineup") {
            itemView.setOnClickListener(mLineupOnClickListener)
        } else {
            itemView.setOnClickListener(mTeamHittingOnClickListener)
        }
    }

    /**
     * Maps titleKey to a view type. A position outside the list or an unknown key falls back to
     * the default type from super.
     */
    override fun getItemViewType(position: Int): Int {
        if (mData == null || position > mData!!.size) {
            return super.getItemViewType(position)
        } else {
            when (mData!![position].titleKey) {
                "gameLogs" -> return GAME_LOGS_TYPE
                "pitchersData" -> return PITCHER_TYPE
                "expandPitcherData" -> return EXPAND_PITCHER_DATA_TYPE
                "pitchersDataHeader" -> return PITCHER_HEADER_TYPE
                else -> return super.getItemViewType(position)
            }
        }
    }

    /**
     * A null list shows zero rows.
     */
    override fun getItemCount(): Int {
        return mData?.size ?: 0
    }

    /**
     * Removes every element of the hidden list by equality and notifies a range starting at 2, so
     * those items must sit together from index 2. For example, with 3 hidden items and
     * finalPitchersDataPosition 10, rows 2–4 go and the position becomes 7.
     */
    private fun hidePitcherData() {
        if (mData != null) {
            mData!!.removeAll(previewGameRecord.hiddenPitcherDataList)
        }
        notifyItemRangeRemoved(2, previewGameRecord.hiddenPitcherDataList.size)
        previewGameRecord.finalPitchersDataPosition =
            previewGameRecord.finalPitchersDataPosition - previewGameRecord.hiddenPitcherDataList.size
    }

    /**
     * Undoes hidePitcherData: it inserts the same items back at index 2 and adds their count,
     * taking 7 back to 10 in the example above.
     */
    private fun showAllPitcherData() {
        if (mData != null) {
            mData!!.addAll(2, previewGameRecord.hiddenPitcherDataList)
        }
        // The notify and position update run even when mData is null, so finalPitchersDataPosition
        // moves by the list size either way.
        notifyItemRangeInserted(2, previewGameRecord.hiddenPitcherDataList.size)
        previewGameRecord.finalPitchersDataPosition =
            previewGameRecord.finalPitchersDataPosition + previewGameRecord.hiddenPitcherDataList.size
    }

    /**
     * Clears the references so the adapter no longer holds the context or the callers' listeners.
     * Rows bound after this call get null click listeners.
     */
    fun onDestroy() {
        mContext = null
        vsOnClickListener = null
        mMoreStatsOnClickListener = null
        mBySideStatsOnClickListener = null
        mLineupOnClickListener = null
        mTeamHittingOnClickListener = null
        mGameLogsOnClickListener = null
    }

    inner class ViewHolder(val binding: GamePreviewListItemBinding) :
        RecyclerView.ViewHolder(binding.root)

    /**
     * Starts true, which assumes the record's list does not yet contain the hidden pitcher rows.
     */
    private var isPitcherDataHide = true

    init {
        // Inside init, mContext and the listener names refer to the constructor parameters, which
        // shadow the properties of the same name.
        mInflater = LayoutInflater.from(mContext)
        mData = previewGameRecord.list
        // The property initializers above run before this block, so these assignments are not
        // overwritten by the null defaults.
        run {
            this.mContext = mContext
            this.vsOnClickListener = vsOnClickListener
            this.mMoreStatsOnClickListener = mMoreStatsOnClickListener
            this.mBySideStatsOnClickListener = mBySideStatsOnClickListener
            this.mLineupOnClickListener = mLineupOnClickListener
            this.mTeamHittingOnClickListener = mTeamHittingOnClickListener
            this.mGameLogsOnClickListener = mGameLogsOnClickListener
        }
    }
}
