/*
 * Shows a game's pre-match statistics inside the game-detail screen. It reads game ids and team
 * and pitcher names from the host activity's intent extras, asks the activity-scoped
 * LiveScoreViewModel for the preview record, and renders it through
 * PreviewDataRecyclerViewDataAdapter in a non-scrolling list nested in an outer scroll view.
 * LiveData observers drive the progress bar, the not-available panel and the list. A failed fetch
 * is retried automatically while fewer than three attempts have been made; after that the cached
 * preview JSON is cleared and a panel offers manual retry or the web page. A listener on the outer
 * scroll view toggles pinned headers and shadows by comparing on-screen positions, and click
 * listeners either forward to the activity's GameDetailListener or open MyEasyWebViewActivity.
 */
package com.ixritix.ps.fragment

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import androidx.core.view.get
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ixritix.ps.R
import com.ixritix.ps.activity.GameDetailActivity
import com.ixritix.ps.activity.MyEasyWebViewActivity
import com.ixritix.ps.adapter.PreviewDataRecyclerViewDataAdapter
import com.ixritix.ps.dataClass.Alliance
import com.ixritix.ps.dataClass.PreviewGameRecord
import com.ixritix.ps.databinding.GameDetailPreviewDataBinding
import com.ixritix.ps.databinding.HotArticlesMultiplePostsLayoutBinding
import com.ixritix.ps.enums.AllianceEnum
import com.ixritix.ps.enums.FragmentEnum
import com.ixritix.ps.helper.AppPreferencesHelper
import com.ixritix.ps.helper.IxritixHelper
import com.ixritix.ps.listener.GameDetailListener
import com.ixritix.ps.logs.ActionOnGameStatisticsTab
import com.ixritix.ps.other.HotArticles
import com.ixritix.ps.other.gone
import com.ixritix.ps.other.hide
import com.ixritix.ps.other.isNotShow
import com.ixritix.ps.other.setFixedTextSizeByScaledRatio
import com.ixritix.ps.other.show
import com.ixritix.ps.other.showOrGone
import com.ixritix.ps.other.showOrHide
import com.ixritix.ps.viewmodel.LiveScoreViewModel
import com.ixritix.ps.viewmodel.LiveScoreViewModelFactory

class GamePreviewDataFragment : Fragment() {
    /**
     * Built in onCreateView with the included hot-articles binding, exposed through
     * getmHotArticles and nulled in onDestroyWorks.
     */
    var mHotArticles: HotArticles? = null
    /**
     * Created lazily by the first showList call and used only for the delayed list attach.
     */
    private var mHandler: Handler? = null

    private var mBindingHotArticle: HotArticlesMultiplePostsLayoutBinding? = null
    private var mBindingMain: GameDetailPreviewDataBinding? = null

    /**
     * The activity's intent extras, or null if it had none; onViewCreated reads the team and
     * pitcher names from it again.
     */
    private var bundle: Bundle? = null

    private var allianceid: Int? = null
    private var official_id: String? = null
    private var gameDate: String? = null

    private var pitcherAway: String = ""
    private var pitcherHome: String = ""
    private var gameTime: String = ""
    /**
     * Window (x, y) of the pitcher-name row, used as the y threshold for the shadows. A y of 0
     * means not measured yet; the scroll listener fills it on the first event that has pitcher
     * data and then adds a fixed offset.
     */
    private val locationPitchersName = IntArray(2)

    private var mAdapter: PreviewDataRecyclerViewDataAdapter? = null
    /**
     * Set in onAttach, so it is available when onCreate uses it as the ViewModelStoreOwner.
     */
    private var mContext: GameDetailActivity? = null
    private var mGameDetailListener: GameDetailListener? = null
    /**
     * Loaded in onViewCreated and written back in onPause with !!, so onPause relies on
     * onViewCreated having run first.
     */
    private var latestGetJsonTime: Long? = null
    private var liveScoreViewModel: LiveScoreViewModel? = null

