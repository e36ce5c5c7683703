/*
 * Shows the player preview list for one game inside GameDetailActivity. onAttach stores the host
 * activity, and onCreate reads the official id and alliance id from that activity's intent extras,
 * so onAttach must run first. onViewCreated asks the activity-scoped LiveScoreViewModel for
 * players and observes three LiveData streams. The loading flag drives the progress bar, preview
 * data builds the list, and errors swap in a not-available panel with retry and web actions.
 * Bindings exist only between onCreateView and onDestroyView.
 */
package com.ixritix.ps.fragment

import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ixritix.ps.activity.GameDetailActivity
import com.ixritix.ps.dataClass.Alliance
import com.ixritix.ps.dataClass.PlayerStatsDataClass
import com.ixritix.ps.dataClass.PreviewPlayers
import com.ixritix.ps.databinding.GameDetailPlayersPreviewDataBinding
import com.ixritix.ps.databinding.GamePlayersPreviewListItemBinding
import com.ixritix.ps.databinding.HotArticlesMultiplePostsLayoutBinding
import com.ixritix.ps.enums.AllianceEnum
import com.ixritix.ps.enums.FragmentEnum
import com.ixritix.ps.helper.IxritixHelper
import com.ixritix.ps.logs.ActionOnGamePlayersTab
import com.ixritix.ps.other.HotArticles
import com.ixritix.ps.other.gone
import com.ixritix.ps.other.hide
import com.ixritix.ps.other.setFixedTextSizeByScaledRatio
import com.ixritix.ps.other.show
import com.ixritix.ps.other.showOrGone
import com.ixritix.ps.viewmodel.LiveScoreViewModel
import com.ixritix.ps.viewmodel.LiveScoreViewModelFactory

class GamePlayersFragment : Fragment() {

    /**
     * Set in onAttach and cleared in onDetach; onCreate and the adapter dereference it with !!, so
     * they throw if called while detached.
     */
    private var mContext: GameDetailActivity? = null
    private var mBindingMain: GameDetailPlayersPreviewDataBinding? = null
    private var mBindingHotArticle: HotArticlesMultiplePostsLayoutBinding? = null
    var mHotArticles: HotArticles? = null
    private var mLinearLayoutManager: LinearLayoutManager? = null
    private var bundle: Bundle? = null
    private var officialId: String? = null
    private var allianceid: Int? = null
    private lateinit var liveScoreViewModel: LiveScoreViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        bundle = mContext!!.intent.extras
        officialId = bundle!!.getString("official_id")
        // Bundle.getInt returns 0 when the key is absent, so a missing extra becomes alliance 0
        // rather than null.
        allianceid = bundle!!.getInt("allianceid")
        val factory = LiveScoreViewModelFactory()
        // The activity is the ViewModel owner, so this fragment shares one LiveScoreViewModel with
        // the activity and its other fragments, and it survives fragment recreation.
        liveScoreViewModel = ViewModelProvider(mContext!!, factory).get(LiveScoreViewModel::class.java)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        mBindingMain = GameDetailPlayersPreviewDataBinding.inflate(inflater, container, false)
        mBindingHotArticle = bindingMain.hotArticles

        // A new HotArticles is built on every view creation; onDestroy calls its onDestroy before
        // the reference is dropped.
        mHotArticles = HotArticles(bindingHotArticle, Alliance(allianceid!!, AllianceEnum.getShortNameById(allianceid!!)), FragmentEnum.GamePlayersFragment)
        return bindingMain.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindingMain.matchTime.text = bundle!!.getString("gameTime")
        // The team name extras use !!, so a missing name throws here.
        bindingMain.teamAway.setFixedTextSizeByScaledRatio(bundle!!.getString("teamNameAway")!!, 25f, 20f)
        bindingMain.teamHome.setFixedTextSizeByScaledRatio(bundle!!.getString("teamNameHome")!!, 25f, 20f)

