/*
 * Shows the live-score game list for one alliance and one game date, and places a hot-articles
 * block, a cons block and a remote-config banner next to it. Calling getLs() asks
 * LiveScoreViewModel to load the list once, or to keep refreshing it when the date is today or
 * yesterday. The view model posts each result into a MutableLiveData that it stores under this
 * fragment's position. onViewCreated observes that LiveData and passes every result to showLs(),
 * which either builds or updates the RecyclerView adapter or shows the no-game hint. onAttach must
 * run before onCreate, because the view models are created from mContext, and the binding getters
 * work only between onCreateView and onDestroyView.
 */
package com.ixritix.ps.fragment

import android.annotation.SuppressLint
import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.OvershootInterpolator
import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.ixritix.ps.Gson.GsonGetCons
import com.ixritix.ps.R
import com.ixritix.ps.activity.GameDetailActivity
import com.ixritix.ps.activity.MainActivity
import com.ixritix.ps.adapter.EmptyRecyclerViewAdapter
import com.ixritix.ps.adapter.GameListRecyclerViewDataAdapter
import com.ixritix.ps.dataClass.AbTestingHotArticlesDataClass
import com.ixritix.ps.dataClass.Alliance
import com.ixritix.ps.dataClass.FirebaseRemoteConfigDataClass
import com.ixritix.ps.dataClass.HotArticleDataClass
import com.ixritix.ps.dataClass.HotArticleListDataClass
import com.ixritix.ps.databinding.ConsLayoutBinding
import com.ixritix.ps.databinding.HotArticlesMultiplePostsLayoutBinding
import com.ixritix.ps.databinding.LsLayoutBinding
import com.ixritix.ps.enums.AllianceEnum
import com.ixritix.ps.enums.FragmentEnum
import com.ixritix.ps.enums.GameStatus
import com.ixritix.ps.enums.HotArticlesGroup
import com.ixritix.ps.fragment.fragmentClasses.gameListFragment.Cons
import com.ixritix.ps.helper.AppPreferencesHelper
import com.ixritix.ps.helper.CommonHelper
import com.ixritix.ps.helper.IxritixHelper
import com.ixritix.ps.listener.GetLsListListener
import com.ixritix.ps.listener.GetLsListListener.LsListViewData
import com.ixritix.ps.listener.OnHotArticleClickListener
import com.ixritix.ps.other.ActionLog
import com.ixritix.ps.other.HotArticles
import com.ixritix.ps.other.gone
import com.ixritix.ps.other.isNotShow
import com.ixritix.ps.other.setFixedTextSizeByScaledRatio
import com.ixritix.ps.other.show
import com.ixritix.ps.other.toYmd
import com.ixritix.ps.viewmodel.FirebaseViewModel
import com.ixritix.ps.viewmodel.ForumViewModel
import com.ixritix.ps.viewmodel.LiveScoreViewModel
import com.ixritix.ps.viewmodel.LiveScoreViewModelFactory
import com.ixritix.ps.viewmodel.MainViewModel
import com.ixritix.ps.viewmodel.ViewModelFactory
import com.squareup.picasso.Picasso
import jp.wasabeef.recyclerview.animators.LandingAnimator
import java.util.ArrayList
import java.util.Calendar

