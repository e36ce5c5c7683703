/*
 * Shows a live soccer game's detail page inside GameDetailActivity. onCreate reads the game's
 * starting values from the activity's intent extras. onViewCreated builds the helper sections
 * (odds, info board, scoreboard, play-by-play) over the inflated binding and fills them with those
 * values. After that, a LiveScoreViewModel shared at activity scope supplies loading, no-network,
 * error and single-game updates, and each single-game result is passed to the helper sections
 * through showSingleGameData. Updates are requested in onResume and stopped in onPause, and a
 * scroll listener tells the view model whether the versus header has reached the top area of the
 * window.
 */
package com.ixritix.ps.fragment

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.ixritix.ps.Gson.GsonReturn
import com.ixritix.ps.activity.GameDetailActivity
import com.ixritix.ps.dataClass.Alliance
import com.ixritix.ps.databinding.FragmentGameDetailSoccerBinding
import com.ixritix.ps.databinding.GameLiveScoreboardSoccerBinding
import com.ixritix.ps.databinding.HotArticlesMultiplePostsLayoutBinding
import com.ixritix.ps.databinding.IncludeGameDetailTopOddsBinding
import com.ixritix.ps.enums.AllianceEnum
import com.ixritix.ps.enums.FragmentEnum
import com.ixritix.ps.fragment.fragmentClasses.gameLiveFragment.GameInfoBoardSoccer
import com.ixritix.ps.fragment.fragmentClasses.gameLiveFragment.OddsSection
import com.ixritix.ps.fragment.fragmentClasses.gameLiveFragment.PlayByPlaySoccer
import com.ixritix.ps.fragment.fragmentClasses.gameLiveFragment.ScoreboardSoccer
import com.ixritix.ps.listener.GetSingleGameListener
import com.ixritix.ps.other.HotArticles
import com.ixritix.ps.other.goneIfShow
import com.ixritix.ps.other.gone
import com.ixritix.ps.other.hide
import com.ixritix.ps.other.isGone
import com.ixritix.ps.other.show
import com.ixritix.ps.other.showIfGone
import com.ixritix.ps.other.showOrGone
import com.ixritix.ps.other.showOrHide
import com.ixritix.ps.other.setFixedTextSizeByScaledRatio
import com.ixritix.ps.viewmodel.LiveScoreViewModel
import com.ixritix.ps.viewmodel.LiveScoreViewModelFactory

class GameLiveSoccerFragment: Fragment() {
    /**
     * The game fields below are copied from intent extras in onCreate; a missing int key leaves 0
     * and a missing string key gives null from Bundle.
     */
    var leagueName = 0
    var gameTime: String? = null
    var awayName: String? = null
    var homeName: String? = null
    var allianceid = 0
    var status = 0
    var officialId: String? = null
    var gamedate: String? = null
    var gamePeriod: String? = null
    var ascore = 0
    var hscore = 0
    var timeRemaining: String? = null
    var aheadWinner = 0
    /**
     * Starts as an empty string, but onCreate overwrites it with getString whenever extras exist,
     * so it can become null.
     */
    var aheadAway: String? = ""
    var aheadHome: String? = ""
    private var mContext: GameDetailActivity? = null
    private var liveScoreViewModel: LiveScoreViewModel? = null
    private var mBindingMain: FragmentGameDetailSoccerBinding? = null
    private var mBindingScoreboard: GameLiveScoreboardSoccerBinding? = null
    private var mBindingHotArticle: HotArticlesMultiplePostsLayoutBinding? = null
    private var mBindingTopOdds: IncludeGameDetailTopOddsBinding? = null
    private var gameInfoBoard: GameInfoBoardSoccer? = null
    private var scoreboard: ScoreboardSoccer? = null
    private var playByPlay: PlayByPlaySoccer? = null
    var mHotArticles: HotArticles? = null
    private var oddsSection: OddsSection? = null

    /**
     * Reused buffer for getLocationInWindow, so no array is allocated on each scroll event; index
     * 1 holds the y coordinate.
     */
    private val rlVsLocation = IntArray(2)

    /**
     * Runs on each scroll of svMain. It measures rlVs only while the activity's pager shows page
     * 0, and publishes true once the window y is 130 or less: y 200 gives false and y 120 gives
     * true.
     */
    private val scrollChangedListener = ViewTreeObserver.OnScrollChangedListener {
        if(mContext?.pageNumberInViewPagerNow==0) {
            this.bindingMain.rlVs.getLocationInWindow(rlVsLocation)
            liveScoreViewModel!!.isSetBackButtonBackgroundCircleLiveData.value = rlVsLocation[1] <= 130
        }
    }

