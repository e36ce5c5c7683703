/*
 * Shows a day-by-day game list for the selected alliance, with a horizontal quick-alliance bar,
 * previous/next day buttons and a date picker. The selected alliance lives in mAllianceNow and the
 * shared AllianceViewModel. The selected day is kept in AppPreferencesHelper as a millisecond
 * value. Every date path (buttons, swipes, picker, alliance change) writes that value, and
 * setGameDateString and setLsViewPager read it back. An alliance or date change rebuilds or moves
 * the ViewPager of LsFragment pages, refreshes the date label, and asks for hot articles and cons
 * again. Hot-article and cons polling is restarted in onResume and stopped in onPause,
 * onDestroyView and onDestroy.
 */
package com.ixritix.ps.fragment

import android.app.Activity
import android.os.Bundle
import android.os.Handler
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.ixritix.ps.FirebaseClient
import com.ixritix.ps.R
import com.ixritix.ps.activity.MainActivity
import com.ixritix.ps.adapter.LsViewPagerAdapter
import com.ixritix.ps.adapter.RecyclerViewQuickAllianceAdapter
import com.ixritix.ps.dataClass.Alliance
import com.ixritix.ps.dataClass.AllianceList
import com.ixritix.ps.dataClass.FirebaseRemoteConfigDataClass
import com.ixritix.ps.databinding.FragmentGameListMainBinding
import com.ixritix.ps.enums.AllianceEnum
import com.ixritix.ps.fragment.fragmentClasses.gameListFragment.MyDatePicker
import com.ixritix.ps.helper.AppPreferencesHelper
import com.ixritix.ps.listener.MyNavigationDrawerListener
import com.ixritix.ps.logs.ActionAllianceBar
import com.ixritix.ps.logs.ActionOnGameList
import com.ixritix.ps.other.ResourceUtils
import com.ixritix.ps.other.addDay
import com.ixritix.ps.other.getLastSelectCalendar
import com.ixritix.ps.other.isAvailableToSelect
import com.ixritix.ps.other.getPositionInGameList
import com.ixritix.ps.other.toShowStringOnGameList
import com.ixritix.ps.other.toYmd
import com.ixritix.ps.other.isAbleToClearPinnedGamesCache
import com.ixritix.ps.other.isToday
import com.ixritix.ps.other.isYesterday
import com.ixritix.ps.other.isTomorrow
import com.ixritix.ps.other.setFixedTextSizeByScaledRatio
import com.ixritix.ps.other.showOrHide
import com.ixritix.ps.other.showOrGone
import com.ixritix.ps.other.gone
import com.ixritix.ps.viewmodel.AllianceViewModel
import com.ixritix.ps.viewmodel.AllianceViewModelFactory
import com.ixritix.ps.viewmodel.FirebaseViewModel
import com.ixritix.ps.viewmodel.ForumViewModel
import com.ixritix.ps.viewmodel.LiveScoreViewModel
import com.ixritix.ps.viewmodel.LiveScoreViewModelFactory
import com.ixritix.ps.viewmodel.MainViewModel
import com.ixritix.ps.viewmodel.ViewModelFactory
import java.util.Calendar

/**
 * The host must be a MainActivity, because onAttach casts the activity to it and most methods
 * reach it through mContext!!.
 */
class GameListFragment : Fragment() {

    private lateinit var bindingMain : FragmentGameListMainBinding // View Binding
    /**
     * Set in onAttach and cleared in onDetach, so every mContext!! use below only works between
     * those two callbacks.
     */
    private var mContext: MainActivity? = null

    /**
     * Null until the first setLsViewPager call in onViewCreated, and replaced by a new instance on
     * every later call; showDatePicker dereferences it with !!, so the picker can only open after
     * the view is set up.
     */
    @JvmField
    var lsViewPagerAdapter: LsViewPagerAdapter? = null
    private var datePicker: MyDatePicker? = null