    /**
     * Counts automatic fetch attempts. getPreviewData and the error observer stop at three, and
     * onPause resets it.
     */
    private var retryCount = 0
    /**
     * Hides the progress bar as soon as any row is attached, that is, once the adapter has
     * produced its first view.
     */
    var mChildAttachStateChangeListener: RecyclerView.OnChildAttachStateChangeListener =
        object : RecyclerView.OnChildAttachStateChangeListener {
            override fun onChildViewAttachedToWindow(view: View) {
                bindingMain.previewProgressBar.gone()
            }

            override fun onChildViewDetachedFromWindow(view: View) {
            }

        }
    /**
     * Built in onViewCreated with vertical scrolling disabled, so the list lays out at full height
     * and the outer scrollView does all the scrolling.
     */
    private var mLinearLayoutManager: LinearLayoutManager? = null
    private var mScrollChangedListener: ViewTreeObserver.OnScrollChangedListener? = null


    /**
     * Non-null accessors that throw if used before onCreateView has set the bindings.
     */
    val bindingMain get() = mBindingMain!!
    val bindingHotArticle get() = mBindingHotArticle!!

    fun getmHotArticles(): HotArticles? {
        return mHotArticles
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Log.d("devtag", "GamePreviewDataFragment, onCreate()")

        // When the extras are null the ids stay null and the later !! uses throw. A missing
        // allianceid key gives getInt's default of 0.
        requireActivity().intent.extras.let {
            bundle = it
            if (it != null) {
                official_id = it.getString("official_id")
                gameDate = it.getString("date")
                allianceid = it.getInt("allianceid")

                pitcherAway = it.getString("pitcherAway", "")
                pitcherHome = it.getString("pitcherHome", "")
                gameTime = it.getString("gameTime", "")
            }
        }

        // Because the activity is the owner, this fragment gets the view-model instance kept in
        // the activity's store, not one of its own.
        liveScoreViewModel = ViewModelProvider(
            mContext!!,
            LiveScoreViewModelFactory()
        ).get(LiveScoreViewModel::class.java)


    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        Log.d("devtag", "GamePreviewDataFragment, onCreateView()")

        mBindingMain = GameDetailPreviewDataBinding.inflate(inflater, container, false)
        mBindingHotArticle = bindingMain.hotArticles
        // The Alliance is built from allianceid and its short name, so allianceid must already be
        // set by onCreate.
        mHotArticles = HotArticles(
            bindingHotArticle,
            Alliance(allianceid!!, AllianceEnum.getShortNameById(allianceid!!)),
            FragmentEnum.GamePreviewDataFragment
        )

        return bindingMain.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mGameDetailListener = requireActivity() as GameDetailListener

        Log.d("devtag", "GamePreviewDataFragment, onViewCreated()")


        bindingMain.recyclerView.apply {
            mLinearLayoutManager = object : LinearLayoutManager(requireActivity()) {
                override fun canScrollVertically(): Boolean {
                    return false
                }
            }

            layoutManager = mLinearLayoutManager
        }

        // The pitcher-name row is kept only for baseball alliances.
        if (!AllianceEnum.isBaseball(allianceid!!)) {
            bindingMain.llPitchersName.gone()
        }

        bundle?.let {
            bindingMain.apply {
                teamAway.setFixedTextSizeByScaledRatio(it.getString("teamNameAway", ""), 25f, 20f)
                teamHome.setFixedTextSizeByScaledRatio(it.getString("teamNameHome", ""), 25f, 20f)
                matchTime.text = it.getString("gameTime", "")

                tvPitchersPitcherAway.setFixedTextSizeByScaledRatio(
                    it.getString("pitcherAway", ""), 25f, 20f
                )
                tvPitchersPitcherHome.setFixedTextSizeByScaledRatio(
                    it.getString("pitcherHome", ""), 25f, 20f
                )
            }
        }

        liveScoreViewModel!!.apply {
            // All observers are bound to viewLifecycleOwner, so they stop when the view is
            // destroyed.
            isPreviewDataLoadingLiveData.observe(viewLifecycleOwner) { show ->
                bindingMain.previewProgressBar.showOrHide(show)
            }

            isNoPreviewDataLiveData.observe(viewLifecycleOwner) {
                if (it) {
                    setNotAvailable()
                }
            }

            // Each emitted record builds a fresh adapter; it reaches the RecyclerView only in
            // showList's delayed block.
            previewGameRecordLiveData.observe(viewLifecycleOwner) {
                val previewGameRecord = PreviewGameRecord(
                    it,
                    allianceid!!
                )
                mAdapter = PreviewDataRecyclerViewDataAdapter(
                    requireActivity(),
                    previewGameRecord,
                    vsOnClickListener,
                    mMoreStatsOnClickListener,
                    mBySideStatsOnClickListener,
                    mLineupOnClickListener,
                    mTeamHittingOnClickListener,
                    mPitcherGameLogsOnClickListener
                )
                showList(previewGameRecord)
            }

            // Three requests are made before giving up. onViewCreated's getPreviewData makes
            // retryCount 1; the first error sees 1 < 3 and refetches (2); the second error
            // refetches again (3); the third error fails 3 < 3, clears the stored preview JSON for
            // this alliance and date, and shows the load-failure message.
            previewDataErrorGameRecordLiveData.observe(viewLifecycleOwner) { e ->
                if (isAbleRetry()) {
                    getPreviewData()
                } else {
                    AppPreferencesHelper.clearPreviewGameDataJson(allianceid!!, gameDate!!)
                    setNotAvailable("載入失敗\n請檢查網路或稍後再試")
                }
            }

        }


        // Read before the first fetch; onPause saves it back.
        latestGetJsonTime = AppPreferencesHelper.getLastGetPreviewGameDataTime(
            allianceid!!,
            gameDate!!
        )
        getPreviewData()
    }

