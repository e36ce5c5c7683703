/*
 * Shows one game's detail screen as a swipeable pager of tabs (live, preview data, an optional
 * players tab, team record) under a custom toolbar whose tab labels follow the current page.
 * onCreate reads the game status and alliance id from the intent, builds the toolbar and pager,
 * picks the starting tab, then wires three view models: remote config supplies an A/B setting,
 * which starts a delayed hot-article request on the forum view model, whose result is pushed into
 * the HotArticles holder of whichever page is current. Every tab change, whether by swipe, toolbar
 * click or a GameDetailListener callback, ends in onPageSelected, which restyles the toolbar,
 * sends analytics and asks for hot articles again. Two flags are set before a programmatic page
 * change and cleared after it, so that onPageSelected logs the change correctly. onPause and
 * onDestroy stop the hot-article refresh, and onDestroy also drops the adapter, pager and
 * listeners.
 */
package com.ixritix.ps.activity

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.util.Log
import android.view.KeyEvent
import android.view.View
import android.view.WindowManager
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager.widget.ViewPager
import com.ixritix.ps.FirebaseClient
import com.ixritix.ps.R
import com.ixritix.ps.dataClass.AbTestingHotArticlesDataClass
import com.ixritix.ps.dataClass.FirebaseAbTestingDataClass
import com.ixritix.ps.dataClass.HotArticleDataClass
import com.ixritix.ps.dataClass.HotArticleListDataClass
import com.ixritix.ps.enums.AllianceEnum
import com.ixritix.ps.enums.GameStatus
import com.ixritix.ps.enums.HotArticlesGroup
import com.ixritix.ps.fragment.GameLiveBaseballFragment
import com.ixritix.ps.fragment.GameLiveBasketballFragment
import com.ixritix.ps.fragment.GameLiveSoccerFragment
import com.ixritix.ps.fragment.GamePlayersFragment
import com.ixritix.ps.fragment.GamePreviewDataFragment
import com.ixritix.ps.fragment.GameTeamRecordFragment
import com.ixritix.ps.helper.AppPreferencesHelper
import com.ixritix.ps.listener.GameDetailListener
import com.ixritix.ps.listener.OnHotArticleClickListener
import com.ixritix.ps.logs.ActionGameDetailSwitchTab
import com.ixritix.ps.other.ActionLog
import com.ixritix.ps.other.HotArticles
import com.ixritix.ps.other.ResourceUtils
import com.ixritix.ps.other.gone
import com.ixritix.ps.viewmodel.FirebaseViewModel
import com.ixritix.ps.viewmodel.ForumViewModel
import com.ixritix.ps.viewmodel.LiveScoreViewModel
import com.ixritix.ps.viewmodel.LiveScoreViewModelFactory
import com.ixritix.ps.viewmodel.ViewModelFactory

/**
 * Implements GameDetailListener so that a fragment can make this activity jump to the team-record
 * tab and open one of that tab's record views.
 */
