/*
 * Shows the team-record tab of a game detail screen with three tabs: the head-to-head record of
 * the two teams, and the recent games of the away team and of the home team. Each tab shows a
 * table with a fixed first column and a horizontally scrollable body. The head-to-head list is
 * requested through the shared LiveScoreViewModel and arrives through LiveData observers. Team
 * lists are fetched page by page through DataHelper into FetchTeamRecordListener and added to a
 * per-team cache. Tab selection, filter chips and the "get more" button all go through
 * getDataAndBuildTable or buildTable, which always clear the table containers before drawing
 * again.
 */
package com.ixritix.ps.fragment

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.TextView

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

import com.android.volley.VolleyError
import com.ixritix.ps.FirebaseClient
import com.ixritix.ps.Gson.GsonVsRecord
import com.ixritix.ps.R
import com.ixritix.ps.activity.GameDetailActivity
import com.ixritix.ps.dataClass.Alliance
import com.ixritix.ps.dataClass.TeamRecordGameRow
import com.ixritix.ps.dataClass.TeamRecordGameRowList
import com.ixritix.ps.dataClass.VsRecord
import com.ixritix.ps.databinding.GameDetailTeamRecordBinding
import com.ixritix.ps.databinding.HotArticlesMultiplePostsLayoutBinding
import com.ixritix.ps.enums.AllianceEnum
import com.ixritix.ps.enums.FragmentEnum
import com.ixritix.ps.fragment.fragmentClasses.gameTeamRecordFragment.TeamRecordTable
import com.ixritix.ps.helper.DataHelper
import com.ixritix.ps.helper.IxritixHelper
import com.ixritix.ps.listener.GameTeamRecordListener
import com.ixritix.ps.listener.MyHorizontalScrollViewListener
import com.ixritix.ps.listener.MyVolleyCompleteListener
import com.ixritix.ps.logs.ActionGameDetailSwitchSubTab
import com.ixritix.ps.logs.ActionOnGameRecordsTab
import com.ixritix.ps.other.HotArticles
import com.ixritix.ps.other.MyHorizontalScrollView
import com.ixritix.ps.other.ResourceUtils
import com.ixritix.ps.other.gone
import com.ixritix.ps.other.hide
import com.ixritix.ps.other.isNotShow
import com.ixritix.ps.other.show
import com.ixritix.ps.other.showOrGone
import com.ixritix.ps.viewmodel.LiveScoreViewModel
import com.ixritix.ps.viewmodel.LiveScoreViewModelFactory

import org.json.JSONArray
import org.json.JSONException

class GameTeamRecordFragment : Fragment(), GameTeamRecordListener {
    /**
     * Host activity, set in onAttach or checkContext and cleared in onDetach; most drawing steps
     * return early while it is null.
     */
    private var mContext: GameDetailActivity? = null
    private var allianceid = 0
    private var allianceName: String? = null
    private var teamNameAway: String? = null
    private var teamNameHome: String? = null
    private var official_id: String? = null
    private var teamRecordTable: TeamRecordTable? = null
    /**
     * Set once a page request for that team returns no rows; after that, "get more" does nothing
     * for that team and tab switches redraw from the cache.
     */
    var isRecordHomeEnd = false
    var isRecordAwayEnd = false
    /**
     * Exactly one of the three tab flags is true after a tab click is handled, because
     * toolbarClickListener clears all three before setting one; before the first click all three
     * are false.
     */
    var isToolbarVsSelected = false
    var isToolbarTeamAwaySelected = false
    var isToolbarTeamHomeSelected = false
    /**
     * View id of the tab last handled by toolbarClickListener, used to ignore a repeat click on
     * the same tab; setNotAvailable resets it to 0 so that retry can click the current tab again.
     */
    var lastClickToolbar = 0
    /**
     * Set just before a programmatic tab click, so that toolbarClickListener skips the user-click
     * tracking event, and cleared again by that listener.
     */
    var isDefaultVsClick = false
    var isDefaultTeamAwayClick = false
    var isDefaultTeamHomeClick = false
    private var setGaScreenForVs = false// 第一次點對戰紀錄時不記錄畫面名稱
    /**
     * Team names taken from official_id in onCreate and sent as the team parameter of page
     * requests; they stay empty if official_id cannot be split.
     */
    private var teamNameAwayEng = ""
    private var teamNameHomeEng = ""
    private var bindingMain: GameDetailTeamRecordBinding? = null
    private lateinit var bindingHotArticle: HotArticlesMultiplePostsLayoutBinding
    var mHotArticles: HotArticles? = null
    /**
     * Window position of the vs tab; index 1 is the Y that the table header is compared against
     * when deciding whether to show the pinned header copy.
     */
    private val locationToolbar = IntArray(2)
    private var fabAnimation: Animation? = null

    /**
     * Team name for the "get more" request, set to the away or home name when that team's tab is
     * selected.
     */
    private var teamSelectedNow: String? = null
    /**
     * Cache of the head-to-head rows, filled by the vsRecordLiveData observer; while it is
     * non-empty, returning to the vs tab redraws from it without a new request.
     */
    private var vsRecordGameRowList = TeamRecordGameRowList(
        arrayListOf<TeamRecordGameRow>()
    )
    /**
     * Accumulates every page fetched for the away team; the filter chips redraw from this list,
     * not from the last page alone.
     */
    private var teamAwayRecordGameRowList = TeamRecordGameRowList(
        arrayListOf<TeamRecordGameRow>()
    )
    private var teamHomeRecordGameRowList = TeamRecordGameRowList(
        arrayListOf<TeamRecordGameRow>()
    )
    private var vsRecordSummary =
        GsonVsRecord.Summary()
    private val recordTypeVs = "vs"
    private val recordTypeHistory = "history"
    /**
     * Type of the table last shown by a tab click; the floating back-to-top button is only shown
     * when it is not the vs type.
     */
    private var recordTypeNow = recordTypeVs
    /**
     * Next page to request for the away team, starting at 1 and raised by one in
     * showTeamGameRowList after each page that returned rows.
     */
    private var dataPageNumAway = 1
    private var dataPageNumHome = 1