        // The request is issued every time a view is created. Observers use viewLifecycleOwner, so
        // they stop before onDestroyView nulls the bindings they touch.
        liveScoreViewModel.getPlayers(officialId!!, allianceid!!)
        liveScoreViewModel.isPlayerLoadingLiveData.observe(this.viewLifecycleOwner) {
            bindingMain.progressBar.showOrGone(it!!)
        }
        liveScoreViewModel.previewPlayersLiveData.observe(this.viewLifecycleOwner) {
            Log.d("neov", "previewPlayersLiveData: $it")
            // Each emission builds a fresh layout manager and adapter instead of updating the
            // existing list.
            val mData = PreviewPlayers(allianceid!!, it!!)
            // Vertical scrolling is disabled on the list itself
            mLinearLayoutManager = object : LinearLayoutManager(activity) {
                override fun canScrollVertically(): Boolean {
                    return false
                }
            }
            bindingMain.rvPlayers.apply {
                layoutManager = mLinearLayoutManager
                adapter = RecyclerViewDataAdapter(mContext!!, mData.list)
                addOnScrollListener(listOnScrollListener)
            }
            // Hides the not-available panel, so a successful retry after a failure brings the list
            // back.
            bindingMain.includeRlNotAvailable.root.gone()
            bindingMain.rvPlayers.show()
        }
        liveScoreViewModel.previewDataErrorPlayersLiveData.observe(this.viewLifecycleOwner) {
            // The emitted error value is ignored; a fixed message is always shown.
            setNotAvailable("載入失敗\n請檢查網路或稍後再試")
        }

    }

    /**
     * These accessors throw if used before onCreateView or after onDestroyView.
     */
    val bindingMain: GameDetailPlayersPreviewDataBinding
        get() = mBindingMain!!

    val bindingHotArticle: HotArticlesMultiplePostsLayoutBinding
        get() = mBindingHotArticle!!

    /**
     * A null list gives zero items, not a crash.
     */
    inner class RecyclerViewDataAdapter(context: Context, private val mData: List<PlayerStatsDataClass>?) : RecyclerView.Adapter<RecyclerViewDataAdapter.ViewHolder>() {
        /**
         * Holds only the most recently inflated row binding, because each onCreateViewHolder
         * overwrites it.
         */
        lateinit var binding: GamePlayersPreviewListItemBinding
        private val mInflater: LayoutInflater = LayoutInflater.from(context)

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
            val binding = GamePlayersPreviewListItemBinding.inflate(mInflater, parent, false)
            this.binding = binding
            binding.tvInjuriesChtAway.setFixedTextSizeByScaledRatio(22f, 16f)
            binding.tvInjuriesChtHome.setFixedTextSizeByScaledRatio(22f, 16f)
            binding.tvLineupChtAway.setFixedTextSizeByScaledRatio(22f, 16f)
            binding.tvLineupChtHome.setFixedTextSizeByScaledRatio(22f, 16f)
            return ViewHolder(binding)
        }

        override fun onBindViewHolder(holder: ViewHolder, position: Int) {
            // Binding is delegated to the data item itself; a null item leaves the row unbound.
            mData?.get(position)?.bind(holder)
        }

        override fun getItemViewType(position: Int): Int {
            return super.getItemViewType(position)
        }

        override fun getItemCount(): Int {
            return mData?.size ?: 0
        }

        inner class ViewHolder(val binding: GamePlayersPreviewListItemBinding) : RecyclerView.ViewHolder(binding.root)
    }

    private val listOnScrollListener: RecyclerView.OnScrollListener = object : RecyclerView.OnScrollListener() {
        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        }

        // The team shadow is shown only when the first visible row index is above 0. For example,
        // with row 0 visible it is gone, and with row 2 first it is shown.
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            super.onScrolled(recyclerView, dx, dy)
            mLinearLayoutManager?.let {
                it.findFirstVisibleItemPosition().let { firstVisiblePosition ->
                    bindingMain.vsTeamShadow.showOrGone(firstVisiblePosition > 0)
                }
            }
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Throws ClassCastException if the host is not a GameDetailActivity.
        mContext = activity as GameDetailActivity
    }

    override fun onDetach() {
        super.onDetach()
        mContext?.let {
            mContext = null
        }
        mHotArticles?.let {
            mHotArticles = null
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        mHotArticles?.let {
            if (mHotArticles != null) mHotArticles?.onDestroy()
            mHotArticles = null
        }

    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The fragment can outlive its view, so the bindings are released to avoid keeping
        // destroyed views alive.
        mBindingMain = null
        mBindingHotArticle = null
    }

    /**
     * Swaps the list for the not-available panel and wires its retry and web buttons.
     */
    private fun setNotAvailable(msg: String = "") {
        bindingMain.progressBar.gone()
        bindingMain.includeRlNotAvailable.tvNotAvailable.apply {
            text = msg
            show()
        }
        //unavailable
        bindingMain.rvPlayers.apply {
            // The scroll listener and adapter are removed, so the next successful load reattaches
            // fresh ones without the old listener firing.
            clearOnScrollListeners()
            removeAllViews()
            adapter = null
            hide()
        }
        bindingMain.includeRlNotAvailable.root.show()

        // This is a local flag, so every call to setNotAvailable starts with retry enabled.
        var clicked = false

        // This is a retry debounce. The first tap logs and re-requests, and later taps are ignored
        // until a reset runs 15 s after a tap. Every tap schedules its own reset, so a tap at 0 s
        // and another at 10 s re-enable retry at 15 s.
        bindingMain.includeRlNotAvailable.tvRetry.setOnClickListener {
            if (!clicked) {
                ActionOnGamePlayersTab.loadFailStatusClickRefresh(allianceid!!, officialId!!)
                liveScoreViewModel.getPlayers(officialId!!, allianceid!!)
                clicked = true
            }
            Handler().postDelayed({ clicked = false }, 15000)
        }
        bindingMain.includeRlNotAvailable.tvGoWeb.setOnClickListener {
            ActionOnGamePlayersTab.loadFailStatusClickGotoWebLivescorePage(allianceid!!, officialId!!)
            // Opens the live-score web page, with the alliance id passed as the aid query
            // parameter.
            IxritixHelper.goToUrl("https://www.ixritix.example/livescore.php?aid=${allianceid!!}")
        }
    }

}
