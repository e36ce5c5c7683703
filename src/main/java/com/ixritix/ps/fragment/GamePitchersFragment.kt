/*
 * Shows a comparison of the two starting pitchers for one game, reading the game's details from
 * the hosting activity's intent extras. onAttach must run first because it stores the
 * GameDetailActivity that onCreate and onCreateView dereference with !!. onCreate builds the two
 * pitcher game-log URLs and obtains the activity-scoped LiveScoreViewModel. onViewCreated fills
 * the header, asks that ViewModel for pitcher stats and observes its LiveData. Each result is
 * rendered by the inner adapter, whose game-log row opens MyEasyWebViewActivity through
 * GameLogsOnClickListener.
 */
package com.ixritix.ps.fragment

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.text.style.UnderlineSpan
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ixritix.ps.R
import com.ixritix.ps.activity.GameDetailActivity
import com.ixritix.ps.activity.MyEasyWebViewActivity
import com.ixritix.ps.dataClass.PitcherStatsDataClass
import com.ixritix.ps.databinding.GamePitchersBinding
import com.ixritix.ps.databinding.GamePitchersListItemBinding
import com.ixritix.ps.helper.IxritixHelper
import com.ixritix.ps.listener.GetPitcherListener
import com.ixritix.ps.other.HotArticles
import com.ixritix.ps.other.ResourceUtils
import com.ixritix.ps.other.gone
import com.ixritix.ps.other.setFixedTextSizeByScaledRatio
import com.ixritix.ps.other.show
import com.ixritix.ps.other.toDp
import com.ixritix.ps.repository.LiveScoreRepository
import com.ixritix.ps.viewmodel.LiveScoreViewModel
import com.ixritix.ps.viewmodel.LiveScoreViewModelFactory

class GamePitchersFragment : Fragment() {