class GameDetailActivity : AppCompatActivity(), GameDetailListener {
    private var toolbar: Toolbar? = null
    private lateinit var rlBack: RelativeLayout
    private lateinit var imageBack: ImageView
    private lateinit var detailToolbarLive: TextView
    private lateinit var detailToolbarData: TextView
    private lateinit var detailToolbarTeamRecord: TextView
    private lateinit var detailToolbarPlayers: TextView
    /**
     * Game status from the intent; compared with GameStatus values only to choose the starting
     * tab.
     */
    private var status = 0
    private var allianceid: Int? = null
    private var allianceName: String? = null
    /**
     * Decides whether the players tab exists, which moves the team-record page from index 2 to
     * index 3.
     */
    private var isPlayersOn = false
    private var settings: SharedPreferences? = null
    var mAdapter: ViewPagerAdapter? = null
    private var mPager: ViewPager? = null
    /**
     * Set by toolbarClickListener before it changes the page, so that the switch-tab log made in
     * onPageSelected can tell a click from a swipe.
     */
    private var isPageChangeByClick = false
    /**
     * Set by the GameDetailListener callbacks so that their programmatic tab switch sends no
     * ActionGameDetailSwitchTab event.
     */
    private var dontSendPageChangeLog = false
    /**
     * These four flags make the Firebase switch-tab event fire only the first time each tab is
     * shown during this activity's lifetime.
     */
    private var isActionLogSendLive = false
    private var isActionLogSendData = false
    private var isActionLogSendTeamRecord = false
    private var isActionLogSendPlayers = false
    private var mHotArticles: HotArticles? = null
    private var forumViewModel: ForumViewModel? = null
    /**
     * Latest list delivered by hotArticleLiveData; the last* fields keep what setHotArticles most
     * recently pushed to a page.
     */
    private var mHotArticleListDataClass: HotArticleListDataClass? = null
    private var lastHotArticleListDataClass: HotArticleListDataClass? = null
    private var lastHotArticlesForMultiPosts: List<HotArticleDataClass>? = null
    private var abTestingHotArticlesDataClass: AbTestingHotArticlesDataClass? = null
    var mOnHotArticleClickListener: OnHotArticleClickListener? = null
    /**
     * Filled once in setHotArticles with one entry per article slot, all pointing at
     * mOnHotArticleClickListener.
     */
    var onHotArticleClickListenerList: ArrayList<OnHotArticleClickListener> = ArrayList()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        Log.d("neov", "GameDetailActivity, onCreate()")