    private lateinit var mLinearLayoutManager: LinearLayoutManager
    private var rvQuickAlliance: RecyclerView? = null
    /**
     * Read from preferences in onCreate before any view code touches it, so the lateinit is always
     * initialised by the time onViewCreated runs.
     */
    private lateinit var mAllianceNow: Alliance // 現在選取的聯盟
    /**
     * The list currently on screen; checkQuickAlliance compares it with a freshly built list to
     * decide whether to rebuild the bar.
     */
    private var quickAllianceList: AllianceList = AllianceList()
    private var rvQuickAllianceAdapter: RecyclerViewQuickAllianceAdapter? = null
    var quickAllianceItemClickListener: RecyclerViewQuickAllianceAdapter.OnItemClickListener? = null

    /**
     * Passed to MyDatePicker as an Int vertical offset, so the fraction is dropped.
     */
    private var viewPagerInGameListPositionY: Float = 100F //預設 100，在 onViewCreated 會依實際的位置做調整

    // viewModels
    private var forumViewModel: ForumViewModel? = null
    private var allianceViewModel: AllianceViewModel? = null
    private var mainViewModel: MainViewModel? = null
    private var liveScoreViewModel: LiveScoreViewModel? = null
    private var firebaseViewModel: FirebaseViewModel? = null

    var mMyPageChangeListener: MyPageChangeListener? = null
    private var mMyNavigationDrawerListener: MyNavigationDrawerListener? = null

    var mFirebaseRemoteConfigDataClass: FirebaseRemoteConfigDataClass? = null
    var isSoccer2026BannerEnabled = false

    /**
     * Set by the day buttons just before they move the pager, so onPageSelected can log the change
     * as a button tap instead of a swipe and then clear the flag.
     */
    var isPageChangeByClickGamedateNav = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // onAttach runs before onCreate, so mContext is already set here; the nullable cast means
        // a host without the listener interface fails with a ClassCastException, not a null.
        mMyNavigationDrawerListener = mContext as MyNavigationDrawerListener?
        mAllianceNow = AppPreferencesHelper.getLastAllianceSelect()
        ActionOnGameList.sendOnGameListActionLog(mAllianceNow)

        // All view models are keyed to the activity, so this fragment shares the same instances
        // with the activity and any other fragment that uses the activity as owner.
        val factory = ViewModelFactory()
        forumViewModel = ViewModelProvider(mContext!!, factory)[ForumViewModel::class.java]
        allianceViewModel = ViewModelProvider(mContext!!, AllianceViewModelFactory())[AllianceViewModel::class.java]
        mainViewModel = ViewModelProvider(mContext!!, factory)[MainViewModel::class.java]
        liveScoreViewModel = ViewModelProvider(mContext!!, LiveScoreViewModelFactory())[LiveScoreViewModel::class.java]
        firebaseViewModel = ViewModelProvider(mContext!!, factory)[FirebaseViewModel::class.java]
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflate the layout for this fragment
        bindingMain = FragmentGameListMainBinding.inflate(inflater) // For ViewBinding
        bindingMain.tvGamedate.setFixedTextSizeByScaledRatio(20f, 16f) // xml 不改，直接動態調整文字大小
        return bindingMain.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // This observer and the remote-config observer in setObservers are tied to the activity
        // lifecycle, while the others use viewLifecycleOwner. Any non-null A/B testing value
        // triggers a hot-article request for the current alliance.
        firebaseViewModel?.firebaseAbTestingLiveData?.observe(mContext!!) {
            if (it != null) getHotArticleList(mAllianceNow.id)
        }
        liveScoreViewModel?.isLsLoadingLiveData?.observe(viewLifecycleOwner) {
            bindingMain.progressRefresh.showOrHide(it)
        }
        liveScoreViewModel?.isNoNetWorkLiveData?.observe(viewLifecycleOwner) {
            bindingMain.progressRefresh.gone()
            bindingMain.tvNetworkDown.showOrGone(it)
        }