class LsFragment :
    Fragment() {
    /**
     * Host activity, set in onAttach and cleared in onDetach; onCreate, showLs and navigation use
     * it with !!, so they depend on the fragment being attached.
     */
    private var mContext: MainActivity? = null

    private var recyclerViewDataAdapter: GameListRecyclerViewDataAdapter? = null
    private var liveScoreViewModel: LiveScoreViewModel? = null
    private var viewModelFactory: ViewModelFactory? = null
    private var liveScoreViewModelFactory: LiveScoreViewModelFactory? = null
    private var forumViewModel: ForumViewModel? = null
    private var mainViewModel: MainViewModel? = null
    private var firebaseViewModel: FirebaseViewModel? = null

    /*
    binding objects are set to null in onDestroyView() and recreated in onCreateView()
     */
    private var mBindingLsLayout: LsLayoutBinding? = null
    /**
     * Throws a NullPointerException if read before onCreateView or after onDestroyView.
     */
    val bindingLsLayout get() = mBindingLsLayout!!
    private var mBindingHotArticle: HotArticlesMultiplePostsLayoutBinding? = null
    val bindingHotArticle get() = mBindingHotArticle!!
    private var mBindingCons: ConsLayoutBinding? = null
    val bindingCons get() = mBindingCons!!
    var mHotArticles: HotArticles? = null
    var mAbTestingHotArticlesDataClass: AbTestingHotArticlesDataClass? = null
    private var mHotArticleListDataClass: HotArticleListDataClass? = null
    private var lastHotArticleListDataClass: HotArticleListDataClass? = null
    private var lastHotArticlesForMultiPosts: List<HotArticleDataClass>? = null
    /**
     * Holds one entry per article slot; setHotArticles fills it once with the same listener object
     * repeated articlesCount times, so a count of 4 gives four references to one listener.
     */
    var onHotArticleClickListenerList: ArrayList<OnHotArticleClickListener> = arrayListOf()
    var mOnHotArticleClickListener: OnHotArticleClickListener? = null
    var isAnyGamePlaying = false
    var mCons: Cons? = null
    private var mGsonCons: GsonGetCons? = null

    /**
     * The last tapped row, passed on to goGameDetail.
     */
    private var lsDataOneGameClicked: LsListViewData? = null

    private var mLinearLayoutManager: LinearLayoutManager? = null

    /**
     * newInstance assigns this, but onCreate then replaces it with the last saved alliance
     * selection.
     */
    private var allianceid: Int = 0
    /**
     * Assigned only in newInstance from calendar.toYmd(). getLs dereferences it with !!, and
     * showLs drops incoming data whose gamedate differs from it.
     */
    private var gamedate: String? = null
    /**
     * Key under which LiveScoreViewModel stores this fragment's LiveData and refresh runnable.
     */
    private var position = 0
    var calendar: Calendar? = null

    /**
     * Item count of the current adapter, read at the start of showLs before the adapter may be
     * replaced, so a change in list size can be detected.
     */
    private var recyclerViewCountNow = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        /*
        the alliance is taken from the last selection, not from the arguments
         */
        allianceid = AppPreferencesHelper.getLastAllianceidSelect()
        // The providers use the activity as owner, so these view model instances are shared with
        // anything else scoped to the same MainActivity.
        viewModelFactory = ViewModelFactory()
        liveScoreViewModelFactory = LiveScoreViewModelFactory()
        forumViewModel = ViewModelProvider(mContext!!, viewModelFactory!!).get(ForumViewModel::class.java)
        firebaseViewModel = ViewModelProvider(mContext!!).get(FirebaseViewModel::class.java)
        liveScoreViewModel = ViewModelProvider(mContext!!, liveScoreViewModelFactory!!).get(
            LiveScoreViewModel::class.java
        )
        mainViewModel = ViewModelProvider(mContext!!, viewModelFactory!!).get(MainViewModel::class.java)
    }

    @SuppressLint("LongLogTag", "NotifyDataSetChanged")
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {

        // Inflated without a parent; the root is returned as the fragment view at the end of this
        // method.
        mBindingLsLayout = LsLayoutBinding.inflate(inflater)
        // The KHL-only hint is shown for that alliance and hidden for every other alliance.
        if (allianceid == AllianceEnum.KHL.aid) {
            bindingLsLayout?.let {
                it.tvKhlNoOt?.let {
                    it.setFixedTextSizeByScaledRatio(18f, 14f)
                    it.show()
                }
            }
        } else {
            bindingLsLayout?.let {
                it.tvKhlNoOt?.let {
                    it.gone()
                }
            }
        }

        /*
        i0. setup binding and view
         */
        mBindingHotArticle = bindingLsLayout.hotArticlesLsFragment
        // Both sub-bindings are included layouts inside the main binding, so they are valid for
        // exactly as long as mBindingLsLayout is.
        mBindingCons = bindingLsLayout.cons
        mHotArticles = HotArticles(
            mBindingHotArticle!!,
            Alliance(allianceid, AllianceEnum.getShortNameById(allianceid)),
            FragmentEnum.LsFragment
        )
        // Cons draws the cons block into bindingCons; setCons feeds it data once the main view
        // model emits.
        mCons = Cons(mContext, bindingCons)
        /*
        i1. setup RecyclerView:
            1)layoutManager
            2)ItemAnimator
            3)setHasFixedSize
            4)attach an empty adapter
            5)OnScrollListener()
         */
        /*
        i1. 1) RecyclerView: setup layoutManager
         */
        mLinearLayoutManager = NoVerticalScrollLinearLayoutManager(bindingLsLayout.root.context)
        // This layout manager reports that it cannot scroll vertically, so the RecyclerView never
        // scrolls its own rows vertically.
        bindingLsLayout.lsRecyclerView.layoutManager = mLinearLayoutManager
        /*
        i1. 2) RecyclerView: setup ItemAnimator
         */
        val itemAnimator = LandingAnimator(OvershootInterpolator(1f))
        // Animation durations are in milliseconds: adds and removes take 200, moves and changes
        // take 500.
        itemAnimator.addDuration = 200
        itemAnimator.removeDuration = 200
        itemAnimator.moveDuration = 500
        itemAnimator.changeDuration = 500
        // The list also gets a fixed size and a placeholder EmptyRecyclerViewAdapter, so a layout
        // pass before the first data arrives still has an adapter attached.
        bindingLsLayout.lsRecyclerView.itemAnimator = itemAnimator
        /*
        i1. 3) RecyclerView: setHasFixedSize
         */
        bindingLsLayout.lsRecyclerView.setHasFixedSize(true)
        /*
        i1. 4) RecyclerView: attach an empty adapter
         */
        bindingLsLayout.lsRecyclerView.setAdapter(EmptyRecyclerViewAdapter())
        /*
        i1. 5) RecyclerView: OnScrollListener(), the game list is only fetched while the list is idle
         */
        bindingLsLayout.lsRecyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // A value of 0 is RecyclerView.SCROLL_STATE_IDLE; every other state (dragging or
                // settling) blocks game-list fetching in the view model.
                if (newState == 0) {
                    liveScoreViewModel?.canGetGameList = true
                } else {
                    liveScoreViewModel?.canGetGameList = false
                }
            }
        })
        /*
        i2. setup lsSwipeContainer
         */
        bindingLsLayout.lsSwipeContainer.setSize(SwipeRefreshLayout.LARGE)
        bindingLsLayout.lsSwipeContainer.setColorSchemeResources(R.color.orange)
        bindingLsLayout.lsSwipeContainer.setProgressBackgroundColorSchemeResource(R.color.white)
        // Pull-to-refresh reloads through getLs; showLs turns the spinner off when the data comes
        // back.
        bindingLsLayout.lsSwipeContainer.setOnRefreshListener {
            getLs()
        }

        return bindingLsLayout.root
    }

    @SuppressLint("WrongConstant")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        /*
        0. set multiple observing livedata from liveScoreViewModel
            1)gameListListenerLiveDataList
         */

        /*
        0. 1) get GetLsListListener MutableLiveData of this position from liveScoreViewModel
            -> update UI
         */
        liveScoreViewModel?.let { liveScoreViewModel ->
            val gameListListenerLiveDataList = liveScoreViewModel.gameListListenerLiveDataList
            /*
            put a new live data object for this position before observing it
             */
            gameListListenerLiveDataList.put(position, MutableLiveData<GetLsListListener>())
            // put() replaces any LiveData left from an earlier view, so a recreated view observes
            // a new object and not the last value of the old one.
            val liveData = gameListListenerLiveDataList.get(position)
            if (null != liveData) {
                // The observer is bound to the view lifecycle, so it stops at onDestroyView and no
                // result reaches showLs while the binding is null.
                liveData.observe(getViewLifecycleOwner(), { gameListListener: GetLsListListener ->
                    val gameList = gameListListener.lsListData
                    val gameListNewIncome = gameListListener.lsListDataTmp
                    // lsListData is the full list handed to the adapter; lsListDataTmp decides
                    // between the empty state and the list state.
                    showLs(gameList, gameListNewIncome)
                })
            }
        }

        firebaseViewModel!!
            .abTestingHotArticlesDataClassLiveData
            .observe(getViewLifecycleOwner(), {
                // Only stored here; it takes effect when the next hot-article list is emitted.
                mAbTestingHotArticlesDataClass = it
            })
        forumViewModel?.hotArticleLiveData?.observe(getViewLifecycleOwner(), {
            mHotArticleListDataClass = it
            // If the A/B data has not arrived yet, the article list is stored but not shown until
            // a later emission finds the flag on.
            if (mAbTestingHotArticlesDataClass?.isAbTestingOn == true) {
                setHotArticles()
            }
        })
        firebaseViewModel?.firebaseRemoteConfigLiveData
            ?.observe(viewLifecycleOwner) {
                soccer2026BannerTask(it)
            }
        // Each emission replaces the stored cons data and redraws it right away.
        mainViewModel?.consLiveData?.observe(viewLifecycleOwner) {
            mGsonCons = it
            setCons()
        }
    }

    /*
    shows the banner configured in the remote config, or hides it when disabled
     */
    private fun soccer2026BannerTask(rc: FirebaseRemoteConfigDataClass?) {
        // A null config returns early and leaves the banner's visibility as it was.
        if (rc == null) return
        if (rc.isSoccer2026BannerEnabled) {
            val banner: android.widget.ImageView = bindingLsLayout.imageSoccer2026Banner
            val imgUrl: String = rc.soccer2026BannerImageUrl
            if (imgUrl.isNotEmpty()) {
                // Picasso loads the image in the background and sets it on the ImageView when it
                // is ready; an empty URL skips loading but still shows the banner.
                Picasso.get().load(imgUrl).into(banner)
            }
            val linkUrl: String = rc.soccer2026BannerPageUrl
            banner.setOnClickListener {
                // When the page URL is empty, a tap does nothing.
                if (linkUrl.isNotEmpty()) {
                    IxritixHelper.goToUrl(linkUrl)
                    return@setOnClickListener
                }
            }
            banner.show()
        } else {
            val banner: android.widget.ImageView = bindingLsLayout.imageSoccer2026Banner
            banner.gone()
        }
    }

    private fun setCons() {
        // Redraws only when both the data and the Cons view holder exist; mCons is null after
        // onDestroyView or onDetach.
        if (mGsonCons != null && mCons != null) {
            mCons!!.setCons(mGsonCons!!)
        }
    }

    /*
    mHotArticleListDataClass is loaded when forumViewModel emits it
     */
    private fun setHotArticles() {
        /*
        show hot articles only while the no-game hint is hidden
         */
        if (bindingLsLayout.tvNoGame.isNotShow()) {
            // Articles are placed only when the no-game hint is hidden and both the A/B settings
            // and the article list are present.
            if (mAbTestingHotArticlesDataClass != null && mHotArticleListDataClass != null) {
                // Built once and then reused. It reads mAbTestingHotArticlesDataClass at click
                // time, so a tap uses the group that is current at that moment.
                if (mOnHotArticleClickListener == null) {
                    mOnHotArticleClickListener = object : OnHotArticleClickListener {
                        override fun OnHotArticleClick(hotArticleDataClass: HotArticleDataClass) {
                            goHotArticle(false, hotArticleDataClass, mAbTestingHotArticlesDataClass!!.group)
                        }

                        override fun OnMoreHotArticlesClick(hotArticleDataClass: HotArticleDataClass) {
                            goHotArticle(true, hotArticleDataClass, mAbTestingHotArticlesDataClass!!.group)
                        }
                    }
                }
                // Filled only while the list is empty, so a later change to articlesCount does not
                // resize it.
                if (onHotArticleClickListenerList.isEmpty()) {
                    for (i in 0 until mAbTestingHotArticlesDataClass!!.articlesCount) {
                        onHotArticleClickListenerList.add(mOnHotArticleClickListener!!)
                    }
                }
                lastHotArticleListDataClass = mHotArticleListDataClass
                // The multiple-posts version always takes 3 articles. Otherwise articlesCount
                // decides the number, so a count of 5 calls getArticleRecommand(5).
                val listHotArticleDataClass =
                    if (mAbTestingHotArticlesDataClass!!.isVersionMultiplePosts) {
                        mHotArticleListDataClass!!.getArticle(3)
                    } else {
                        mHotArticleListDataClass!!.getArticleRecommand(mAbTestingHotArticlesDataClass!!.articlesCount)
                    }
                lastHotArticlesForMultiPosts = listHotArticleDataClass
                mHotArticles?.setArticles(listHotArticleDataClass, onHotArticleClickListenerList)
            }
        }
    }

    override fun onAttach(context: Activity) {
        super.onAttach(context)
        // The cast throws a ClassCastException if the host is not a MainActivity.
        mContext = context as MainActivity
    }

    override fun onDetach() {
        super.onDetach()

        if (mContext != null) {
            mContext = null
        }
        if (liveScoreViewModel != null) {
            // Tells the shared view model to shut down before the reference is dropped.
            liveScoreViewModel!!.onDestroy()
            liveScoreViewModel = null
        }
        if (mLinearLayoutManager != null) {
            mLinearLayoutManager = null
        }

        // The same teardown also runs in onDestroyView and onDestroy; the null-safe calls make the
        // repeated runs harmless.
        mHotArticles?.gone()
        mHotArticles?.onDestroy()
        mHotArticles = null
        mCons?.gone()
        mCons?.onDestroy()
        mCons = null
    }

    override fun onResume() {
        super.onResume()
        /*
        hide the hot articles and cons views before loading the list
         */
        if (bindingHotArticle != null) {
            // Both blocks are hidden at every resume and shown again only when setHotArticles or
            // setCons runs with fresh data.
            if (bindingHotArticle!!.root != null) {
                bindingHotArticle!!.root.gone()
            }
        }
        if (bindingCons != null) {
            if (bindingCons!!.root != null) {
                bindingCons!!.root.gone()
            }
        }

        // Loading starts at every resume and is paired with stopGameListRunnable in onPause, so
        // only a visible page keeps refreshing.
        getLs()
    }

    override fun onPause() {
        super.onPause()
        liveScoreViewModel?.stopGameListRunnable(position)
    }

    override fun onDestroy() {
        super.onDestroy()
        mHotArticles?.gone()
        mHotArticles?.onDestroy()
        mHotArticles = null
        mCons?.gone()
        mCons?.onDestroy()
        mCons = null

        if (liveScoreViewModel != null) {
            liveScoreViewModel = null
        }
        if (recyclerViewDataAdapter != null) {
            // The adapter outlives the view and is released only when the fragment itself is
            // destroyed.
            recyclerViewDataAdapter!!.onDestroy()
            recyclerViewDataAdapter = null
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()

        mHotArticles?.gone()
        mHotArticles?.onDestroy()
        mHotArticles = null
        mCons?.gone()
        mCons?.onDestroy()
        mCons = null

        /*
        the view is recreated in onCreateView() -> reset all binding objects
         */
        mBindingLsLayout = null
        // The included bindings are cleared together with the main one, because their views belong
        // to it.
        mBindingHotArticle = null
        mBindingCons = null
    }

    /**
     * Packs the row's fields into extras for GameDetailActivity: pitcher names for baseball
     * alliances, and period with remaining time for all others.
     */
    private fun goGameDetail(lsListViewData: LsListViewData) {
        val bundle = Bundle()
        bundle.putInt("allianceid", allianceid)
        bundle.putString("gameTime", lsListViewData.dateon)
        bundle.putString("teamNameAway", lsListViewData.aname)
        bundle.putString("teamNameHome", lsListViewData.hname)
        bundle.putString("official_id", lsListViewData.official_id)
        // Uses the fragment's own date and not the row's, because showLs only shows rows whose
        // gamedate equals it.
        bundle.putString("date", gamedate)
        bundle.putString("aheadAway", lsListViewData.aheadAway)
        bundle.putString("aheadHome", lsListViewData.aheadHome)
        bundle.putString("gameid", lsListViewData.gameid)
        bundle.putInt("status", lsListViewData.ss)
        bundle.putInt("ascore", lsListViewData.ascore)
        bundle.putInt("hscore", lsListViewData.hscore)
        bundle.putInt("aheadWinner", lsListViewData.aheadWinner)
        if (AllianceEnum.isBaseball(allianceid)) {
            bundle.putString("pitcherAway", lsListViewData.pitcherAway)
            bundle.putString("pitcherHome", lsListViewData.pitcherHome)
        } else {
            bundle.putString("game_period", lsListViewData.game_period)
            bundle.putString("time_remaining", lsListViewData.time_remaining)
        }
        bundle.putString("awayFlag", lsListViewData.awayFlag)
        bundle.putString("homeFlag", lsListViewData.homeFlag)
        val i = Intent()
        i.setClass(mContext!!, GameDetailActivity::class.java)
        i.putExtras(bundle)
        startActivity(i)
    }

    private fun goHotArticle(
        isReadMore: Boolean,
        hotArticleDataClass: HotArticleDataClass,
        group: HotArticlesGroup,
    ) {

        ActionLog.send(
            getString(R.string.log_action_onGameListHotArticles),
            getString(
                R.string.log_remark_onHotArticlesClicked,
                if (isReadMore) "moreArticles_" + group.hotArticleGroup else group.hotArticleGroup,
                "gameList",
                allianceid
            )
        )

        try {
            val intent = Intent()
            intent.action = Intent.ACTION_VIEW
            // The stored code is built into the article URL together with alliance, group and the
            // "gameList" source.
            val dmdcode = AppPreferencesHelper.getDmdCode()
            intent.data = Uri.parse(
                if (isReadMore)
                    hotArticleDataClass.getMoreArticleLink(
                        allianceid,
                        dmdcode,
                        group,
                        "gameList"
                    )
                else
                    hotArticleDataClass.getArticleLink(
                        allianceid,
                        dmdcode,
                        group,
                        "gameList"
                    )
            )
            // Opens the URL with ACTION_VIEW. If no app can handle it, the
            // ActivityNotFoundException is caught and the tap does nothing.
            mContext!!.startActivity(intent)
        } catch (e: ActivityNotFoundException) {
        }
    }

    /**
     * Called for each LiveData emission. It rebuilds the adapter when the row count changed and
     * otherwise swaps data into the existing adapter; an empty incoming list switches to the
     * no-game state.
     */
    fun showLs(lsListData: ArrayList<LsListViewData>, lsListDataNewIncome: ArrayList<LsListViewData>) {

        if (recyclerViewDataAdapter != null) {
            recyclerViewCountNow = recyclerViewDataAdapter!!.itemCount
        }
        if (lsListDataNewIncome.size != 0) {
            bindingLsLayout.tvNoGame.gone()
            bindingLsLayout.tvGap30dp.show()

            if (allianceid == AllianceEnum.KHL.aid) {
                bindingLsLayout.tvKhlNoOt.show()
            }

            /*
            check if new data belongs to the same alliance & game date
             */
            if (lsListData[0].allianceid != allianceid || lsListData[0].gamedate != gamedate) return

            /*
            if any of the list items is playing -> set isAnyGamePlaying = true
             */
            for (lvd in lsListData) {
                // Stops at the first PLAYING row. This method only sets the flag to true.
                if (lvd.ss == GameStatus.PLAYING.status) {
                    isAnyGamePlaying = true
                    break
                }
            }
            /*
            create a new adapter for lsRecyclerView only if there is none, it is empty,
            or the list item count changed
             */
            if (recyclerViewDataAdapter == null || recyclerViewDataAdapter!!.itemCount == 0
                || recyclerViewCountNow != lsListDataNewIncome.size
            ) {
                // For example, if the adapter shows 10 rows and 12 arrive, it is rebuilt; if 10
                // arrive again, the existing adapter is kept and only swapped.
                recyclerViewDataAdapter = null
                // When detached, this returns with no adapter, so the swap below is skipped.
                mContext ?: return
                recyclerViewDataAdapter = GameListRecyclerViewDataAdapter(
                    mContext!!,
                    bindingLsLayout.lsRecyclerView,
                    lsListData,
                    lsListDataNewIncome,
                    allianceid,
                    gamedate
                )
                // Old child views are removed before the new adapter is attached, so no rows from
                // the previous adapter stay on screen.
                bindingLsLayout.lsRecyclerView.removeAllViews()
                bindingLsLayout.lsRecyclerView.adapter = recyclerViewDataAdapter

                recyclerViewDataAdapter!!.setOnItemClickListener { view, position1 ->
                    lsDataOneGameClicked = lsListData[position1]
                    // position1 indexes the lsListData captured when this adapter was built, which
                    // is the list the adapter was created with.
                    goGameDetail(lsDataOneGameClicked!!)
                }
                recyclerViewDataAdapter!!.setOnPinClickListener { view, position1 ->
                    /*
                    reload the list only while the RecyclerView is not animating
                     */
                    if (!bindingLsLayout.lsRecyclerView.isAnimating) {
                        // A pin tap reloads the list so the new order can come from the view
                        // model.
                        getLs()
                    }
                }
            }
            try {
                // When rows are already laid out, the data is swapped in place, but not while
                // items are animating, so that emission is not applied. When there are no children
                // yet, the adapter is reattached.
                if (bindingLsLayout.lsRecyclerView.childCount > 0) {
                    if (!bindingLsLayout.lsRecyclerView.isAnimating) {
                        recyclerViewDataAdapter!!.swap(lsListData)
                    }
                } else {
                    bindingLsLayout.lsRecyclerView.removeAllViews()
                    bindingLsLayout.lsRecyclerView.adapter = recyclerViewDataAdapter
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        } else {
            // Empty result: hot articles, gap and KHL hint are hidden, the hint is shown and the
            // adapter is detached, so the next non-empty result builds a new one.
            mHotArticles?.gone()
            bindingLsLayout.tvGap30dp.gone()
            bindingLsLayout.tvKhlNoOt.gone()
            bindingLsLayout.tvNoGame.show()
            bindingLsLayout.lsRecyclerView.removeAllViews()
            bindingLsLayout.lsRecyclerView.adapter = null
        }

        // Stops the pull-to-refresh spinner after both branches. The early return for a different
        // alliance or date skips this line.
        bindingLsLayout.lsSwipeContainer.isRefreshing = false
    }

    override fun onSaveInstanceState(outState: Bundle) {
        /*
        super is not called, no state is saved
         */
    }

    fun getLs() {
        Log.d(
            "tracev",
            "LsFragment, allianceid:" + allianceid + ", position:" + position + ", gamedate:" + gamedate + ", getLs()"
        )
        // A date other than today or yesterday loads once. Today or yesterday starts repeated
        // refreshing, which also gets the RecyclerView.
        if (!CommonHelper.isToday(gamedate) && !CommonHelper.isYesterday(gamedate)) {
            Log.d(
                "tracev",
                "LsFragment, allianceid:" + allianceid + ", position:" + position + ", gamedate:" + gamedate + ", getLs(), else"
            )
            liveScoreViewModel?.getGameListOneTime(allianceid, gamedate!!, position)
        } else {
            Log.d(
                "tracev",
                "LsFragment, allianceid:" + allianceid + ", position:" + position + ", gamedate:" + gamedate + ", getLs(), isToday() || isYesterday()"
            )
            /*
            today or yesterday: keep refreshing the game list instead of loading it once
             */
            liveScoreViewModel?.refreshGetGameList(
                allianceid,
                gamedate!!,
                position,
                bindingLsLayout.lsRecyclerView
            )
        }
    }

    companion object {
        /**
         * Use this factory method to create a new instance of
         * this fragment using the provided parameters.
         *
         * @param position position of the fragment.
         * @param allianceid alliance id.
         * @param calendar game date.
         * @return A new instance of fragment LsFragment.
         */
        @JvmStatic
        fun newInstance(position: Int, allianceid: Int, calendar: Calendar): LsFragment {
            Log.d(
                "tracev",
                "LsFragment(position" + position + ", gamedate:" + calendar.toYmd() + "), newInstance()"
            )
            // The fields are assigned directly on the new instance, along with the arguments
            // bundle.
            val fragment = LsFragment()
            val args = Bundle()
            args.putInt("position", position)
            args.putInt("allianceid", allianceid)
            args.putString("gamedate", calendar.toYmd())
            fragment.arguments = args
            fragment.calendar = calendar
            fragment.position = position
            fragment.allianceid = allianceid
            fragment.gamedate = calendar.toYmd()
            Log.d(
                "tracev",
                "LsFragment(position" + position + ", gamedate:" + calendar.toYmd() + "), newInstance(), position:" + position
                        + ", allianceid:" + allianceid
                        + ", calendar:" + calendar.toYmd()
            )
            return fragment
        }
    }
}