        // The flag belongs to this window, so the screen stays on only while this activity is
        // showing.
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)

        settings = getSharedPreferences("livescoreSharedPref", Context.MODE_PRIVATE)
        val extras = intent.extras
        // Without extras this throws. getInt returns 0 for a missing key, so allianceid is never
        // null after this point, and the later !! calls depend on that.
        status = extras!!.getInt("status")
        allianceid = extras.getInt("allianceid")
        allianceName = AppPreferencesHelper.getLastAllianceNameByAllianceid(allianceid!!)

        // The players tab is shown when the alliance has either injuries or lineups; this must run
        // before setToolbar and the adapter, which both read isPlayersOn.
        if (AllianceEnum.isPlayersHasInjuries(allianceid!!)) {
            isPlayersOn = true
        } else if (AllianceEnum.isPlayersHasLineup(allianceid!!)) {
            isPlayersOn = true
        }
        setContentView(R.layout.activity_game_detail)
        // A failure here is logged and then rethrown, so a missing toolbar view still stops the
        // activity.
        try {
            setToolbar()
        } catch (e: Throwable) {
            Log.d("neo", "error")
            throw e
        }

        //fragment
        mAdapter = ViewPagerAdapter(supportFragmentManager)
        // The adapter's init reads allianceid and isPlayersOn, so it must be built after both are
        // set above.
        mPager = findViewById(R.id.viewpager_game_detail)
        mPager?.run {
            adapter = mAdapter
            // With at most four pages, a limit of 3 keeps every page within reach of any other
            // page, so all fragments stay created while the user switches tabs.
            offscreenPageLimit = 3
            setOnPageChangeListener(pageChangeListener)
            // The pager does not save or restore its own state with its parent, so the starting
            // tab is always the one chosen below.
            setSaveFromParentEnabled(false)
        }
        // Clears all tab highlights before one is selected; it needs the views bound in
        // setToolbar.
        resetToolbar()

        val logRemark: String
        // Preview or postponed games open on page 1 (preview data); all others open on page 0
        // (live). The remark joins the id and the name, so id 3 gives "3" followed by the alliance
        // name.
        logRemark = if (status == GameStatus.PREVIEW.status || status == GameStatus.POSTPONED.status) {
            mPager?.currentItem = 1
            detailToolbarData.selected()
            getString(R.string.log_remark_GameStatistics, allianceid.toString() + allianceName)
        } else {
            mPager?.currentItem = 0
            detailToolbarLive.selected()
            getString(R.string.log_remark_GameLive, allianceid.toString() + allianceName)
        }
        // The enter event is sent once for each onCreate, apart from the per-tab switch events.
        ActionLog.sendWithFirebase(getString(R.string.log_action_enterGameDetail), logRemark)

        val mFactory = ViewModelFactory()
        forumViewModel = ViewModelProvider(this, mFactory).get(ForumViewModel::class.java)
        val mFirebaseViewModel = ViewModelProvider(this, mFactory).get(FirebaseViewModel::class.java)

        // The fetch result arrives through firebaseAbTestingLiveData below; hot articles are not
        // requested before it does.
        mFirebaseViewModel.getRemoteConfig()

        // A null config is ignored. A non-null one is stored and starts the first hot-article
        // request for this alliance.
        mFirebaseViewModel.firebaseAbTestingLiveData.observe(this, Observer { fatdc: FirebaseAbTestingDataClass? ->
            if (fatdc != null) {
                Log.d("neov", "GameDetailActivity, firebaseAbTestingLiveData: " + fatdc.abTestingHotArticlesData.isHasMultiplePosts)
                abTestingHotArticlesDataClass = fatdc.abTestingHotArticlesData
                getHotArticleList(allianceid!!)
            }
        })

        // The list is always stored, but it reaches a page only when the stored A/B config has
        // testing switched on.
        forumViewModel?.hotArticleLiveData?.observe(this, Observer { haldc: HotArticleListDataClass? ->
            Log.d("neov", "GameDetailActivity, hotArticleLiveData")
            mHotArticleListDataClass = haldc
            if (abTestingHotArticlesDataClass != null && abTestingHotArticlesDataClass!!.isAbTestingOn) {
                setHotArticles()
            }
        })
        // Only logs; an empty result leaves the current page's hot articles as they are.
        forumViewModel?.hotArticleIsEmptyLiveData?.observe(this, Observer { isEmpty: Boolean? ->
            if (isEmpty!!) {
                Log.d("neov", "GameDetailActivity, hotArticle is empty")
            }
        })
        val mLiveScoreViewModelFactory = LiveScoreViewModelFactory()
        val mLiveScoreViewModel = ViewModelProvider(this, mLiveScoreViewModelFactory).get(LiveScoreViewModel::class.java)
        // The live-score view model reports whether the content is scrolled to the top; the back
        // button gets a circular background only in that case.
        mLiveScoreViewModel!!.isSetBackButtonBackgroundCircleLiveData.observe(this, Observer { isOnTop ->
            if (isOnTop!!) {
                setBackButtonBackgroundCircle()
            } else {
                removeBackButtonBackground()
            }
        })
    }

    override fun onResume() {
        super.onResume()
        // Restarts the hot-article refresh stopped in onPause. Does nothing until the A/B config
        // has arrived.
        getHotArticleList(allianceid!!)
    }

    override fun onPause() {
        super.onPause()
        Log.d("neov", "GameDetailActivity, onPause()")
        // Stops periodic hot-article requests while the screen is hidden; onResume asks again.
        forumViewModel?.stopHotArticlesRunnable()
    }

    override fun onDestroy() {
        super.onDestroy()
        Log.d("neov", "GameDetailActivity, onDestroy()")
        // Teardown runs in order: stop the refresh, release the hot-article holder, remove the
        // fragments, detach the pager, then drop the listeners. This lets later callbacks find
        // nulls instead of old views.
        forumViewModel?.stopHotArticlesRunnable()
        mHotArticles?.apply {
            onDestroy()
            mHotArticles = null
        }
        mAdapter?.apply {
            onDestroy()
            mAdapter = null
        }
        mPager?.apply {
            removeAllViews()
            adapter = null
            mPager = null
        }
        pageChangeListener = null
        mOnHotArticleClickListener = null
    }

    private fun setToolbar() {
        toolbar = findViewById(R.id.toolbar)
        setSupportActionBar(toolbar)
        supportActionBar!!.setDisplayShowTitleEnabled(false)
        rlBack = findViewById(R.id.rl_back)
        imageBack = findViewById(R.id.image_back)
        detailToolbarLive = findViewById(R.id.detail_toolbar_live)
        detailToolbarData = findViewById(R.id.detail_toolbar_data)
        detailToolbarTeamRecord = findViewById(R.id.detail_toolbar_team_record)
        detailToolbarPlayers = findViewById(R.id.detail_toolbar_players)
        rlBack.setOnClickListener(toolbarClickListener)
        detailToolbarLive.setOnClickListener(toolbarClickListener)
        detailToolbarData.setOnClickListener(toolbarClickListener)
        detailToolbarTeamRecord.setOnClickListener(toolbarClickListener)
        // The players label is clickable only when the tab exists; otherwise it is hidden so that
        // the remaining labels match the pages.
        if (isPlayersOn) {
            detailToolbarPlayers.setOnClickListener(toolbarClickListener)
        } else {
            detailToolbarPlayers.gone()
        }
    }

    fun setBackButtonBackgroundCircle() {
        imageBack.setBackgroundResource(R.drawable.bg_circle_with_shadow)
    }

    fun removeBackButtonBackground() {
        imageBack.setBackgroundResource(0)
    }

    /**
     * Builds all pages once and returns the same instances, so the type checks in onPageSelected
     * and setHotArticles see the objects the pager shows. The order is live, preview data, players
     * if enabled, then team record; with players that is four pages and team record is at index 3.
     */
    inner class ViewPagerAdapter(val fm: FragmentManager) : FragmentStatePagerAdapter(fm) {
        private val fragments = ArrayList<Fragment>()

        init {
            // The live page depends on the sport; any alliance that is neither baseball nor soccer
            // gets the basketball page.
            if (AllianceEnum.isBaseball(allianceid!!)) {
                fragments.add(GameLiveBaseballFragment())
            } else if (AllianceEnum.isSoccer(allianceid!!)) {
                fragments.add(GameLiveSoccerFragment())
            } else { // basketball
                fragments.add(GameLiveBasketballFragment())
            }
            fragments.add(GamePreviewDataFragment())
            if (isPlayersOn) {
                fragments.add(GamePlayersFragment())
            }
            fragments.add(GameTeamRecordFragment())
        }

        override fun getItem(position: Int): Fragment {
            if (position > count) {
                throw IllegalStateException("no fragment at position" + position)
            }

            return fragments[position]
        }

        override fun getCount(): Int {
            return fragments.size
        }

        /**
         * Removes every fragment the manager holds in a single transaction.
         * commitAllowingStateLoss avoids the exception a normal commit throws once state has been
         * saved, which can already have happened when this runs from onDestroy.
         */
        fun onDestroy() {
            val transaction = fm.beginTransaction()
            for (fragment in fm.fragments) {
                transaction.remove(fragment)
            }
            fm.fragments.clear()
            transaction.commitAllowingStateLoss()
            notifyDataSetChanged()
        }
    }

    override fun onBackPressed() {
        super.onBackPressed()
        goBackToGameList()
    }

    /**
     * Both the toolbar back button and the hardware back key end here; the two preference flags
     * are set before the activity finishes.
     */
    private fun goBackToGameList() {
        AppPreferencesHelper.setIsBackFromGameDetailForGameListFragment(true)
        AppPreferencesHelper.setIsBackFromGameDetailForMainActivity(true)
        finish()
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        // The back key is consumed here by returning true, so the flags are set and the activity
        // finishes without the default key handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            goBackToGameList()
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

    /**
     * Nullable so that onDestroy can drop it together with the pager.
     */
    private var pageChangeListener: ViewPager.OnPageChangeListener? = object : ViewPager.OnPageChangeListener {
        override fun onPageScrollStateChanged(arg0: Int) {}
        override fun onPageScrolled(arg0: Int, arg1: Float, arg2: Int) {}
        // Restyles the toolbar, logs, and refreshes hot articles for whichever page is now
        // current.
        override fun onPageSelected(position: Int) {
            resetToolbar()
            val strAllianceid = allianceid.toString() + allianceName
            val screenLog: String
            val firebaseEventLog: String
            var isSendEventLog = false
            // The page is identified by the type of its fragment, not by index, so the shifting
            // index of the team-record tab needs no special case here.
            when (mAdapter!!.getItem(mPager!!.currentItem)) {
                is GameLiveBaseballFragment,
                is GameLiveBasketballFragment,
                is GameLiveSoccerFragment -> {
                    detailToolbarLive.selected()
                    screenLog = getString(R.string.firebase_screen_game_detail_live, allianceName)
                    firebaseEventLog = getString(R.string.log_remark_GameLive, strAllianceid)
                    if (! isActionLogSendLive) {
                        isSendEventLog = true
                        isActionLogSendLive = true
                    }
                    // A callback-driven switch sets dontSendPageChangeLog, so only user swipes and
                    // clicks send this tab event.
                    if (! dontSendPageChangeLog) {
                        ActionGameDetailSwitchTab.switchToGameLive(allianceid!!, isPageChangeByClick)
                    }
                }
                is GamePreviewDataFragment -> {
                    detailToolbarData.selected()
                    screenLog = getString(R.string.firebase_screen_game_detail_preview, allianceName)
                    firebaseEventLog = getString(R.string.log_remark_GameStatistics, strAllianceid)
                    if (! isActionLogSendData) {
                        isSendEventLog = true
                        isActionLogSendData = true
                    }
                    if (! dontSendPageChangeLog) {
                        ActionGameDetailSwitchTab.switchToGameStatistics(allianceid!!, isPageChangeByClick)
                    }
                }
                is GamePlayersFragment -> {
                    detailToolbarPlayers.selected()
                    screenLog = getString(R.string.firebase_screen_game_detail_players, allianceName)
                    firebaseEventLog = getString(R.string.log_remark_GamePlayers,strAllianceid)
                    if (! isActionLogSendPlayers) {
                        isSendEventLog = true
                        isActionLogSendPlayers = true
                    }
                    if (! dontSendPageChangeLog) {
                        ActionGameDetailSwitchTab.switchToGamePlayers(allianceid!!, isPageChangeByClick)
                    }
                }
                is GameTeamRecordFragment -> {
                    detailToolbarTeamRecord.selected()
                    screenLog = getString(R.string.firebase_screen_game_detail_record_vs, allianceName)
                    firebaseEventLog = getString(R.string.log_remark_GameRecords, strAllianceid)
                    if (! isActionLogSendTeamRecord) {
                        isSendEventLog = true
                        isActionLogSendTeamRecord = true
                    }
                    if (! dontSendPageChangeLog) {
                        ActionGameDetailSwitchTab.switchToGameRecords(allianceid!!, isPageChangeByClick)
                    }
                }
                else -> {
                    screenLog = ""
                    firebaseEventLog = ""
                }
            }
            // Both flags apply to one page change only and are cleared so that the next swipe is
            // logged as a swipe.
            isPageChangeByClick = false
            dontSendPageChangeLog = false

            FirebaseClient.getInstance().setScreenName(this@GameDetailActivity, screenLog)

            // Sent only on the first visit to each tab, using the per-tab flags set above.
            if (isSendEventLog) ActionLog.sendWithFirebase(getString(R.string.log_action_gameDetailSwitchTab), firebaseEventLog)

            // Each newly shown page asks for hot articles again, so the result is pushed into that
            // page's holder.
            getHotArticleList(allianceid!!)
        }
    }

    private val toolbarClickListener = View.OnClickListener { view ->
        isPageChangeByClick = true
        resetToolbar()
        when (view.id) {
            R.id.rl_back -> goBackToGameList()
            R.id.detail_toolbar_live -> {
                mPager?.currentItem = 0
                detailToolbarLive.selected()
            }
            // The label cannot be clicked when players are off, but the check keeps page 2 from
            // being chosen as the players page in that case.
            R.id.detail_toolbar_players -> if (isPlayersOn) {
                mPager?.currentItem = 2
                detailToolbarPlayers.selected()
            }
            R.id.detail_toolbar_data -> {
                mPager?.currentItem = 1
                detailToolbarData.selected()
            }
            R.id.detail_toolbar_team_record -> {
                // Team record is the last page: index 3 with the players tab, 2 without it.
                mPager?.currentItem = if (isPlayersOn) 3 else 2
                detailToolbarTeamRecord.selected()
            }
        }
        // When the page did not change, onPageSelected did not run to clear these.
        isPageChangeByClick = false
        dontSendPageChangeLog = false
    }

    /**
     * Also clears the back button's circular background, so each tab change starts with a plain
     * back button until the live-score view model sets it again.
     */
    private fun resetToolbar() {
        detailToolbarLive.unselected()
        if (isPlayersOn) {
            detailToolbarPlayers.unselected()
        }
        detailToolbarData.unselected()
        detailToolbarTeamRecord.unselected()
        removeBackButtonBackground()
    }

    /**
     * Member extension, so it can be called on any toolbar label within this activity.
     */
    fun TextView.selected() {
        val view = this
        toolbarBackgroundChange(view, "selected")
    }

    fun TextView.unselected() {
        val view = this
        toolbarBackgroundChange(view, "unselected")
    }

    /**
     * Here status is the string parameter, which hides the game-status field. Any value other than
     * "selected" gives the unselected style.
     */
    private fun toolbarBackgroundChange(view: TextView?, status: String) {
        if (view != null) {
            if (status == "selected") {
                view.setTextColor(ResourceUtils.getColor(R.color.orange))
                view.setBackgroundResource(R.drawable.bg_border_top_ff9600_2dp)
            } else {
                view.setTextColor(ResourceUtils.getColor(R.color.white))
                view.setBackgroundResource(R.drawable.detail_toolbar_unselected)
            }
        }
    }

    /**
     * Gives 99 when mPager is null, for example after onDestroy has cleared it.
     */
    val pageNumberInViewPagerNow: Int
        get() = mPager?.currentItem ?: 99

    /**
     * performClick runs toolbarClickListener at once, so the pager is already on team record when
     * the last adapter item, always GameTeamRecordFragment, is cast and told which record view to
     * show. The other four callbacks follow the same steps.
     */
    override fun onGameRecordTeamAwayClick() {
        dontSendPageChangeLog = true
        detailToolbarTeamRecord.performClick()
        val getTeamRecord = mAdapter!!.getItem(mAdapter!!.count - 1) as GameTeamRecordFragment
        getTeamRecord.onTeamAwayClick()
    }

    override fun onGameRecordTeamAwayAsAwayClick() {
        dontSendPageChangeLog = true
        detailToolbarTeamRecord.performClick()
        val getTeamRecord = mAdapter!!.getItem(mAdapter!!.count - 1) as GameTeamRecordFragment
        getTeamRecord.onTeamAwayAsAwayClick()
    }

    override fun onGameRecordTeamHomeClick() {
        dontSendPageChangeLog = true
        detailToolbarTeamRecord.performClick()
        val getTeamRecord = mAdapter!!.getItem(mAdapter!!.count - 1) as GameTeamRecordFragment
        getTeamRecord.onTeamHomeClick()
    }

    override fun onGameRecordTeamHomeAsHomeClick() {
        dontSendPageChangeLog = true
        detailToolbarTeamRecord.performClick()
        val getTeamRecord = mAdapter!!.getItem(mAdapter!!.count - 1) as GameTeamRecordFragment
        getTeamRecord.onTeamHomeAsHomeClick()
    }

    override fun onGameRecordVsClick() {
        dontSendPageChangeLog = true
        detailToolbarTeamRecord.performClick()
        val getTeamRecord = mAdapter!!.getItem(mAdapter!!.count - 1) as GameTeamRecordFragment
        getTeamRecord.onVsClick()
    }

    /**
     * Does nothing until the A/B config has arrived. When testing is on, it stops the running
     * refresh and posts a new request 500 ms later on this thread's Handler, using the config
     * captured at the moment of the call.
     */
    private fun getHotArticleList(allianceid: Int) {
        Log.d("neov", "GameDetailActivity, getHotArticleList($allianceid)")
        if (abTestingHotArticlesDataClass != null) {
            if (abTestingHotArticlesDataClass!!.isAbTestingOn) {
                forumViewModel?.apply {
                    stopHotArticlesRunnable()
                    val abTestingData = abTestingHotArticlesDataClass!!
                    Handler().postDelayed(Runnable {
                        refreshGetHotArticlesLiveData(allianceid, abTestingData)
                    }, 500L)
                }
            } else {
                Log.d("neov", "GameDetailActivity, getHotArticleList($allianceid), ! abTestingHotArticlesDataClass.isAbTestingOn()")
            }
        }
    }

    /**
     * Needs the adapter, the A/B config and a delivered list. The click listener is created only
     * once and reuses the group of whichever config is stored when a click happens.
     */
    private fun setHotArticles() {
        if (mAdapter != null && abTestingHotArticlesDataClass != null && mHotArticleListDataClass != null) {
            if (mOnHotArticleClickListener == null) {
                mOnHotArticleClickListener = object : OnHotArticleClickListener {
                    override fun OnHotArticleClick(hotArticleDataClass: HotArticleDataClass) {
                        doClickHotArticle(false, hotArticleDataClass, abTestingHotArticlesDataClass!!.group)
                    }

                    override fun OnMoreHotArticlesClick(hotArticleDataClass: HotArticleDataClass) {
                        doClickHotArticle(true, hotArticleDataClass, abTestingHotArticlesDataClass!!.group)
                    }
                }
            }
            // Filled only while empty: with articlesCount 3 it holds three references to the same
            // listener, and it is not rebuilt if a later config has a different count.
            if (onHotArticleClickListenerList.isEmpty()) {
                for (i in 0 until abTestingHotArticlesDataClass!!.articlesCount) {
                    onHotArticleClickListenerList.add(mOnHotArticleClickListener!!)
                }
            }

            lastHotArticleListDataClass = mHotArticleListDataClass
            // The multiple-posts version always takes the list's getArticle(3); otherwise the
            // count comes from the A/B config.
            lastHotArticlesForMultiPosts = if (abTestingHotArticlesDataClass!!.isVersionMultiplePosts) {
                mHotArticleListDataClass!!.getArticle(3)
            } else {
                mHotArticleListDataClass!!.getArticleRecommand(abTestingHotArticlesDataClass!!.articlesCount)
            }

            if (mAdapter != null) {
                val currentListFragment = mAdapter!!.getItem(mPager!!.currentItem)
                // Reset first so that a page without a holder cannot keep the previous page's
                // holder, which doClickHotArticle and onDestroy also use.
                mHotArticles = null
                when (currentListFragment) {
                    is GameLiveBaseballFragment -> mHotArticles = currentListFragment.mHotArticles
                    is GameLiveBasketballFragment -> mHotArticles = currentListFragment.mHotArticles
                    is GameLiveSoccerFragment -> mHotArticles = currentListFragment.mHotArticles
                    is GamePreviewDataFragment -> mHotArticles = currentListFragment.mHotArticles
                    is GamePlayersFragment -> mHotArticles = currentListFragment.mHotArticles
                    is GameTeamRecordFragment -> mHotArticles = currentListFragment.mHotArticles
                    else -> mHotArticles = null
                }
                if (mHotArticles != null) {
                    // A page whose holder is null gets nothing; the articles reach it after a
                    // later page change or refresh.
                    mHotArticles!!.setArticles(lastHotArticlesForMultiPosts, onHotArticleClickListenerList)
                }
            }
        }
    }

    /**
     * Logs the click only when the current holder has a location remark, prefixing the group with
     * "moreArticles_" for the read-more link. The link is then opened in any app that handles
     * ACTION_VIEW, whether or not the log was sent.
     */
    private fun doClickHotArticle(isReadMore: Boolean, article: HotArticleDataClass, group: HotArticlesGroup) {
        val locationRemark = mHotArticles?.locationRemark ?: ""
        if (locationRemark.isNotEmpty()) {
            ActionLog.send(getString(R.string.log_action_gameDetailHotArticles), getString(R.string.log_remark_onHotArticlesClicked,
                    if (isReadMore) "moreArticles_" + group.hotArticleGroup else group.hotArticleGroup,
                    locationRemark, allianceid))
        }
        try {
            // The link is built from the alliance id, this preference code, the A/B group and the
            // same location remark used in the log.
            val dmdCode = AppPreferencesHelper.getDmdCode()
            val url: String
            url = if (isReadMore) {
                article.getMoreArticleLink(allianceid!!, dmdCode,
                        group, locationRemark)
            } else {
                article.getArticleLink(allianceid!!, dmdCode,
                        group, locationRemark)
            }
            val intent = Intent()
            intent.action = Intent.ACTION_VIEW
            intent.data = Uri.parse(url)
            startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            // no app can open the link
        }
    }
}