        // 第一次進入 app，還沒點過 viewPagerInGameList，則需取得 viewPagerInGameList 的位置做為 datePicker 的位置
        viewPagerInGameListPositionY = bindingMain.viewpagerGameList.y
        // Before the first layout pass, y reads 0. The listener captures the real position after
        // layout and then removes itself, so it fires only once.
        if (viewPagerInGameListPositionY == 0F) {
            bindingMain.viewpagerGameList.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() {
                    viewPagerInGameListPositionY = bindingMain.viewpagerGameList.y
                    bindingMain.viewpagerGameList.viewTreeObserver.removeGlobalOnLayoutListener(this)
                }
            })
        }

        // Order matters: the button label is set first, then hot articles are requested, then the
        // quick bar is built with the current alliance so it can scroll to it, and the pager is
        // built last.
        setDisplayAlliance(mAllianceNow)
        getHotArticleList(mAllianceNow.id)
        setQuickAlliance(mAllianceNow)
        setLsViewPager()

        setClickListeners()
        setObservers()
        // Starts the cons request for the first screen; onResume only starts it again if its
        // runnable is not already running.
        mainViewModel?.getCons()

    }

    private fun setClickListeners() {

        // 點擊上一天或下一天
        bindingMain.rlPreDay.setOnClickListener(gamedateNavClickListener)
        bindingMain.rlNextDay.setOnClickListener(gamedateNavClickListener)

        // 點擊漢堡包開啟側邊欄
        bindingMain.rlNav.setOnClickListener {
            mMyNavigationDrawerListener!!.onDrawerOpen()
        }

        // 開啟 "聯盟列表"
        bindingMain.btnLeagueNow.setOnClickListener { openAllianceList() }

        // 點擊聯盟日曆，顯示月曆
        bindingMain.imageCalendar.setOnClickListener { showDatePicker() }

        // 點擊聯盟日期，顯示月曆
        bindingMain.tvGamedate.setOnClickListener { showDatePicker() }
    }

    /**
     * Builds a new MyDatePicker on every open, so it always sees the current alliance and the
     * adapter that setLsViewPager most recently created.
     */
    private fun showDatePicker() {
        ActionOnGameList.clickDatePickerOpen(mAllianceNow.id)
        datePicker = null
        datePicker = MyDatePicker(mContext!!, mAllianceNow, lsViewPagerAdapter!!,
            object : MyDatePicker.OnDatePickerListener {
                override fun onSetLsViewPager() {
                    setLsViewPager()
                    // When the picker changes the date, the pager is rebuilt, and hot articles are
                    // requested after 1200 ms instead of the default 200 ms.
                    getHotArticleList(mAllianceNow.id, 1200)
                }

                override fun onSetGameDateString() {
                    setGameDateString()
                }
            }, viewPagerInGameListPositionY.toInt())
        datePicker?.show()
    }

    private fun setObservers() {
        // mainActivity 中取得聯盟清單完成，此時會獲得快速聯盟的清單
        mainViewModel!!.isGetAllianceDoneLiveData.observe(viewLifecycleOwner) { isGetAllianceDone ->
            if (isGetAllianceDone) setQuickAlliance()
        }

        // Handles an alliance chosen outside the quick bar. The saved date is reset to now, so the
        // new alliance opens on the current day, and then the label, pager, hot articles and cons
        // are all refreshed.
        allianceViewModel!!.allianceNowLiveData.observe(viewLifecycleOwner) { alliance ->
            AppPreferencesHelper.setLastSelectDateMillisecond(System.currentTimeMillis()) //選取不同聯盟，則重置日期
            mAllianceNow = alliance
            setDisplayAlliance(alliance)

            // Actions Log
            ActionOnGameList.sendOnGameListActionLog(alliance)

            // 若有在快速聯盟清單找到所選的聯盟，則捲動快速聯盟清單至此聯盟
            val indexOfAllianceInQuickAllianceList: Int = quickAllianceList.getAllianceIndex(alliance)
            // 999 is the index getAllianceIndex returns when the alliance is not in the quick
            // list; in that case the bar is left where it is.
            if (indexOfAllianceInQuickAllianceList != 999)
                rvQuickAlliance?.smoothScrollToPosition(indexOfAllianceInQuickAllianceList)
            // Redraws every quick-bar item after mAllianceNow has changed.
            rvQuickAllianceAdapter?.notifyDataSetChanged()

            setGameDateString()
            setLsViewPager()
            getHotArticleList(alliance.id)
            mainViewModel?.getCons()
        }

        // Puts the alliance button back to the background that openAllianceList swapped out when
        // it opened the dialog.
        allianceViewModel!!.isAllianceDialogDismissLiveData.observe(viewLifecycleOwner) { dismiss ->
            if (dismiss) bindingMain.btnLeagueNow.background = ResourceUtils.getDrawable(R.drawable.bg_arrow_up_center_up)
        }

        // Q.C. 若 Q.C. 有更改快速聯盟預設排序，所以若接收到 firebase remote config 改變，則要重整快速聯盟 view
        firebaseViewModel?.firebaseRemoteConfigLiveData?.observe(mContext!!) { frcdc ->
            isSoccer2026BannerEnabled = frcdc?.isSoccer2026BannerEnabled ?: false
            // Must be stored before checkQuickAlliance, because getLatestQuickAllianceList reads
            // it to place the first alliance and to decide whether soccer is shown.
            mFirebaseRemoteConfigDataClass = frcdc // 用來在 getLatestQuickAllianceList() 更新
            checkQuickAlliance()
        }
    }

    /**
     * Each resume rebuilds the pager only if the saved day differs from the adapter's day,
     * compared as toYmd strings. It then refreshes the label and quick bar, logs how the user
     * returned, and restarts polling if it is not running.
     */
    override fun onResume() {
        super.onResume()
        // 若 adapter 的日期與最後選取的日期不同，需重新刷新賽程
        if (lsViewPagerAdapter != null) {
            // Hides the hot-articles view on the current page until a new hot-article request is
            // made.
            lsViewPagerAdapter?.currentFragment?.mHotArticles?.gone()

            val calendarNow = Calendar.getInstance().getLastSelectCalendar()
            if (lsViewPagerAdapter!!.calendarNow.toYmd() != calendarNow.toYmd())
                setLsViewPager()
        }

        setGameDateString()
        checkQuickAlliance()

        // An id of 0 is treated as "no alliance", so the last saved alliance is reloaded.
        if (mAllianceNow.id == 0) mAllianceNow = AppPreferencesHelper.getLastAllianceSelect()

        // The return flags are cleared as soon as they are read, so each return from game detail
        // or an error report is logged once. Any other resume is logged as becoming active.
        if (AppPreferencesHelper.isBackFromGameDetailForGameListFragment()) {
            AppPreferencesHelper.setIsBackFromGameDetailForGameListFragment(false)
            ActionOnGameList.backToListFromGameDetail(mAllianceNow.id)
        } else if (AppPreferencesHelper.isBackFromErrorReportForGameListFragment()) {
            AppPreferencesHelper.setIsBackFromErrorReportForGameListFragment(false)
            ActionOnGameList.backToListFromErrorReportPage(mAllianceNow.id)
        } else {
            ActionOnGameList.becomeActiveToGameList(mAllianceNow.id)
        }

        // Handler for HotArticles
        forumViewModel?.let {
            // The running checks stop a second delayed runnable from being queued on top of one
            // already running.
            if (!it.isHotArticlesRunnableRunning()) getHotArticleList(mAllianceNow.id, 200)
        }
        // Handler for Cons
        mainViewModel?.let {
            if (!it.isConsRunnableRunning()) it.getCons()
        }
    }

    /**
     * super is not called, so the fragment writes nothing to the bundle. After recreation, the
     * alliance and date come back from preferences.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        // 不呼叫 super，不儲存狀態
    }

    override fun onPause() {
        super.onPause()

        // Handler for Forum
        forumViewModel?.stopHotArticlesRunnable()

        // Handler for Cons
        mainViewModel?.stopConsRunnable()
    }

    override fun onDestroyView() {
        super.onDestroyView()

        // Handler for Forum
        forumViewModel?.stopHotArticlesRunnable()

        // Handler for Cons
        mainViewModel?.stopConsRunnable()
    }

    override fun onDestroy() {
        super.onDestroy()

        // Handler for Forum
        forumViewModel?.stopHotArticlesRunnable()

        // Handler for Cons
        mainViewModel?.stopConsRunnable()

        // Clears the adapter's own resources and drops the click listener and adapter references.
        // The RecyclerView is left without an adapter.
        rvQuickAllianceAdapter?.onDestroy()
        quickAllianceItemClickListener = null
        rvQuickAlliance?.adapter = null

        mMyPageChangeListener = null
    }


    /**
     * Stores the host only once. A host that is not a MainActivity throws a ClassCastException
     * here.
     */
    override fun onAttach(activity: Activity) {
        super.onAttach(activity)
        if (mContext == null) {
            mContext = activity as MainActivity
        }
    }

    override fun onDetach() {
        super.onDetach()
        if (mContext != null)
            mContext = null
    }


    /**
     * Does nothing until the A/B testing config has loaded and its flag is on. The request is then
     * posted on a main-thread Handler after delay ms, so with the default it runs about 200 ms
     * later.
     */
    private fun getHotArticleList(allianceid: Int, delay: Long = 200) {
        firebaseViewModel?.abTestingHotArticlesDataClass?.let { abTestingHotArticlesDataClass ->
            if (abTestingHotArticlesDataClass.isAbTestingOn) {
                forumViewModel?.let {
                    Handler().postDelayed({
                        it.refreshGetHotArticlesLiveData(allianceid, abTestingHotArticlesDataClass) }, delay)
                }
            }
        }
    }

    /**
     * Sets the alliance name at a fixed scaled size and resets the arrow background, the same
     * reset the dialog-dismiss observer does.
     */
    fun setDisplayAlliance(alliance: Alliance) {
        bindingMain.btnLeagueNow.apply {
            setFixedTextSizeByScaledRatio(alliance.name, 18F, 14F) // xml 不改，直接動態調整文字大小
            background = ResourceUtils.getDrawable(R.drawable.bg_arrow_up_center_up)
        }
    }

    /**
     * Rebuilds the pager from scratch for mAllianceNow and the saved day. The page listener is
     * removed before the old adapter is torn down and the new one is installed with its
     * currentItem. It is added back only after that, so moving to the initial position does not
     * fire onPageSelected.
     */
    fun setLsViewPager() {
        Log.d("devtag","GameListFragment, setLsViewPager()")
        val calendarNow = Calendar.getInstance().getLastSelectCalendar()
        Log.d("devtag","GameListFragment, setLsViewPager(), calendarNow:" + calendarNow.toYmd())

        // The page index for the saved day; the new adapter, built with the same calendar, is
        // expected to hold that day at this index.
        val positionForCalendarNow = calendarNow.getPositionInGameList()
        Log.d("devtag","GameListFragment, setLsViewPager(), positionForCalendarNow:" + positionForCalendarNow)

        if (mMyPageChangeListener == null)
            mMyPageChangeListener = MyPageChangeListener()

        bindingMain.viewpagerGameList.run {
            removeOnPageChangeListener(mMyPageChangeListener!!)
            if (lsViewPagerAdapter != null) {
                clearOnPageChangeListeners()
                removeAllViews()
                adapter = null
                lsViewPagerAdapter = null
            }
            lsViewPagerAdapter = LsViewPagerAdapter(childFragmentManager, mAllianceNow.id, calendarNow)
            // Keeps one page built on each side of the visible one.
            offscreenPageLimit = 1

            adapter = lsViewPagerAdapter
            currentItem = positionForCalendarNow // 將目前的頁面移至所選日期的頁面
            addOnPageChangeListener(mMyPageChangeListener!!) // 重新加入 pageChangeListener
        }

        Log.d("devtag","calendarNow:" + calendarNow.toYmd())
        // Pinned games for this alliance and day are cleared only when
        // isAbleToClearPinnedGamesCache allows it.
        if (calendarNow.isAbleToClearPinnedGamesCache()) AppPreferencesHelper.clearPinnedGames(mAllianceNow.id, calendarNow.toYmd())
        setFirebaseScreenName(calendarNow)
    }

    /**
     * Today, yesterday and tomorrow use string resources with the alliance name. Any other day
     * uses the name plus the toYmd string, for example name_ followed by that day's toYmd value.
     */
    private fun setFirebaseScreenName(calendar: Calendar) {
        val screenName =
            if (calendar.isToday()) getString(R.string.firebase_screen_game_list_today, mAllianceNow.name)
            else if (calendar.isYesterday()) getString(R.string.firebase_screen_game_list_yesterday, mAllianceNow.name)
            else if (calendar.isTomorrow()) getString(R.string.firebase_screen_game_list_tomorrow, mAllianceNow.name)
            else mAllianceNow.name + "_" + calendar.toYmd()
        Log.d("devtag","setFirebaseScreenName:" + screenName)
        FirebaseClient.getInstance().setScreenName(mContext, screenName)
    }

    /**
     * Rebuilds the bar only when the alliances differ, so the frequent calls from onResume and the
     * config observer usually do nothing.
     */
    fun checkQuickAlliance() {
        // 目前的快速聯盟與最新的快速聯盟清單不同時，重設快速聯盟
        if (!quickAllianceList.isSameAlliancesWith(getLatestQuickAllianceList())) {
            setQuickAlliance()
        }
    }

    // 取得最新的快速聯盟清單
    fun getLatestQuickAllianceList(): AllianceList {
        // Builds the bar from the saved alliance list. The remote-config first alliance goes
        // first, even if it is not carried on; then every other carried-on alliance follows in
        // saved order. For example, with saved [A, B carried on, C carried on], first alliance C
        // and soccer hidden, the result is [C, B].
        val qaList = AllianceList()
        val myAllianceList = AppPreferencesHelper.getMyLastAllianceList()

        // 修改聯盟順序，讓第一順位的聯盟放第一個 (其他的在後面會修正放入 List 中)
        mFirebaseRemoteConfigDataClass?.let { firebaseRemoteConfig ->

            // 顯示足球時，確保足球在清單中且為快速聯盟
            if (firebaseRemoteConfig.isShowSoccer) {
                // When soccer is shown, it is forced into the working list as carried on, either
                // appended or switched on in place. This only changes the list built from
                // preferences for this call.
                if (!myAllianceList.isInList(AllianceEnum.SOCCER.aid)) {
                    val soccer = Alliance(AllianceEnum.SOCCER).apply {
                        isCarryon = true
                    }
                    myAllianceList.addAlliance(soccer)
                } else {
                    myAllianceList.setAllianceIsCarryon(AllianceEnum.SOCCER.aid, true)
                }
            }

            for (alliance in myAllianceList.allianceList) {
                // 不顯示足球時，跳過足球
                if (!firebaseRemoteConfig.isShowSoccer) {
                    if (alliance.id == AllianceEnum.SOCCER.aid)
                        continue
                }
                // Only the first matching alliance is added; break stops the loop after it.
                if (alliance.id == firebaseRemoteConfig.firstAllianceInMenu) {
                    qaList.addAlliance(alliance)
                    break
                }
            }
        }

        // 將其他 Carry on 的聯盟放入 qaList
        myAllianceList.allianceList.forEach {
            // Without remote config, no alliance is skipped, so every carried-on alliance, soccer
            // included, goes into the list.
            if (mFirebaseRemoteConfigDataClass!= null) {

                // 不顯示足球時，跳過足球
                if (!(mFirebaseRemoteConfigDataClass!!.isShowSoccer) && (it.id == AllianceEnum.SOCCER.aid))
                    return@forEach

                // firstAllianceInMenu 的聯盟已在第一順位，直接跳過
                if (it.id == mFirebaseRemoteConfigDataClass!!.firstAllianceInMenu) {
                    return@forEach
                }
            }
            if (it.isCarryon) qaList.addAlliance(it)
        }

        return qaList
    }


    //設定快速聯盟 view
    fun setQuickAlliance(allianceNow: Alliance? = null) {
        // The first call with a non-empty list builds the RecyclerView, its adapter and listeners.
        // Later calls only swap the data into the existing adapter and return, so allianceNow only
        // causes a scroll on that first build. An empty list leaves the bar unchanged.
        quickAllianceList = getLatestQuickAllianceList()
        quickAllianceList.printAll()

        if (quickAllianceList.size() != 0) {
            if (rvQuickAllianceAdapter != null) {
                rvQuickAllianceAdapter!!.updateAllianceList(quickAllianceList)
                rvQuickAllianceAdapter?.notifyDataSetChanged()
                return
            }

            mLinearLayoutManager = LinearLayoutManager(mContext, RecyclerView.HORIZONTAL, false)
            rvQuickAlliance = bindingMain.rvQuickAlliance
            rvQuickAllianceAdapter = RecyclerViewQuickAllianceAdapter(quickAllianceList)
            // A tap makes the tapped alliance current and saves it as the menu alliance and last
            // clicked alliance. It resets the day to now, then rebuilds the label, pager, date
            // text, hot articles and cons, and finally scrolls the bar and logs the change.
            quickAllianceItemClickListener = object : RecyclerViewQuickAllianceAdapter.OnItemClickListener {
                override fun OnItemClick(view: View, position: Int, alliance: Alliance) {
                    mAllianceNow = alliance
                    lsViewPagerAdapter?.currentFragment?.mHotArticles?.gone()
                    AppPreferencesHelper.setCurrentAllianceidForAllianceMenu(alliance.id)
                    AppPreferencesHelper.saveLastAllianceidClicked(alliance.id)
                    AppPreferencesHelper.setLastSelectDateMillisecond(System.currentTimeMillis()) //選取不同聯盟，則重置日期
                    setDisplayAlliance(alliance)
                    setLsViewPager()
                    setGameDateString()
                    getHotArticleList(alliance.id)
                    mainViewModel?.getCons()

                    rvQuickAlliance?.smoothScrollToPosition(position)
                    rvQuickAllianceAdapter?.notifyDataSetChanged()

                    ActionOnGameList.sendOnGameListActionLog(alliance)
                    ActionAllianceBar.changeAllianceByQuickAlliance(alliance.id)
                }
            }

            rvQuickAllianceAdapter?.setOnItemClickListener(quickAllianceItemClickListener!!)
            rvQuickAlliance?.run {
                // Clearing the adapter before setting the layout manager means the new adapter is
                // attached to a list that already has its horizontal manager.
                adapter = null
                layoutManager = mLinearLayoutManager
                adapter = rvQuickAllianceAdapter
                setHasFixedSize(true)
                allianceNow?.let {
                    // 999 代表不在快速聯盟清單中
                    val index = quickAllianceList.getAllianceIndex(it)
                    if (index != 999) smoothScrollToPosition(index)
                }
                // Shows the shadow once the first visible item position is above 1, for example
                // after scrolling so item 2 is the leftmost.
                addOnScrollListener(object : RecyclerView.OnScrollListener() {
                    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                        super.onScrolled(recyclerView, dx, dy)

                        bindingMain.tvQuickAllianceShadow.showOrGone(mLinearLayoutManager.findFirstVisibleItemPosition() > 1)
                    }
                })
            }
        }
    }

    //顯示 "聯盟列表" dialog
    fun openAllianceList() {
        // Changes the button to the down-arrow background while the dialog is shown; the dismiss
        // observer in setObservers changes it back.
        val allianceMenuDialogFragment = AllianceMenuDialogFragment.newInstance()
        allianceMenuDialogFragment.isCancelable = true
        allianceMenuDialogFragment.show(mContext!!.supportFragmentManager, "alliance_list_dialog")
        bindingMain.btnLeagueNow.background = ResourceUtils.getDrawable(R.drawable.bg_arrow_down_center_up)
    }

    //點擊上一天或下一天按鈕
    private val gamedateNavClickListener = View.OnClickListener { view ->
        val calendar =
            when (view.id) {
                // The day is one step away from the saved day. A view id other than the two day
                // buttons returns without doing anything.
                R.id.rl_pre_day -> { Calendar.getInstance().getLastSelectCalendar().addDay(-1) }
                R.id.rl_next_day -> { Calendar.getInstance().getLastSelectCalendar().addDay() }
                else -> { return@OnClickListener }
            }
        // Days that fail isAvailableToSelect are ignored, so the pager and saved date stay
        // unchanged.
        if (calendar.isAvailableToSelect()) {
            isPageChangeByClickGamedateNav = true
            // Setting currentItem fires onPageSelected, which saves the day again and reloads the
            // page. Because the flag is set before this line, that callback logs a button change,
            // not a swipe.
            bindingMain.viewpagerGameList.currentItem = calendar.getPositionInGameList()
            AppPreferencesHelper.setLastSelectDateMillisecond(calendar.timeInMillis)
            setGameDateString()
            ActionOnGameList.changeDateByClickGamedateNav(calendar, mAllianceNow.id)
        }
    }


    // 點擊上一天或下一天改變時間時的文字更改
    private fun setGameDateString() {
        val calendar = Calendar.getInstance().getLastSelectCalendar()
        bindingMain.tvGamedate.text = calendar.toShowStringOnGameList()
    }

    /**
     * Keeps the saved day in step with the pager when the user swipes; it is attached and detached
     * in setLsViewPager.
     */
    inner class MyPageChangeListener : ViewPager.OnPageChangeListener {

        override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {

        }

        override fun onPageSelected(pageSelected: Int) {
            // Assumes every adapter page is an LsFragment; any other page type fails the cast.
            val lsItem: LsFragment = lsViewPagerAdapter!!.getItem(pageSelected) as LsFragment
            val lsItemCalendarNow: Calendar? = lsItem.calendar
            lsItemCalendarNow?.let {
                // A selectable day is saved, shown and loaded with fresh hot articles and cons.
                // Swipe logging is skipped once for a button-driven change, and the flag is
                // cleared.
                if (it.isAvailableToSelect()) {
                    AppPreferencesHelper.setLastSelectDateMillisecond(it.timeInMillis)
                    setGameDateString()
                    if (!isPageChangeByClickGamedateNav) ActionOnGameList.changeDateByGesture(it, mAllianceNow.id)
                    else isPageChangeByClickGamedateNav = false
                    lsItem.getLs()
                    getHotArticleList(mAllianceNow.id, 200)
                    mainViewModel?.getCons()
                } else {
                    // A day outside the selectable range snaps the pager back to the adapter's
                    // today page. That move fires this callback again for today.
                    bindingMain.viewpagerGameList.currentItem = lsViewPagerAdapter!!.todayPosition
                }
            }
        }

        override fun onPageScrollStateChanged(state: Int) {

        }

    }
}