    /**
     * The guard makes a call after the budget is spent do nothing. The count is raised before the
     * request is sent.
     */
    private fun getPreviewData() {
        if (isAbleRetry()) {
            bindingMain.previewProgressBar.show()
            retryCount++
            liveScoreViewModel!!.getPreviewGameRecord(allianceid!!, gameDate!!, official_id!!)
        }
    }

    private fun isAbleRetry() = retryCount < 3

    private fun showList(previewGameRecord: PreviewGameRecord) {
        if (mHandler == null)
            mHandler = Handler()

        bindingMain.includeRlNotAvailable.root.gone()

        // Runs 100 ms later on the main thread. Each call registers another child-attach listener
        // and replaces the scroll listener on scrollView.
        mHandler!!.postDelayed({
            // Installs the adapter and hides the progress bar and the not-available panel when the
            // list has no adapter or is not attached to the window. Otherwise the new adapter is
            // installed only when isNotShow() holds; in the remaining case the list keeps its
            // current adapter.
            bindingMain.recyclerView.apply {
                if (adapter == null || !isAttachedToWindow) {
                    adapter = mAdapter
                    addOnChildAttachStateChangeListener(mChildAttachStateChangeListener)
                    bindingMain.previewProgressBar.gone()
                    bindingMain.includeRlNotAvailable.root.gone()
                } else if (isNotShow()) {
                    adapter = mAdapter
                    addOnChildAttachStateChangeListener(mChildAttachStateChangeListener)
                }
                show()

                // Drops the listener from the previous call, so only the newest record's scroll
                // listener from here stays on scrollView.
                mScrollChangedListener?.let {
                    bindingMain.scrollView.viewTreeObserver.removeOnScrollChangedListener(it)
                }
                // The vs-name condition holds once the first row's window y is at or above the
                // threshold. For example, with a threshold of 400, a first row at 350 gives true
                // and one at 450 gives false. With no rows, location stays (0, 0), so y 0 is
                // compared.
                val scrollListener = ViewTreeObserver.OnScrollChangedListener {
                    val location = IntArray(2)
                    if (bindingMain.recyclerView.childCount > 0)
                        bindingMain.recyclerView[0].getLocationInWindow(location)
                    val shouldShowVsNameShadow = location[1] <= locationPitchersName[1]

                    // With pitcher data, the fixed pitchers-data header and its shadow show only
                    // while the vs condition holds and the pitcher condition does not. For
                    // example, with a threshold of 400, a first row at 300 and a pitcher row at
                    // 500, the header shows; once the pitcher row reaches 390, the header goes and
                    // the pitcher-name shadow shows.
                    if (previewGameRecord.isHasPitcherData) {
                        if (locationPitchersName[1] == 0) {
                            bindingMain.llPitchersName.getLocationInWindow(locationPitchersName)
                            locationPitchersName[1] += 127
                        }

                        val location2 = IntArray(2)
                        // This is a child index, not an adapter position. If that child is not
                        // laid out, location2 stays (0, 0).
                        bindingMain.recyclerView.getChildAt(previewGameRecord.finalPitchersDataPosition - 1)?.getLocationInWindow(
                            location2
                        )
                        val shouldShowPitcherNameShadow = location2[1] < locationPitchersName[1]

                        val shouldShowPitchersDataHeaderShadow =
                            shouldShowVsNameShadow && !shouldShowPitcherNameShadow

                        bindingMain.llFixedPitchersDataHeader.root.showOrGone(
                            shouldShowPitchersDataHeaderShadow
                        )
                        bindingMain.llPitchersDataHeaderShadow.showOrGone(
                            shouldShowPitchersDataHeaderShadow
                        )
                        bindingMain.llPitchersNameShadow.showOrGone(
                            shouldShowPitcherNameShadow
                        )
                    } else {
                        // This branch never measures the threshold, so it stays 0 and the vs-team
                        // shadow shows only once the first row's y is 0 or less.
                        bindingMain.llVsTeamsShadow.showOrGone(shouldShowVsNameShadow)
                    }
                }
                mScrollChangedListener = scrollListener
                bindingMain.scrollView.viewTreeObserver.addOnScrollChangedListener(scrollListener)
            }
        }, 100)

    }