    /**
     * The selected tab is recognised by its text color alone, so this stays true only while
     * toolbarClickListener colors the selected tab with toolBarTextSelected.
     */
    private fun TextView.isOnToolbarSelectedTab(): Boolean {
        return currentTextColor == toolBarTextSelected
    }

    /**
     * Filter state lives only in the view's text color: a chip counts as selected when setClicked
     * has colored it orange, and buildTable reads the filters this way.
     */
    private fun TextView.isClicked(): Boolean {
        return currentTextColor == ResourceUtils.getColor(R.color.orange)
    }

    private fun TextView.setClicked() {
        setTextColor(ResourceUtils.getColor(R.color.orange))
        setBackgroundResource(R.drawable.bg_ffffff_border_rounded_ff9600_1dp)
    }

    private fun TextView.setUnclicked() {
        setTextColor(ResourceUtils.getColor(R.color.gray_757575))
        setBackgroundResource(R.drawable.bg_ffffff_rounded_border_0dp)
    }

    /**
     * Each listener callback marks the coming click as programmatic, selects the team tab and then
     * clicks a filter chip, which redraws that team's cached rows with the chosen filter.
     */
    override fun onTeamAwayClick() {
        isDefaultTeamAwayClick = true
        bindingMain?.rlToolbarAway?.performClick()
        bindingMain?.tvFilterTeamAwayAll?.performClick()
    }

    override fun onTeamAwayAsAwayClick() {
        isDefaultTeamAwayClick = true
        bindingMain?.rlToolbarAway?.performClick()
        bindingMain?.tvFilterTeamAwayAsAway?.performClick()
    }

    override fun onTeamHomeClick() {
        isDefaultTeamHomeClick = true
        bindingMain?.rlToolbarHome?.performClick()
        bindingMain?.tvFilterTeamHomeAll?.performClick()
    }

    override fun onTeamHomeAsHomeClick() {
        isDefaultTeamHomeClick = true
        bindingMain?.rlToolbarHome?.performClick()
        bindingMain?.tvFilterTeamHomeAsHome?.performClick()
    }