    /**
     * These getters are valid only between onCreateView and onDestroyView; outside that span the
     * backing fields are null and the !! throws.
     */
    val bindingMain: FragmentGameDetailSoccerBinding
        get() = mBindingMain!!

    val bindingScoreboard: GameLiveScoreboardSoccerBinding
        get() = mBindingScoreboard!!

    val bindingHotArticle: HotArticlesMultiplePostsLayoutBinding
        get() = mBindingHotArticle!!

    val bindingTopOdds: IncludeGameDetailTopOddsBinding
        get() = mBindingTopOdds!!




    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Game values come from the hosting activity's intent, not from fragment arguments.
        val bundle = requireActivity().intent?.extras
        bundle?.let {
            allianceid = it.getInt("allianceid")
            leagueName = it.getInt("leagueName")
            status = it.getInt("status")
            gamedate = it.getString("date")
            gameTime = it.getString("gameTime")

            awayName = it.getString("teamNameAway")
            homeName = it.getString("teamNameHome")
            officialId = it.getString("official_id")

            ascore = it.getInt("ascore")
            hscore = it.getInt("hscore")
            aheadAway = it.getString("aheadAway")
            aheadHome = it.getString("aheadHome")
            aheadWinner = it.getInt("aheadWinner")
            gamePeriod = it.getString("game_period")
            timeRemaining = it.getString("time_remaining")
        }

        // onAttach runs before onCreate, so mContext is set here. Using the activity as the owner
        // shares one view model instance with the activity.
        liveScoreViewModel = ViewModelProvider(mContext!!,LiveScoreViewModelFactory())[LiveScoreViewModel::class.java]
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The sub-bindings are taken from the main binding's included layouts, so they share its
        // lifetime and are cleared together in onDestroyView.
        mBindingMain = FragmentGameDetailSoccerBinding.inflate(inflater, container, false)
        mBindingScoreboard = this.bindingMain.includeScoreboard
        mBindingHotArticle = this.bindingMain.hotArticles
        mBindingTopOdds = this.bindingMain.includeTopOdds

        // Depends on allianceid having been read in onCreate, which always runs before
        // onCreateView.
        mHotArticles = HotArticles(
            bindingHotArticle,
            Alliance(allianceid, AllianceEnum.getShortNameById(allianceid)),
            FragmentEnum.GameLiveSoccerFragment
        )