    /**
     * Stores the host activity cast to GameDetailActivity; the cast throws if the fragment is
     * hosted by any other activity.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (mContext == null) {
            if (requireActivity() != null) {
                mContext = requireActivity() as GameDetailActivity
            }
        }

        if (mContext == null) {
            if (isAdded) {
                mContext = requireActivity() as GameDetailActivity
            }
        }
    }

    /**
     * Both onDetach and onDestroy run onDestroyWorks. The second run finds mAdapter already null,
     * so the adapter's onDestroy is called once.
     */
    override fun onDetach() {
        super.onDetach()
        onDestroyWorks()
    }

    override fun onDestroy() {
        super.onDestroy()
        onDestroyWorks()
    }

    /**
     * Releases the activity, listener, handler and adapter references held by this fragment.
     */
    fun onDestroyWorks() {
        mContext = null
        mHotArticles = null
        mHandler = null
        mGameDetailListener = null
        vsOnClickListener = null

        mAdapter?.onDestroy()
        mAdapter = null
    }

    override fun onPause() {
        super.onPause()
        // Each pause gives the next resume a fresh budget of three attempts.
        retryCount = 0
        // Persists the fetch time under the same alliance and date key that onViewCreated read.
        AppPreferencesHelper.saveLastGetPreviewGameDataTime(
            allianceid!!,
            gameDate!!,
            latestGetJsonTime!!
        )
    }


    /**
     * Only the item_away and item_home ids are forwarded; taps from any other view id are ignored.
     */
    var mMoreStatsOnClickListener: View.OnClickListener = View.OnClickListener {
        if (it.id == R.id.item_away) {
            mGameDetailListener!!.onGameRecordTeamAwayClick()
        } else if (it.id == R.id.item_home) {
            mGameDetailListener!!.onGameRecordTeamHomeClick()
        }
    }

    var mBySideStatsOnClickListener: View.OnClickListener = View.OnClickListener {
        if (it.id == R.id.item_away) {
            mGameDetailListener!!.onGameRecordTeamAwayAsAwayClick()
        } else if (it.id == R.id.item_home) {
            mGameDetailListener!!.onGameRecordTeamHomeAsHomeClick()
        }
    }


    /**
     * Any view id other than item_away is treated as the home side, here and in the team-hitting
     * listener.
     */
    var mLineupOnClickListener: View.OnClickListener = View.OnClickListener {
        val side = if (it.id == R.id.item_away) "away" else "home"
        goWebView(side, "lineup")
    }

    var mTeamHittingOnClickListener: View.OnClickListener = View.OnClickListener {
        val side = if (it.id == R.id.item_away) "away" else "home"
        goWebView(side, "teamHitting")
    }