    /**
     * Selects the vs tab as a programmatic click; if vs is already the last clicked tab,
     * toolbarClickListener ignores the click.
     */
    override fun onVsClick() {
        isDefaultVsClick = true
        bindingMain?.rlToolbarVs?.performClick()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The game's id, team display names and alliance id come from the host activity's intent,
        // not from fragment arguments.
        val bundle = requireActivity().intent.extras
        if (bundle != null) {
            this.official_id = bundle.getString("official_id")
            this.teamNameAway = bundle.getString("teamNameAway")
            this.teamNameHome = bundle.getString("teamNameHome")
            this.allianceid = bundle.getInt("allianceid")
            this.allianceName = AllianceEnum.getNameById(allianceid)
        }
        // 先取得主客場英文名
        try {
            // official_id is split on "_" and its third part on "@": for "a_b_X@Y" the away name
            // becomes X and the home name Y. A null id or too few parts throws, is caught, and
            // both names stay empty.
            val itemArr = official_id!!.split("_".toRegex()).toTypedArray()
            val vsTow = itemArr[2]

            if (vsTow != null) {
                val itemArrVsTow = vsTow.split("@".toRegex()).toTypedArray()
                teamNameAwayEng = itemArrVsTow[0]
                teamNameHomeEng = itemArrVsTow[1]
            }
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
        // The ViewModel is scoped to the host activity, so mContext must already be set by
        // onAttach; the head-to-head data is shared with other users of the same activity scope.
        liveScoreViewModel = ViewModelProvider(
            mContext!!,
            LiveScoreViewModelFactory()
        )[LiveScoreViewModel::class.java]
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        viewGroup: ViewGroup?,
        bundle: Bundle?
    ): View {
        bindingMain = GameDetailTeamRecordBinding.inflate(inflater)
        bindingHotArticle = bindingMain!!.hotArticles
        // Hot articles block at the bottom of the page, built for this alliance; it is released in
        // onDestroy.
        mHotArticles = HotArticles(
            bindingHotArticle,
            Alliance(allianceid, AllianceEnum.getShortNameById(allianceid)),
            FragmentEnum.GameTeamRecordFragment
        )
        return bindingMain!!.root
    }

    /**
     * These colors are read when the fragment is constructed; tab selection is later recognised by
     * comparing a tab's text color with toolBarTextSelected.
     */
    val toolBarTextUnselected = ResourceUtils.getColor(R.color.gray_757575)
    val toolBarTextSelected = ResourceUtils.getColor(R.color.black_212121)

    override fun onViewCreated(
        view: View,
        bundle: Bundle?
    ) {
        // Without a host activity no view setup happens, so no listener or observer is attached
        // for this view.
        checkContext()
        if (mContext == null) {
            return
        }
        fabAnimation = AnimationUtils.loadAnimation(
            mContext,
            R.anim.fab_simple_grow
        )
        bindingMain?.run {
            tvToolbarAway.text = teamNameAway
            tvToolbarHome.text = teamNameHome
            rlToolbarVs.setOnClickListener(toolbarClickListener)
            rlToolbarAway.setOnClickListener(toolbarClickListener)
            rlToolbarHome.setOnClickListener(toolbarClickListener)
            // "Get more" asks for the next page of the selected team unless that team's records
            // have already ended.
            llGetMore.setOnClickListener {
                if ((!(isToolbarTeamAwaySelected && isRecordAwayEnd)) && (!(isToolbarTeamHomeSelected && isRecordHomeEnd))) {
                    // The button stays disabled while a page is loading, so taps cannot start
                    // duplicate requests; it is enabled again in showTeamGameRowList, in onError,
                    // or when a stale response is dropped.
                    llGetMore.isEnabled = false
                    progressBarGetMore.show()
                    tvGetMore.gone()
                    imgGetMore.gone()
                    getDataAndBuildTable(
                        recordTypeHistory,
                        teamSelectedNow,
                        if (isToolbarTeamAwaySelected) {
                            dataPageNumAway
                        } else {
                            dataPageNumHome
                        }
                    )
                }
            }
            btnFloatingAction.setOnClickListener { // 回到最上方
                svMain.smoothScrollTo(
                    0, 0
                )
            }
            // The three horizontal scroll views share one sync rule: scrolling any of them moves
            // the other two to the same offset.
            MyScrollViewHeaderFixedPosition.setMyHorizontalScrollViewListener(TableScrollListener())
            MyScrollViewHeader.setMyHorizontalScrollViewListener(TableScrollListener())
            MyScrollViewBody.setMyHorizontalScrollViewListener(TableScrollListener())
            // Called before layout this may return 0, which is why the scroll listener reads the
            // position again while index 1 is still 0.
            rlToolbarVs.getLocationInWindow(
                locationToolbar
            )
            val svMainScrollLocation = IntArray(2)
            svMain.viewTreeObserver.addOnScrollChangedListener {
                // The toolbar position is taken once, on the first scroll at which it is still 0,
                // and 92 is added to its Y; later scrolls reuse the stored value.
                if (locationToolbar[1] == 0) {
                    rlToolbarVs.getLocationInWindow(
                        locationToolbar
                    )
                    locationToolbar[1] = locationToolbar[1] + 92
                }
                llTableHeader.getLocationInWindow(
                    svMainScrollLocation
                )
                // Once the table header has scrolled up to or past the toolbar line, the pinned
                // header copy is shown; otherwise it and the back-to-top button are hidden.
                if (svMainScrollLocation[1] <= locationToolbar[1]) {
                    llTableHeaderFixedPosition.show()
                    // The back-to-top button appears only on a team tab that has loaded at least
                    // one page (page counter above 1), and only if it is not already showing, so
                    // the grow animation runs once per appearance.
                    if ((isToolbarTeamAwaySelected && dataPageNumAway > 1) || (isToolbarTeamHomeSelected && dataPageNumHome > 1)
                    ) {
                        if (btnFloatingAction.isNotShow() && recordTypeNow != recordTypeVs) {
                            btnFloatingAction.show()
                            btnFloatingAction.startAnimation(fabAnimation)
                        }
                    }
                } else {
                    llTableHeaderFixedPosition.hide()
                    btnFloatingAction.gone()
                }
                // Shadows beside the fixed column show only after the body has scrolled more than
                // 5 pixels horizontally, e.g. scrollX 6 shows them and scrollX 5 hides them.
                val showShadow = MyScrollViewBody.scrollX - 5 > 0
                llTableBodyShadow.showOrGone(showShadow)
                llTableHeaderShadow.showOrGone(showShadow)
                llTableHeaderShadowFixedPosition.showOrGone(showShadow)
            }
            // All eight filter chips share mOnTvClickListener, which makes the chips of one group
            // act as a single choice.
            listOf(
                tvFilterVsAll,
                tvFilterVsSameSide,
                tvFilterTeamAwayAll,
                tvFilterTeamAwayAsAway,
                tvFilterTeamAwayAsHome,
                tvFilterTeamHomeAll,
                tvFilterTeamHomeAsAway,
                tvFilterTeamHomeAsHome
            ).forEach { it.setOnClickListener(mOnTvClickListener) }
        }
        // An error message of "nodata" shows a "no records yet" text instead of the table; any
        // other error shows the failure panel with retry.
        liveScoreViewModel!!.errorGetVsRecordLiveData.observe(viewLifecycleOwner) { error ->
            if (error.errorMsg == "nodata") {
                showMsg("尚無紀錄")
            } else {
                setNotAvailable("載入失敗\n請檢查網路或稍後再試")
            }
        }
        // The head-to-head result is always cached, but drawn only when neither team tab is
        // selected, so a late response does not replace a team table the user has switched to.
        liveScoreViewModel!!.vsRecordLiveData.observe(viewLifecycleOwner) { vsRecord: VsRecord ->
            vsRecordGameRowList = vsRecord.list
            vsRecordSummary = vsRecord.summary
            if (!isToolbarTeamAwaySelected && !isToolbarTeamHomeSelected) {
                showTeamGameRowList(
                    recordTypeVs,
                    vsRecord.list, vsRecord.summary
                )
            }
        }
    }

    override fun onResume() {
        super.onResume()
        if (bindingMain != null) {
            // When the table body is empty on resume (first show, or after a message replaced the
            // table), the vs tab is clicked as the default view.
            if (bindingMain!!.scrollablePart != null && bindingMain!!.scrollablePart.childCount == 0) {
                isDefaultVsClick = true
                bindingMain!!.rlToolbarVs.performClick()
            }
        }
    }

    /**
     * Keeps the first activity it gets; the cast fails if the host is not a GameDetailActivity.
     */
    override fun onAttach(context: Activity) {
        super.onAttach(context)
        if (mContext == null) {
            mContext = context as GameDetailActivity?
        }
    }

    /**
     * Drops the activity and hot-articles references so the fragment holds neither once detached.
     */
    override fun onDetach() {
        super.onDetach()
        if (mContext != null) {
            mContext = null
        }
        if (mHotArticles != null) {
            mHotArticles = null
        }
    }

    /**
     * Lets HotArticles release its own resources before the reference is dropped.
     */
    override fun onDestroy() {
        super.onDestroy()
        if (mHotArticles != null) {
            mHotArticles!!.onDestroy()
            mHotArticles = null
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Fallback for callbacks that run before onAttach has set mContext or after onDetach has
     * cleared it; it reads the host activity only while one is available.
     */
    fun checkContext() {
        if (mContext == null && activity != null) {
            mContext = activity as GameDetailActivity?
        }
        if (mContext == null && isAdded) {
            mContext = requireActivity() as GameDetailActivity?
        }
    }

    private var liveScoreViewModel: LiveScoreViewModel? = null

    /**
     * Called with the rows of one response. For vs it draws the cached head-to-head list. For a
     * team, an empty page marks that team as ended; a non-empty page advances the page counter and
     * redraws the whole accumulated list.
     */
    private fun showTeamGameRowList(
        recordType: String, thisTimeGameRowList: TeamRecordGameRowList,
        summary: GsonVsRecord.Summary = GsonVsRecord.Summary()
    ) {

        bindingMain!!.includeRlNotAvailable.root.gone()
        // The check uses the cached vs list rather than the argument, which the observer has
        // already copied into the cache before calling here.
        if (recordType == recordTypeVs) {
            if (vsRecordGameRowList!!.list.size == 0) { // 對戰紀錄沒有資料
                showMsg(R.string.team_record_no_data, R.string.team_record_get_more_no_data)
                return
            }
            buildTable(recordType, vsRecordGameRowList, summary)
            return
        } else if ((
                    isToolbarTeamAwaySelected
                            || isToolbarTeamHomeSelected
                    ) && thisTimeGameRowList.list.size == 0
        ) {
            // active的那隊，已經沒資料了
            showMsg(R.string.team_record_no_data, R.string.team_record_get_more_no_data)
            // The "get more" row is hidden only when the team has no rows at all, i.e. the very
            // first page was empty; after earlier pages it stays with the "no more data" text.
            if (isToolbarTeamAwaySelected && teamAwayRecordGameRowList!!.list.size == 0) {
                bindingMain?.llGetMore?.gone()
            } else if (isToolbarTeamHomeSelected && teamHomeRecordGameRowList!!.list.size == 0) {
                bindingMain?.llGetMore?.gone()
            }
            bindingMain?.imgGetMore?.hide()
            // Example: away pages 1 and 2 returned rows, so dataPageNumAway is 3; page 3 comes
            // back empty, isRecordAwayEnd is set, and the counter stays 3.
            if (isToolbarTeamAwaySelected) {
                isRecordAwayEnd = true
            } else if (isToolbarTeamHomeSelected) {
                isRecordHomeEnd = true
            }
        } else {
            // The counter is raised before drawing, so after page 1 arrives the next "get more"
            // asks for page 2.
            if (isToolbarTeamAwaySelected) {
                dataPageNumAway += 1
                buildTable(recordType, teamAwayRecordGameRowList)
            } else if (isToolbarTeamHomeSelected) {
                dataPageNumHome += 1
                buildTable(recordType, teamHomeRecordGameRowList)
            }
            // After a successful team page the "get more" row is restored to its normal text and
            // icon.
            if (recordType === recordTypeHistory) {
                bindingMain?.run {
                    tvGetMore.setText(R.string.team_record_get_more)
                    tvGetMore.show()
                    imgGetMore.show()
                    llGetMore.show()
                }
            }
        }
        // Reached on both the empty-page and the success branches, ending the "get more" loading
        // state.
        bindingMain?.progressBarGetMore?.gone()
        bindingMain?.llGetMore?.isEnabled = true
    }

    /**
     * Replaces the table with a plain text message and hides the failure panel; used for the
     * head-to-head "no records yet" case.
     */
    private fun showMsg(msg: String?) {
        if (bindingMain == null) {
            return
        }
        removeTableAllView()
        bindingMain?.progressBar?.gone()
        bindingMain?.tvMessage?.setText(msg)
        bindingMain?.tvMessage?.show()
        bindingMain?.includeRlNotAvailable?.root?.gone()
    }

    /**
     * Chooses where "no data" appears: with the vs tab, or on page 1 of a team, the table is
     * replaced by msg; on later pages the table stays and the "get more" row shows msgMore.
     */
    private fun showMsg(msg: Int, msgMore: Int) {
        if (bindingMain == null) {
            return
        }
        // Example: on the home tab with dataPageNumHome 1 the first branch runs; with
        // dataPageNumHome 4 the earlier pages stay on screen and only the button text changes.
        if ((
                    isToolbarVsSelected
                            || ((isToolbarTeamAwaySelected) && dataPageNumAway == 1)
                            || ((isToolbarTeamHomeSelected) && dataPageNumHome == 1)
                    )
        ) {
            removeTableAllView()
            bindingMain?.progressBar?.gone()
            bindingMain?.tvMessage?.setText(msg)
            bindingMain?.tvMessage?.show()
        } else {
            bindingMain?.tvGetMore?.setText(msgMore)
            bindingMain?.tvGetMore?.show()
            bindingMain?.imgGetMore?.show()
        }
    }

    /**
     * Either redraws from cache or starts a request. For vs, a non-empty cache is drawn at once.
     * For a team whose records have ended, its cached list is drawn. Otherwise the vs list is
     * requested from the ViewModel, or a team page from DataHelper.
     */
    private fun getDataAndBuildTable(recordType: String, teamName: String?, pageNum: Int) {
        checkContext()
        bindingMain?.tvMessage?.gone()
        // Only a first page shows the full-screen progress bar; later pages use the "get more"
        // progress bar set by its click handler.
        if (pageNum == 1) {
            bindingMain?.progressBar?.show()
        }
        // 對戰紀錄只需要拉一次
        if (recordType == recordTypeVs) {
            // An empty vs cache falls through to a new request, so a head-to-head load that failed
            // can be retried.
            if (vsRecordGameRowList!!.list.size != 0) {
                buildTable(recordType, vsRecordGameRowList, vsRecordSummary)
                return
            }
        } else if ((!isToolbarTeamAwaySelected || isRecordAwayEnd)
            && (
                    !isToolbarTeamHomeSelected || isRecordHomeEnd
                    )
        ) {
            // 如果同一隊的資料拉完了(他上一頁沒有資料了，已經在上方用旗標設true)，就不用打API又show到原本從後臺拉的dataList
            if (isToolbarTeamAwaySelected) {
                buildTable(recordType, teamAwayRecordGameRowList)
            } else if (isToolbarTeamHomeSelected) {
                buildTable(recordType, teamHomeRecordGameRowList)
            }
            return
        }

        // 對戰紀錄由viewmodel取得，其他從DataHelper拉
        if (recordType == recordTypeVs && official_id != null) {
            // The result arrives through vsRecordLiveData or errorGetVsRecordLiveData, not through
            // a return value.
            liveScoreViewModel?.getVsRecord(official_id!!)
        } else {
            // The listener is created now, so it records which team tab was selected when the
            // request was made.
            val listener = FetchTeamRecordListener(recordType)
            // The DataHelper request starts 300 ms later on the Handler's thread; a tab switch in
            // between makes the response stale, and the listener then drops it.
            Handler().postDelayed(
                {
                    DataHelper.getInstance().getTeamRecord(
                        listener,
                        recordType,
                        allianceid,
                        official_id,
                        teamName,
                        pageNum
                    )
                },
                300
            )
        }
    }

    /**
     * Creates the table helper on first use, clears the containers, and draws the list through the
     * filter chips that are selected. An empty list shows the "no data" message and hides "get
     * more".
     */
    private fun buildTable(
        recordType: String,
        teamGameRowList: TeamRecordGameRowList?,
        summary: GsonVsRecord.Summary = GsonVsRecord.Summary()
    ) {
        checkContext()
        if (mContext == null) {
            return
        }
        if (teamGameRowList!!.list.size == 0) {
            showMsg(R.string.team_record_no_data, R.string.team_record_get_more_no_data)
            bindingMain?.llGetMore?.gone()
            return
        }
        if (teamRecordTable == null) { // 第一次進來纔去new
            if (mContext != null && bindingMain != null) {
                // The alliance column flags come from the first non-empty list drawn; later lists
                // reuse this table with those flags.
                teamRecordTable = TeamRecordTable(
                    mContext as Context,
                    bindingMain,
                    AllianceEnum.fromAllianceid(allianceid)!!,
                    teamGameRowList.isAllianceHasPitcher,
                    teamGameRowList.isAllianceHasInternational,
                    teamGameRowList.isAllianceHasOfficial
                )
            }
        }
        // Containers are cleared on every draw, so each draw shows the full list again rather than
        // appending only the new page.
        removeTableAllView()
        if (recordType == recordTypeVs) {
            // The same-side chip state is passed both to the row filter and to the table, together
            // with the head-to-head summary.
            val SameSide = bindingMain!!.tvFilterVsSameSide.isClicked()
            teamRecordTable?.buildTable(
                teamGameRowList.getSameTeamGameRowList(
                    SameSide,
                    teamNameAway!!,
                    teamNameHome!!
                ),
                recordTypeVs,
                SameSide,
                summary
            )
        } else {
            if (isToolbarTeamAwaySelected) {
                teamRecordTable?.let { table ->
                    val asAway = bindingMain?.tvFilterTeamAwayAsAway!!.isClicked()
                    val asHome = bindingMain?.tvFilterTeamAwayAsHome!!.isClicked()
                    table.buildTable(
                        teamGameRowList.getAsSideAwayOrAsHomeGameRowList(asAway, asHome, teamNameAway!!)
                    )
                }
            } else if (isToolbarTeamHomeSelected) {
                teamRecordTable?.let { table ->
                    val asAway = bindingMain?.tvFilterTeamHomeAsAway!!.isClicked()
                    val asHome = bindingMain?.tvFilterTeamHomeAsHome!!.isClicked()
                    table.buildTable(
                        teamGameRowList.getAsSideAwayOrAsHomeGameRowList(asAway, asHome, teamNameHome!!)
                    )
                }
            }
        }
        // Drawing ends every loading indicator and hides any earlier message.
        bindingMain?.progressBar?.gone()
        bindingMain?.progressBarGetMore?.gone()
        bindingMain?.tvMessage?.gone()
    }

    /**
     * Clears the body, the fixed column and both header rows, including the pinned header copies
     * shown while scrolling.
     */
    private fun removeTableAllView() {
        if (bindingMain == null) {
            return
        }
        bindingMain?.run {
            scrollablePart.removeAllViews()
            fixedColumn.removeAllViews()
            fixedColumnHeaderFixedPosition.removeAllViews()
            fixedColumnHeader.removeAllViews()
            scrollablePartHeader.removeAllViews()
            scrollablePartHeaderFixedPosition.removeAllViews()
        }
    }

    /**
     * Shows the failure panel in place of the table with retry and go-to-web actions. An empty msg
     * becomes the default "not available" text with the alliance name.
     */
    private fun setNotAvailable(msg: String? = "") {
        // Resetting the last tab id lets retry's performClick on the current tab pass the
        // repeat-click check in toolbarClickListener.
        lastClickToolbar = 0
        bindingMain?.progressBar!!.gone()
        bindingMain?.llGetMore!!.gone()
        bindingMain?.includeRlNotAvailable!!.tvNotAvailable.run {
            // A null msg would throw here; the default argument and every shown caller pass a
            // non-null string.
            text =
                if (msg!!.isEmpty())
                    getString(
                        R.string.game_preview_not_available,
                        AllianceEnum.getNameById(allianceid)
                    )
                else msg
            show()
        }
        if (bindingMain != null) {
            removeTableAllView()
            bindingMain?.tvMessage?.gone()
        }
        bindingMain?.includeRlNotAvailable!!.root.show()

        // Retry runs at most once per 1.5 s: the first tap clicks the selected tab again and sets
        // the flag, and further taps only schedule more resets.
        var clicked = false
        bindingMain?.includeRlNotAvailable!!.tvRetry.setOnClickListener {
            if (!clicked) {
                ActionOnGameRecordsTab.loadFailStatusClickRefresh(allianceid, official_id!!)
                // Retry repeats the current tab: away or home if one is selected, otherwise vs.
                if (isToolbarTeamAwaySelected) {
                    bindingMain?.rlToolbarAway!!.performClick()
                } else if (isToolbarTeamHomeSelected) {
                    bindingMain?.rlToolbarHome!!.performClick()
                } else {
                    bindingMain?.rlToolbarVs!!.performClick()
                }
                clicked = true
            }
            // Every tap, accepted or not, schedules a reset 1500 ms later.
            Handler().postDelayed({ clicked = false }, 1500)
        }

        bindingMain?.includeRlNotAvailable!!.tvGoWeb.setOnClickListener {
            // The selected tab is read from text colors: a team tab opens the web teams page, the
            // vs tab opens the web battle page, each after its tracking event.
            if (bindingMain?.tvToolbarAway!!.isOnToolbarSelectedTab()
                || bindingMain?.tvToolbarHome!!.isOnToolbarSelectedTab()
            ) {
                ActionOnGameRecordsTab.loadFailStatusClickGotoWebGamedataTeamPage(
                    allianceid,
                    official_id!!
                )
                IxritixHelper.goToUrl("https://www.gamesite.example/gamesData/teams?allianceid=$allianceid")
            } else {
                ActionOnGameRecordsTab.loadFailStatusClickGotoWebGamedataBattlePage(
                    allianceid,
                    official_id!!
                )
                IxritixHelper.goToUrl("https://www.gamesite.example/gamesData/battle?allianceid=$allianceid")
            }
        }
    }

    /**
     * Keeps the body, the header and the pinned header copy at the same horizontal offset, so
     * columns stay aligned whichever one the user drags.
     */
    private inner class TableScrollListener : MyHorizontalScrollViewListener {
        override fun onScrollChanged(
            mhsv: MyHorizontalScrollView,
            x: Int,
            y: Int,
            oldx: Int,
            oldy: Int
        ) {
            if (bindingMain == null) {
                return
            }
            // The pinned header follows with smoothScrollTo, while the other views jump with
            // scrollTo.
            if (mhsv === bindingMain?.MyScrollViewHeader) {
                bindingMain?.MyScrollViewHeaderFixedPosition?.smoothScrollTo(x, y)
                bindingMain?.MyScrollViewBody?.scrollTo(x, y)
            } else if (mhsv === bindingMain?.MyScrollViewBody) {
                bindingMain?.MyScrollViewHeader?.scrollTo(x, y)
                bindingMain?.MyScrollViewHeaderFixedPosition?.smoothScrollTo(x, y)
            } else if (mhsv === bindingMain?.MyScrollViewHeaderFixedPosition) {
                bindingMain?.MyScrollViewHeader?.scrollTo(x, y)
                bindingMain?.MyScrollViewBody?.scrollTo(x, y)
            }
        }
    }

    /**
     * Handles one team-page response. It drops the response if the selected team tab changed since
     * the request, parses rows into both a per-page list and the team's accumulated list, and then
     * calls showTeamGameRowList.
     */
    inner class FetchTeamRecordListener(private val recordType: String) :
        MyVolleyCompleteListener<String> {
        /**
         * Snapshot of the tab selection at the time of the request, compared with the current
         * selection when the response arrives.
         */
        private val forAway = isToolbarTeamAwaySelected
        private val forHome = isToolbarTeamHomeSelected

        override fun onComplete(response: String): Boolean {
            Log.d("devtag", "response:$response")
            if (bindingMain == null) {
                return false
            }
            // On a stale response only the "get more" loading state is ended; the rows are not
            // parsed or cached.
            if (forAway != isToolbarTeamAwaySelected || forHome != isToolbarTeamHomeSelected) {
                bindingMain?.progressBarGetMore?.gone()
                bindingMain?.llGetMore?.isEnabled = true
                return false
            }
            val jsonArray: JSONArray
            // A body that is not a JSON array goes to onError, which shows the failure panel.
            jsonArray = try {
                JSONArray(response)
            } catch (e: JSONException) {
                e.printStackTrace()
                return onError(VolleyError(e))
            }
            val thisTimeGameRowList =
                TeamRecordGameRowList(
                    arrayListOf<TeamRecordGameRow>()
                )
            // Each row goes into this page's list and into the accumulated list of the team
            // it was requested for, which is still the selected team. A bad row shows the
            // failure panel, but later rows are still parsed and the page is still shown.
            for (i in 0 until jsonArray.length()) {
                try {
                    val jsonObject = jsonArray.getJSONObject(i)
                    val row = TeamRecordGameRow(jsonObject)
                    thisTimeGameRowList.addRow(row)
                    if (isToolbarTeamAwaySelected) {
                        teamAwayRecordGameRowList!!.addRow(row)
                    } else if (isToolbarTeamHomeSelected) {
                        teamHomeRecordGameRowList!!.addRow(row)
                    }
                } catch (e: JSONException) {
                    e.printStackTrace()
                    setNotAvailable("載入失敗\n請檢查網路或稍後再試")
                }
            }
            // If the array had items but none parsed into a row, the whole page counts as failed;
            // an empty array instead falls through as the end of that team's records.
            if (jsonArray.length() > 0 && thisTimeGameRowList.list.size == 0) {
                return onError(VolleyError())
            }
            // For an empty array this marks the team as ended; otherwise it advances the page
            // counter and draws.
            showTeamGameRowList(recordType, thisTimeGameRowList)
            return false
        }

        /**
         * This overload ignores its input and returns false.
         */
        override fun onComplete(s: String, allianceid: Int): Boolean {
            return false
        }

        /**
         * Shows the failure panel and ends both loading indicators, and enables "get more" again
         * so the user can retry the same page.
         */
        override fun onError(error: VolleyError): Boolean {
            if (bindingMain == null) {
                return false
            }
            setNotAvailable("載入失敗\n請檢查網路或稍後再試")
            bindingMain?.run {
                progressBar.gone()
                progressBarGetMore.gone()
                llGetMore.isEnabled = true
            }
            return false
        }
    }

    /**
     * Marks the tapped chip as selected and unselects the other chips of its group. It then
     * redraws the cached list of that tab with the new filter and sends a tracking event for the
     * filter type.
     */
    private val mOnTvClickListener =
        View.OnClickListener { view: View ->
            if (bindingMain == null) {
                return@OnClickListener
            }
            (view as TextView).setClicked()
            // Within a group exactly one chip ends up orange; buildTable later reads the filter
            // choice from these colors.
            when (view) {
                bindingMain?.tvFilterVsAll -> {
                    bindingMain!!.tvFilterVsSameSide.setUnclicked()
                }
                bindingMain?.tvFilterVsSameSide -> {
                    bindingMain!!.tvFilterVsAll.setUnclicked()
                }
                bindingMain?.tvFilterTeamAwayAll -> {
                    bindingMain!!.tvFilterTeamAwayAsAway.setUnclicked()
                    bindingMain!!.tvFilterTeamAwayAsHome.setUnclicked()
                }
                bindingMain?.tvFilterTeamAwayAsAway -> {
                    bindingMain!!.tvFilterTeamAwayAll.setUnclicked()
                    bindingMain!!.tvFilterTeamAwayAsHome.setUnclicked()
                }
                bindingMain?.tvFilterTeamAwayAsHome -> {
                    bindingMain!!.tvFilterTeamAwayAll.setUnclicked()
                    bindingMain!!.tvFilterTeamAwayAsAway.setUnclicked()
                }
                bindingMain?.tvFilterTeamHomeAll -> {
                    bindingMain!!.tvFilterTeamHomeAsAway.setUnclicked()
                    bindingMain!!.tvFilterTeamHomeAsHome.setUnclicked()
                }
                bindingMain?.tvFilterTeamHomeAsAway -> {
                    bindingMain!!.tvFilterTeamHomeAll.setUnclicked()
                    bindingMain!!.tvFilterTeamHomeAsHome.setUnclicked()
                }
                bindingMain?.tvFilterTeamHomeAsHome -> {
                    bindingMain!!.tvFilterTeamHomeAll.setUnclicked()
                    bindingMain!!.tvFilterTeamHomeAsAway.setUnclicked()
                }
            }
            // No request is made here: the chips only filter rows already cached for the vs list
            // or for the team.
            if (view === bindingMain!!.tvFilterVsAll || view === bindingMain!!.tvFilterVsSameSide) {
                buildTable(recordTypeVs, vsRecordGameRowList, vsRecordSummary)
            } else if (view === bindingMain!!.tvFilterTeamAwayAll || view === bindingMain!!.tvFilterTeamAwayAsAway || view === bindingMain!!.tvFilterTeamAwayAsHome) {
                buildTable(recordTypeHistory, teamAwayRecordGameRowList)
            } else if (view === bindingMain!!.tvFilterTeamHomeAll || view === bindingMain!!.tvFilterTeamHomeAsAway || view === bindingMain!!.tvFilterTeamHomeAsHome) {
                buildTable(recordTypeHistory, teamHomeRecordGameRowList)
            }
            // Same-side and "All" map to their own events, while the away-side and home-side chips
            // share one event per side across both team groups.
            if (view === bindingMain!!.tvFilterVsSameSide) {
                ActionGameDetailSwitchSubTab.clickIdenticalMatching(allianceid)
            } else if (view === bindingMain!!.tvFilterVsAll || view === bindingMain!!.tvFilterTeamAwayAll || view === bindingMain!!.tvFilterTeamHomeAll) {
                ActionGameDetailSwitchSubTab.clickFilterAllGames(allianceid)
            } else if (view === bindingMain!!.tvFilterTeamAwayAsAway || view === bindingMain!!.tvFilterTeamHomeAsAway) {
                ActionGameDetailSwitchSubTab.clickFilterAway(allianceid)
            } else if (view === bindingMain!!.tvFilterTeamAwayAsHome || view === bindingMain!!.tvFilterTeamHomeAsHome) {
                ActionGameDetailSwitchSubTab.clickFilterHome(allianceid)
            }
        }
    /**
     * Handles the three tabs: ignores a repeat of the last tab, resets all tab styling and flags,
     * clears the table, then sets up the chosen tab and loads or redraws its data. It tracks the
     * tab switch unless the click was programmatic and sets the screen name.
     */
    private val toolbarClickListener = View.OnClickListener { tvToolbar: View ->
        if (tvToolbar.id == lastClickToolbar) {
            return@OnClickListener
        }
        if (bindingMain != null) {
            bindingMain?.progressBar?.show()
        }
        // Set before any loading, so a second tap on this tab while data loads is ignored.
        lastClickToolbar = tvToolbar.id
        checkContext()
        bindingMain?.run {
            // Every tab's underline and text color is reset before the chosen one is marked, so
            // only one tab looks selected.
            for (tv in listOf(tvToolbarVs, llToolbarAway, llToolbarHome)) {
                tv.setBackgroundResource(0)
            }
            for (tv in listOf(
                tvToolbarVs,
                tvToolbarAwayTitle,
                tvToolbarAway,
                tvToolbarHomeTitle,
                tvToolbarHome
            )) {
                tv.setTextColor(toolBarTextUnselected)
            }
        }
        // Flags are cleared before loading, so code run during the load sees the new tab's flag
        // only after it is set below.
        isToolbarVsSelected = false
        isToolbarTeamAwaySelected = false
        isToolbarTeamHomeSelected = false
        removeTableAllView()
        var pageName = ""
        if (tvToolbar.id == R.id.rl_toolbar_vs) {
            bindingMain?.run {
                tvToolbarVs.setBackgroundResource(R.drawable.bg_border_bottom_ff9600_2dp)
                tvToolbarVs.setTextColor(toolBarTextSelected)
                tvTableTitle.setText(R.string.team_record_table_title_vs)
                btnFloatingAction.gone()
                llGetMore.gone()
                rlFilterVs.show()
                rlFilterTeamAway.gone()
                rlFilterTeamHome.gone()
            }
            // The vs flag is set only after this call; a cache hit draws at once and reads the vs
            // chip for its filter.
            getDataAndBuildTable(recordTypeVs, "", 1)
            recordTypeNow = recordTypeVs
            // The first vs display leaves pageName empty, so no screen name is set for it; every
            // later vs click sets one.
            if (setGaScreenForVs) {
                pageName = getString(
                    R.string.firebase_screen_game_detail_record_vs,
                    allianceName
                )
            }
            // Programmatic clicks (default tab on resume, listener callbacks) skip the user
            // tracking event, and the flag is then cleared for the next click.
            if (isDefaultVsClick == false) {
                ActionGameDetailSwitchSubTab.clickTeamRecordTabVs(allianceid)
            }
            isDefaultVsClick = false
            isToolbarVsSelected = true
        } else if (tvToolbar.id == R.id.rl_toolbar_away) {
            bindingMain?.run {
                llToolbarAway.setBackgroundResource(R.drawable.bg_border_bottom_ff9600_2dp)
                tvToolbarAwayTitle.setTextColor(toolBarTextSelected)
                tvToolbarAway.setTextColor(toolBarTextSelected)
                tvTableTitle.setText(R.string.team_record_table_title_team)
                rlFilterVs.gone()
                rlFilterTeamHome.gone()
                rlFilterTeamAway.show()
                llGetMore.show()
                // The "get more" text reflects whether this team's records already ended, since
                // the flag survives tab switches.
                if (!isRecordAwayEnd) {
                    tvGetMore.setText(R.string.team_record_get_more)
                } else {
                    tvGetMore.setText(R.string.team_record_get_more_no_data)
                }
            }
            isToolbarTeamAwaySelected = true
            // The English name from official_id is the team value sent in page requests.
            teamSelectedNow = teamNameAwayEng
            // An empty cache fetches the next page (page 1 at first); otherwise the accumulated
            // rows are redrawn without a request.
            if (teamAwayRecordGameRowList!!.list.size == 0) {
                getDataAndBuildTable(recordTypeHistory, teamNameAwayEng, dataPageNumAway)
            } else {
                buildTable(recordTypeHistory, teamAwayRecordGameRowList)
            }
            recordTypeNow = recordTypeHistory
            pageName = getString(
                R.string.firebase_screen_game_detail_record_away,
                allianceName
            )
            if (!isDefaultTeamAwayClick) {
                ActionGameDetailSwitchSubTab.clickTeamRecordTabTeamAway(allianceid)
            }
            isDefaultTeamAwayClick = false
        } else if (tvToolbar.id == R.id.rl_toolbar_home) {
            bindingMain?.run {
                llToolbarHome.setBackgroundResource(R.drawable.bg_border_bottom_ff9600_2dp)
                tvToolbarHomeTitle.setTextColor(toolBarTextSelected)
                tvToolbarHome.setTextColor(toolBarTextSelected)
                tvTableTitle.setText(R.string.team_record_table_title_team)
                rlFilterVs.gone()
                rlFilterTeamAway.gone()
                rlFilterTeamHome.show()
                llGetMore.show()
                if (!isRecordHomeEnd) {
                    tvGetMore.setText(R.string.team_record_get_more)
                } else {
                    tvGetMore.setText(R.string.team_record_get_more_no_data)
                }
            }
            isToolbarTeamHomeSelected = true
            teamSelectedNow = teamNameHomeEng
            if (teamHomeRecordGameRowList!!.list.size == 0) {
                getDataAndBuildTable(recordTypeHistory, teamNameHomeEng, dataPageNumHome)
            } else {
                buildTable(recordTypeHistory, teamHomeRecordGameRowList)
            }
            recordTypeNow = recordTypeHistory
            pageName = getString(R.string.firebase_screen_game_detail_record_home, allianceName)
            if (!isDefaultTeamHomeClick) {
                ActionGameDetailSwitchSubTab.clickTeamRecordTabTeamHome(allianceid)
            }
            isDefaultTeamHomeClick = false
        }
        // From now on a vs click also sets its screen name.
        setGaScreenForVs = true
        // An empty pageName, as on the first vs display, skips setting the screen name.
        if (pageName.isNotEmpty()) {
            FirebaseClient.getInstance().setScreenName(mContext, pageName)
        }
    }
}