    /**
     * Set in onAttach and cleared in onDetach. The cast in onAttach requires the host activity to
     * be a GameDetailActivity, or it throws.
     */
    private var mContext: GameDetailActivity? = null
    private lateinit var bindingMain: GamePitchersBinding
    private var mHandler: Handler? = null
    private var bundle: Bundle? = null
    var mHotArticles: HotArticles? = null
    lateinit var mLinearLayoutManager: LinearLayoutManager
    private var official_id: String? = null
    /**
     * Defaults to an empty string when the extra is missing, and is passed as is to getPitchers.
     */
    private var pitcherHome: String = ""
    private var pitcherAway: String = ""
    private var isTextSetBigger: Boolean = false
    private var urlPitcherGameLogHome: String = ""
    private var urlPitcherGameLogAway: String = ""
    private var liveScoreViewModel: LiveScoreViewModel? = null


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Extras come from the host activity's intent rather than fragment arguments, so every
        // instance inside one GameDetailActivity reads the same game.
        bundle = activity?.intent?.extras
        bundle?.apply {
            official_id = getString("official_id")
            pitcherAway = getString("pitcherAway", "")
            pitcherHome = getString("pitcherHome", "")
        }
        // The two URLs share the same path and officialId and differ only in the anchor. With
        // official_id "123" this yields
        // "<domain>/games_data.php?action=appStartPitcherInfo&officialId=123#pitcher_away". A null
        // id is written into the string as "null".
        urlPitcherGameLogAway =
            getString(R.string.pitcher_game_log_domain) + "/games_data.php?action=appStartPitcherInfo&officialId=" +
                    "$official_id#pitcher_away"//客隊
        urlPitcherGameLogHome =
            getString(R.string.pitcher_game_log_domain) + "/games_data.php?action=appStartPitcherInfo&officialId=" +
                    "$official_id#pitcher_home"//主隊
        isTextSetBigger = IxritixHelper.isTextSetBigger()
        val liveScoreRepository = LiveScoreRepository(mContext!!)
        val liveScoreViewModelFactory = LiveScoreViewModelFactory(liveScoreRepository)
        // The ViewModel is scoped to the activity (mContext), not the fragment, so it outlives
        // re-creation of this fragment and is shared with anything else in the same activity that
        // requests it.
        liveScoreViewModel = ViewModelProvider(
            mContext!!, liveScoreViewModelFactory
        ).get(LiveScoreViewModel::class.java)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        bindingMain = GamePitchersBinding.inflate(inflater, container, false)
        mHotArticles = HotArticles(bindingMain.hotArticles, mContext!!, "fromGameDetail")
        return bindingMain.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindingMain.run {
            bundle?.apply {
                getString("teamNameAway").apply {
                    // The !! throws if the intent lacks this key, so the teamNameAway,
                    // teamNameHome, pitcherAway and pitcherHome extras are required here.
                    tvPitchersTeamAway.setFixedTextSizeByScaledRatio(this!!, 18f, 14f)
                }
                getString("teamNameHome").apply {
                    tvPitchersTeamHome.setFixedTextSizeByScaledRatio(this!!, 18f, 14f)
                }

                // A missing gameTime sets null, which the TextView shows as empty text.
                tvPitchersMatchTime.text = getString("gameTime")

                // Unlike the reads in onCreate, these have no default, so an absent name throws at
                // the !! instead of becoming an empty string.
                getString("pitcherAway").apply {
                    tvPitchersPitcherAway.setFixedTextSizeByScaledRatio(this!!, 25f, 20f)
                }
                getString("pitcherHome").apply {
                    tvPitchersPitcherHome.setFixedTextSizeByScaledRatio(this!!, 25f, 20f)
                }
            }

            // Only starts the load. Results and the loading state arrive through the two LiveData
            // observed below, and a null official_id throws here.
            liveScoreViewModel?.getPitchers(official_id!!, pitcherAway, pitcherHome)

            liveScoreViewModel!!.getPitcherListenerLiveData()
                .observe(viewLifecycleOwner, object : Observer<GetPitcherListener> {
                    override fun onChanged(t: GetPitcherListener) {
                        // Returning false keeps the list itself from scrolling vertically, so drag
                        // gestures are not consumed by it.
                        mLinearLayoutManager = object : LinearLayoutManager(activity as Context) {
                            override fun canScrollVertically(): Boolean {
                                return false
                            }
                        }//處理recyclerView垂直滑動
                        recyclerViewPitchers.layoutManager = mLinearLayoutManager
                        recyclerViewPitchers.adapter =
                            PitchersRecyclerViewDataAdapter(activity as Context, t.getList())
                    }
                })

            liveScoreViewModel!!.isPitcherLoadingLiveData()
                .observe(viewLifecycleOwner, object : Observer<Boolean> {
                    override fun onChanged(isLoading: Boolean) {
                        if (isLoading) {
                            progressBarPitchers.show()
                        } else {
                            progressBarPitchers.gone()
                        }
                    }
                })
        }
    }

    override fun onStop() {
        if (mHandler != null) {
            mHandler = null
        }
        super.onStop()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        mContext = activity as GameDetailActivity
    }

    override fun onDetach() {
        super.onDetach()
        if (mContext != null) {
            mContext = null
        }
    }

    //內部RecyclerView
    inner class PitchersRecyclerViewDataAdapter(
        context: Context, objects: List<PitcherStatsDataClass>?
    ) : RecyclerView.Adapter<PitchersRecyclerViewDataAdapter.ViewHolder?>() {
        private val mData: List<PitcherStatsDataClass>?
        private val mInflater: LayoutInflater
        /**
         * Any value other than the default view type 0, which super.getItemViewType returns, works
         * to tell game-log rows apart.
         */
        private val GAME_LOGS_TYPE = 2
        private val mContext: Context
        /**
         * Overwritten by every onCreateViewHolder call. Binding uses the copy each ViewHolder
         * keeps, not this field.
         */
        lateinit var binding : GamePitchersListItemBinding

        init {
            mInflater = LayoutInflater.from(context)
            mContext = context
            mData = objects
        }

        override fun onCreateViewHolder(

            parent: ViewGroup, viewType: Int
        ): ViewHolder {
             binding = GamePitchersListItemBinding.inflate(mInflater, parent, false)
            // Each row layout holds both a game-log section and a stats section. The view type
            // picks which one is visible once, at creation, so recycled holders keep that choice.
            if (viewType == GAME_LOGS_TYPE) {
                binding.llPitcherGameLogs.show()
                binding.llPitchersList.gone()

                binding.tvAwayPitcherGameLogs.setFixedTextSizeByScaledRatio(20f, 16f)
                binding.tvHomePitcherGameLogs.setFixedTextSizeByScaledRatio(20f, 16f)

            } else {
                binding.llPitcherGameLogs.gone()
                binding.llPitchersList.show()
                binding.llPitchersList.gravity = Gravity.CENTER

                binding.tvListStatsAway.setFixedTextSizeByScaledRatio(20f, 16f)
                binding.tvListAvgAway.setFixedTextSizeByScaledRatio(20f, 16f)
                binding.tvListStatsHome.setFixedTextSizeByScaledRatio(20f, 16f)
                binding.tvListAvgHome.setFixedTextSizeByScaledRatio(20f, 16f)

            }

            return ViewHolder(binding)
        }
        /**
         * Colours and underlines the whole name, for example span 0 to 5 for a five-letter name,
         * and attaches a click listener for that side. An empty name leaves the view's previous
         * text and listener untouched.
         */
        private fun setGameLogsLink(textView: TextView, pitcherName: String, side: String) {
            if (pitcherName.isEmpty()) {
                return
            }
            val spannableString = SpannableString(pitcherName)
            spannableString.setSpan(
                ForegroundColorSpan(
                    ResourceUtils.getColor(mContext, R.color.preview_data_vs_record_link)
                ),
                0, pitcherName.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            spannableString.setSpan(
                UnderlineSpan(),
                0, pitcherName.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            textView.text = spannableString
            textView.setOnClickListener(GameLogsOnClickListener(side))
        }
        override fun onBindViewHolder(holder: ViewHolder, position: Int) {
            // A null list reports zero items, so this line is never reached with mData null.
            val data = mData!![position]
            // Rows without a title return early and keep whatever the reused holder last showed.
            if (data.title == null) {
                return
            }
            // In game-log rows, statsAway and statsHome hold the pitcher names that become links.
            if (data.titleKey == "gameLogs") {
                holder.binding.tvTitleGameLogs.text = data.title
                setGameLogsLink(
                    holder.binding.tvAwayPitcherGameLogs, data.statsAway,
                    "away"
                )
                setGameLogsLink(
                    holder.binding.tvHomePitcherGameLogs, data.statsHome,
                    "home"
                )
            } else {
                // Stats rows get holders whose game-log section is hidden. Clearing the listeners
                // keeps those hidden views from opening the web page.
                holder.binding.tvAwayPitcherGameLogs.setOnClickListener(null)
                holder.binding.tvHomePitcherGameLogs.setOnClickListener(null)

                // Height and padding are given in dp and converted to pixels with toDp, so they
                // scale with screen density.
                holder.binding.llPitchersList.minimumHeight = 56.toDp()
                holder.binding.rlPitchersList.setPadding(8.toDp(), 0, 8.toDp(), 0)
                holder.binding.tvListStatsAway.text = data.statsAway
                holder.binding.tvListStatsHome.text = data.statsHome
                holder.binding.tvListTitle.text = data.title
                holder.binding.tvListAvgAway.text = data.avgAway
                holder.binding.tvListAvgHome.text = data.avgHome
            }
        }

        override fun getItemViewType(position: Int): Int {
            // RecyclerView only asks about positions below getItemCount, so indexing is in range.
            // A null list falls back to the default type.
            if (mData != null && position <= mData.size) {
                return if (mData[position].titleKey == "gameLogs") {
                    GAME_LOGS_TYPE
                } else {
                    super.getItemViewType(position)
                }
            } else {
                return super.getItemViewType(position)
            }
        }

        override fun getItemCount(): Int {
            return mData?.size ?: 0
        }

        inner class ViewHolder(val binding:GamePitchersListItemBinding) :
            RecyclerView.ViewHolder(binding.root)
    }

    /**
     * One instance is created per link. The side string, "away" or "home" from onBindViewHolder,
     * is the only thing that differs, since both URLs are always sent.
     */
    inner class GameLogsOnClickListener(val side: String) :
        View.OnClickListener {
        override fun onClick(view: View) {
            val bundle = Bundle()
            bundle.putString("side", side)
            bundle.putString("urlAway", urlPitcherGameLogAway)
            bundle.putString("urlHome", urlPitcherGameLogHome)
            val intent = Intent()
            intent.setClass(requireActivity(), MyEasyWebViewActivity::class.java)
            intent.putExtras(bundle)
            startActivity(intent)

            // Must follow startActivity so the slide animations apply to this launch rather than
            // to a later transition.
            requireActivity().overridePendingTransition(R.anim.slide_from_bottom, R.anim.slide_to_top)
        }
    }


}