    /**
     * The away side is recognised by tv_away_pitcher_game_logs; every other id counts as home.
     */
    var mPitcherGameLogsOnClickListener: View.OnClickListener = View.OnClickListener {
        val side = if (it.id == R.id.tv_away_pitcher_game_logs) "away" else "home"
        goWebView(side, "gameLogs")
    }

    private var vsOnClickListener: View.OnClickListener? = View.OnClickListener {
        mGameDetailListener!!.onGameRecordVsClick()
    }

    /**
     * Always builds both away and home URLs and passes side alongside them. Type "lineup" uses the
     * lineup action and anchors; any other type first gets the team-hitting ones. "gameLogs" then
     * overrides both with the start-pitcher action, so "teamHitting" ends with appTeamHitting and
     * "gameLogs" ends with appStartPitcherInfo.
     */
    private fun goWebView(side: String, type: String) {
        val t_domain = getString(R.string.team_hitting_domain) + "/games_data.php"
        var urlAway =
            if (type == "lineup")
                t_domain + "?action=appLineup&officialId=" + official_id + "#anchorLineup_away"
            else
                t_domain + "?action=appTeamHitting&officialId=" + official_id + "#teamHitting_away"

        var urlHome =
            if (type == "lineup")
                t_domain + "?action=appLineup&officialId=" + official_id + "#anchorLineup_home"
            else
                t_domain + "?action=appTeamHitting&officialId=" + official_id + "#teamHitting_home"

        if (type == "gameLogs") {
            urlAway =
                t_domain + "?action=appStartPitcherInfo&officialId=" + official_id + "#pitcher_away"
            urlHome =
                t_domain + "?action=appStartPitcherInfo&officialId=" + official_id + "#pitcher_home"
        }

        val bundle = Bundle()

        bundle.putString("side", side)
        bundle.putString("urlAway", urlAway)
        bundle.putString("urlHome", urlHome)

        val intent = Intent()
        intent.setClass(
            requireActivity(),
            MyEasyWebViewActivity::class.java
        )


        intent.putExtras(bundle)
        startActivity(intent)
        // Replaces the default transition with a slide from the bottom for the web activity.
        requireActivity().overridePendingTransition(
            R.anim.slide_from_bottom,
            R.anim.slide_to_top
        )
    }

    /**
     * An empty msg falls back to the alliance-specific not-available string. Clearing and hiding
     * the list leaves adapter null, so a later showList takes its first branch and reinstalls the
     * adapter.
     */
    private fun setNotAvailable(msg: String = "") {
        bindingMain.previewProgressBar.gone()
        bindingMain.includeRlNotAvailable.tvNotAvailable.apply {
            text = msg.ifEmpty { getString(R.string.game_preview_not_available, AllianceEnum.getNameById(allianceid!!)) }
            show()
        }
        bindingMain.recyclerView.apply {
            clearOnScrollListeners()
            removeAllViews()
            this.adapter = null
            hide()
        }
        bindingMain.includeRlNotAvailable.root.show()
        // Each call installs a new retry listener with its own flag. The manual retry calls the
        // view model directly, so it neither checks nor raises retryCount.
        var clicked = false
        bindingMain.includeRlNotAvailable.tvRetry.setOnClickListener {
            if (!clicked) {
                ActionOnGameStatisticsTab.loadFailStatusClickRefresh(allianceid!!, official_id!!)

                bindingMain.previewProgressBar.show()
                liveScoreViewModel!!.getPreviewGameRecord(allianceid!!, gameDate!!, official_id!!)
                clicked = true
            }
            // Ignore repeated taps for 1.5 seconds
            Handler().postDelayed({
                clicked = false
            }, 1500)
        }

        // Logs the tap, then opens the live-score web page for this alliance through
        // IxritixHelper.goToUrl.
        bindingMain.includeRlNotAvailable.tvGoWeb.setOnClickListener {
            ActionOnGameStatisticsTab.loadFailStatusClickGotoWebLivescorePage(
                allianceid!!,
                official_id!!
            )
            IxritixHelper.goToUrl("https://www.scoreboard.example/livescore.php?aid=${allianceid!!}")
        }

    }
}