        return this.bindingMain.root
    }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The helpers are created before setDataFromGameList, so the header shows the list values
        // before any network update arrives.
        checkOddsSection()
        checkGameInfoBoard()
        checkScoreBoard()
        checkPlayByPlay()

        setDataFromGameList()

        // Loading and single-game updates are observed with viewLifecycleOwner, so they stop
        // when the view is destroyed.
        liveScoreViewModel!!.isGameLiveLoadingLiveData.observe(viewLifecycleOwner) {
            this.mBindingTopOdds?.progress?.showOrHide(it)
        }

        // A no-network signal also hides the progress indicator, whatever the loading observer
        // last set.
        liveScoreViewModel!!.isNoNetWorkLiveData.observe(viewLifecycleOwner) {
            mBindingTopOdds!!.progress.gone()
            mBindingTopOdds!!.ivNoSignalGameDetails.showOrGone(it)
        }

        liveScoreViewModel!!.singleGameListenerLiveData.observe(viewLifecycleOwner) {
            this.showSingleGameData(it.singleGameData)
        }

        liveScoreViewModel!!.singleGameErrorLiveData.observe(viewLifecycleOwner){
            showGameLiveNoSignal(it)
        }

        this.bindingMain.svMain.viewTreeObserver.addOnScrollChangedListener(scrollChangedListener)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Clears the helper references on destroy. mHotArticles is cleared only here and in
        // onDetach, not in onDestroyView.
        scoreboard = null
        gameInfoBoard = null
        mHotArticles = null
        oddsSection = null
    }

    override fun onAttach(activity: Activity) {
        super.onAttach(activity)

        mContext = activity as GameDetailActivity
    }

    override fun onPause() {
        super.onPause()

        // Stops single-game updates while the fragment is not in the foreground; onResume starts
        // them again.
        liveScoreViewModel?.stopGetSingleGame()
    }

    override fun onResume() {
        super.onResume()

        // Requests single-game data using the ids from the extras; gamedate and officialId must be
        // non-null or the !! throws.
        liveScoreViewModel?.getSingleGame(allianceid,gamedate!!,officialId!!,status)
    }

    override fun onDetach() {
        super.onDetach()

        mContext = null
        mHotArticles = null
    }

    override fun onDestroyView() {
        super.onDestroyView()
        mContext?.window?.decorView?.viewTreeObserver?.removeOnScrollChangedListener(scrollChangedListener)
        mBindingMain = null
        mBindingScoreboard = null
        mBindingHotArticle = null
        mBindingTopOdds = null
        scoreboard = null
        gameInfoBoard = null
        oddsSection = null
        playByPlay = null
    }

    /**
     * Created once per view and reused on later calls. onDestroyView drops the reference.
     */
    private fun checkScoreBoard(){ // 檢查是否為空
        if(scoreboard==null) {
            scoreboard = ScoreboardSoccer(
                this.bindingMain.includeScoreboard.root,
                this.bindingScoreboard
            )
        }
    }

    /**
     * Needs gameTime from the extras to be non-null.
     */
    private fun checkGameInfoBoard(){ // 檢查是否為空
        if(gameInfoBoard==null) {
            gameInfoBoard = GameInfoBoardSoccer(
                this.bindingMain,
                this.gameTime!!
            )
        }
    }

    /**
     * Needs homeName and awayName from the extras; the winner and description text views come from
     * the top-odds include.
     */
    private fun checkOddsSection(){ // 檢查是否為空
        if(oddsSection==null){
            oddsSection = OddsSection(
                this.allianceid,
                this.bindingTopOdds.tvWinTeam,
                this.bindingTopOdds.tvDes,
                this.homeName!!,
                this.awayName!!
            )
        }
    }

    private fun checkPlayByPlay(){ // 檢查是否為空
        if(playByPlay==null){
            playByPlay = PlayByPlaySoccer(
                bindingMain.inPlay,
                bindingMain.inPlayLayout
            )
        }
    }

    /**
     * Fills the team names and helpers with the values passed in from the game list until live
     * data replaces them. awayName, homeName, gamePeriod, timeRemaining, aheadHome and aheadAway
     * must all be non-null here.
     */
    fun setDataFromGameList(){
        this.bindingMain
            .tvAway.setFixedTextSizeByScaledRatio(awayName!!,25f,20f)
        this.bindingMain
            .tvHome.setFixedTextSizeByScaledRatio(homeName!!,25f,20f)
        checkGameInfoBoard()
        gameInfoBoard!!.setInfo(
            this.status,
            this.gamePeriod!!,
            this.ascore,
            this.hscore,
            this.timeRemaining!!,
            ""
        )

        checkOddsSection()
        this.oddsSection!!.set(
            this.status,
            this.aheadWinner,
            this.aheadHome!!,
            this.aheadAway!!
        )
    }

    /**
     * Only the return message getGameLiveError shows the no-signal icon; any other error leaves
     * the view unchanged.
     */
    private fun showGameLiveNoSignal(clazz : GsonReturn){
        if(clazz.returnMsg == "getGameLiveError")
            bindingTopOdds.ivNoSignalGameDetails.show()
    }

    /**
     * Each successful update first hides the no-signal icon, then refreshes the flags and the
     * helper sections, creating any helper that is still missing.
     */
    fun showSingleGameData(data : GetSingleGameListener.SingleGameViewData){
        bindingTopOdds.ivNoSignalGameDetails.hide()

        val awayFlag = data.awayFlag
        // A null flag leaves the label as it is, and an empty flag hides it. A non-empty flag is
        // written only while the label is gone, so once shown, its text stays the same on later
        // updates.
        if (awayFlag != null) {
            bindingMain.tvAwayFlag.let {
                if (awayFlag.isEmpty()) {
                    it.goneIfShow()
                } else if (it.isGone()) {
                    it.text = awayFlag
                    it.showIfGone()
                    it.setFixedTextSizeByScaledRatio(awayFlag,25f,20f)
                }
            }
        }

        val homeFlag = data.homeFlag
        if (homeFlag != null) {
            bindingMain.tvHomeFlag.let {
                if (homeFlag.isEmpty()) {
                    it.goneIfShow()
                } else if (it.isGone()) {
                    it.text = homeFlag
                    it.showIfGone()
                    it.setFixedTextSizeByScaledRatio(homeFlag,25f,20f)
                }
            }
        }

        //更新賠率
        checkOddsSection()
        // Here data.ss is passed in the position where setDataFromGameList passes status,
        // replacing the list value with live data.
        oddsSection!!.set(
            data.ss,
            data.aheadWinner,
            data.aheadHome,
            data.aheadAway
        )

        //更新比賽資訊
        checkGameInfoBoard()
        gameInfoBoard!!.showSingleGameData(data)

        //更新Score Board
        checkScoreBoard()
        scoreboard!!.showSingleGameData(data)

        //更新Play By Play
        checkPlayByPlay()
        playByPlay!!.showSingleGameData(data)
    }

}
