/*
 * Shows the live detail page of one basketball-type game inside GameDetailActivity. Starting
 * values come from the activity's intent extras and are painted once in onViewCreated. After that,
 * LiveScoreViewModel, shared at activity scope, polls the game between onResume and onPause. Each
 * update arrives through singleGameListenerLiveData and goes into showSingleGameData, which passes
 * it to helper objects (odds, info board, one scoreboard, play-by-play, team stats), each built
 * lazily from the view bindings by a check method. Helpers and bindings exist only between
 * onCreateView and onDestroyView, so they are dropped there and rebuilt for the next view.
 */
package com.ixritix.ps.fragment

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.ixritix.ps.Gson.GsonReturn
import com.ixritix.ps.activity.GameDetailActivity
import com.ixritix.ps.dataClass.Alliance
import com.ixritix.ps.databinding.FragmentGameDetailBasketballBinding
import com.ixritix.ps.databinding.GameLiveScoreboardBasketballBinding
import com.ixritix.ps.databinding.HotArticlesMultiplePostsLayoutBinding
import com.ixritix.ps.databinding.IncludeGameDetailTopOddsBinding
import com.ixritix.ps.enums.AllianceEnum
import com.ixritix.ps.enums.FragmentEnum
import com.ixritix.ps.fragment.fragmentClasses.gameLiveFragment.GameInfoBoardBasketball
import com.ixritix.ps.fragment.fragmentClasses.gameLiveFragment.OddsSection
import com.ixritix.ps.fragment.fragmentClasses.gameLiveFragment.PlayByPlayBasketball
import com.ixritix.ps.fragment.fragmentClasses.gameLiveFragment.ScoreboardBasic
import com.ixritix.ps.fragment.fragmentClasses.gameLiveFragment.ScoreboardBasketball
import com.ixritix.ps.fragment.fragmentClasses.gameLiveFragment.ScoreboardHockey
import com.ixritix.ps.fragment.fragmentClasses.gameLiveFragment.TeamStatBasketball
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

class GameLiveBasketballFragment : Fragment() {

    /**
     * Set in onAttach and cleared in onDetach; onCreate and the observers dereference it with !!,
     * so they rely on the fragment being attached.
     */
    private var mContext: GameDetailActivity? = null

    /**
     * Filled from the activity's intent extras in onCreate; a missing int key reads as 0 and a
     * missing string key as null.
     */
    var leagueName: Int = 0
    var allianceid: Int = 0
    var status: Int = 0
    var gamedate: String? = null
    var gameTime: String? = null
    var awayName: String? = null
    var homeName: String? = null
    var officialId: String? = null
    var ascore: Int = 0
    var hscore: Int = 0
    var aheadWinner: Int = 0
    var gamePeriod: String? = null
    var timeRemaining: String? = null

    /**
     * These start as empty strings, but onCreate overwrites them with getString, which gives null
     * for a missing key; setDataFromGameList then dereferences them with !!.
     */
    var aheadAway: String? = ""
    var aheadHome: String? = ""

    private var oddsSection: OddsSection? = null
    private var gameInfoBoard: GameInfoBoardBasketball? = null
    private var scoreboard: ScoreboardBasketball? = null
    private var scoreboardHockey: ScoreboardHockey? = null
    private var scoreboardBasic: ScoreboardBasic? = null
    private var teamStat: TeamStatBasketball? = null
    private var playByPlay: PlayByPlayBasketball? = null

    // 取得單一比賽 liveScoreViewModel
    private var liveScoreViewModel: LiveScoreViewModel? = null

    // binding
    private var mBindingMain: FragmentGameDetailBasketballBinding? = null
    /**
     * Non-null getters over the nullable backing bindings; they are valid only between
     * onCreateView and onDestroyView and throw outside that window.
     */
    val bindingMain get() = mBindingMain!!
    private var mBindingScoreboard: GameLiveScoreboardBasketballBinding? = null
    val bindingScoreboard get() = mBindingScoreboard!!
    private var mBindingHotArticle: HotArticlesMultiplePostsLayoutBinding? = null
    val bindingHotArticle get() = mBindingHotArticle!!
    private var mBindingTopOdds: IncludeGameDetailTopOddsBinding? = null
    val bindingTopOdds get() = mBindingTopOdds!!

    //黑紅熱文
    var mHotArticles: HotArticles? = null

    // 兩隊區塊在視窗中的位置
    private val rlVsLocation = IntArray(2)

    /**
     * Kept as a field so the same listener instance can be removed in onDestroyView.
     */
    private var svScrollListener: ViewTreeObserver.OnScrollChangedListener? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // 設定 bundle value
        val bundle = requireActivity().intent?.extras
        // Reads the hosting activity's intent rather than fragment arguments, so every instance
        // inside the same activity shows the same game.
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
        // Scoped to the activity, so this fragment shares one LiveScoreViewModel with anything
        // else in GameDetailActivity that requests it; mContext is already set because onAttach
        // runs before onCreate.
        liveScoreViewModel = ViewModelProvider(
            mContext!!,
            LiveScoreViewModelFactory()
        )[LiveScoreViewModel::class.java]
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        mBindingMain = FragmentGameDetailBasketballBinding.inflate(inflater, container, false)
        // The include bindings come from the main binding, so they share its lifetime and are
        // cleared together with it.
        mBindingScoreboard = bindingMain.includeScoreboard
        mBindingHotArticle = bindingMain.hotArticles
        mBindingTopOdds = bindingMain.includeTopOdds
        mHotArticles = HotArticles(
            bindingHotArticle,
            Alliance(allianceid, AllianceEnum.getShortNameById(allianceid)),
            FragmentEnum.GameLiveBasketballFragment
        )
        return bindingMain.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Builds the helpers, then paints the intent's starting values so the page shows data
        // before the first live update arrives.
        checkOddsSection()
        checkGameInfoBoard()
        checkTeamStat()
        checkScoreBoard()
        setDataFromGameList()
        checkPlayByPlay()

        // 監聽 更新按鈕是否 loading / GetSingleGame 是否 no network
        liveScoreViewModel!!.isGameLiveLoadingLiveData.observe(mContext!!, object : Observer<Boolean> {
            override fun onChanged(isLoading: Boolean) {
                // This observer is owned by the activity rather than the view lifecycle, so it can
                // fire after onDestroyView; the safe calls skip the update once the binding is
                // null.
                mBindingTopOdds?.progress?.let { progress ->
                    progress.showOrHide(isLoading)
                }
            }
        })
        liveScoreViewModel!!.isNoNetWorkLiveData.observe(viewLifecycleOwner, object : Observer<Boolean> {
            override fun onChanged(isNoNetWork: Boolean) {
                // Any no-network report ends the loading state first; the no-signal icon then
                // follows the flag.
                bindingTopOdds.progress.gone()
                bindingTopOdds.ivNoSignalGameDetails.showOrGone(isNoNetWork)
            }
        })

        // 單一比賽監聽live資料
        liveScoreViewModel!!.singleGameListenerLiveData.observe(viewLifecycleOwner, object : Observer<GetSingleGameListener> {
            override fun onChanged(getSingleGameListener: GetSingleGameListener) {
                showSingleGameData(getSingleGameListener.singleGameData)
            }
        })

        // 監聽 GsonReturn(異常訊息)
        liveScoreViewModel!!.singleGameErrorLiveData.observe(viewLifecycleOwner, object : Observer<GsonReturn> {
            override fun onChanged(getSingleGameError: GsonReturn) {
                showGameLiveNoSignal(getSingleGameError)
            }
        })

        // 監聽 svMain 是否 Scrolled，判斷兩隊icon與backbutton位置以決定backbutton是否顯示圓形背景。
        svScrollListener = ViewTreeObserver.OnScrollChangedListener {
            // Reacts only while page 0 of the activity's pager is current. The y value of rlVs in
            // window coordinates decides the flag: y 100 gives true, y 300 gives false.
            if(mContext?.pageNumberInViewPagerNow == 0){
                bindingMain.rlVs.getLocationInWindow(rlVsLocation)
                liveScoreViewModel!!.isSetBackButtonBackgroundCircleLiveData.value = rlVsLocation[1] <= 130
            }
        }
        bindingMain.svMain.viewTreeObserver.addOnScrollChangedListener(svScrollListener)
    }

    override fun onDestroy() {
       super.onDestroy()
        scoreboard = null
        scoreboardHockey = null
        scoreboardBasic = null
        // Repeats the onDestroyView cleanup for the helpers; teamStat.onDestroy runs here only if
        // onDestroyView has not already released it.
        teamStat?.onDestroy()
        teamStat = null
        oddsSection = null
        gameInfoBoard = null
        mHotArticles = null
    }

    override fun onPause() {
        super.onPause()
        // 如果viewModel不為空 將停止遞歸見聽單一比賽服務
        liveScoreViewModel?.stopGetSingleGame()
    }

    /**
     * Polling restarts on every resume and stops in onPause, so no updates are requested while the
     * fragment is paused; gamedate and officialId must have come from the intent, or the !!
     * throws.
     */
    override fun onResume() {
        super.onResume()
        // 回到頁面時 重啟 遞歸監聽遊戲服務 並透過 livedata 更新 button
        liveScoreViewModel?.getSingleGame(allianceid, gamedate!!, officialId!!, status)
    }

    /**
     * Uses the Activity overload and casts, so the fragment must be hosted by GameDetailActivity
     * or the cast throws ClassCastException.
     */
    override fun onAttach(context: Activity) {
        super.onAttach(context)
        mContext = context as GameDetailActivity
    }

    override fun onDetach() {
        super.onDetach()
        mContext = null
        mHotArticles = null
    }


    override fun onDestroyView() {
        super.onDestroyView()
        svScrollListener?.let { mContext?.window?.decorView?.viewTreeObserver?.removeOnScrollChangedListener(it) }
        svScrollListener = null
        // The helpers were built from the bindings released below; the check methods rebuild them
        // from the new bindings on the next onViewCreated.
        oddsSection = null
        gameInfoBoard = null
        scoreboard = null
        scoreboardHockey = null
        scoreboardBasic = null
        teamStat?.onDestroy()
        teamStat = null
        playByPlay = null
        mBindingMain = null
        mBindingScoreboard = null
        mBindingHotArticle = null
        mBindingTopOdds = null
    }

    /**
     * Builds one scoreboard, chosen by alliance type: hockey, basketball, or the basic one for the
     * others.
     */
    private fun checkScoreBoard(){
        // Checked in the same order as the branch in showSingleGameData, so the scoreboard built
        // here is the one that method dereferences; an id matching both isHockey and isBasketball
        // goes to the hockey branch.
        if(AllianceEnum.isHockey(allianceid)){
            if(scoreboardHockey == null){
                scoreboardHockey = ScoreboardHockey(allianceid, bindingMain.includeScoreboard.root, bindingScoreboard)
            }
        } else if(AllianceEnum.isBasketball(allianceid)) {
            if(scoreboard == null){
                scoreboard = ScoreboardBasketball(allianceid, bindingMain.includeScoreboard.root, bindingScoreboard)
            }
        } else if(scoreboardBasic == null) {
            scoreboardBasic = ScoreboardBasic(allianceid, bindingMain.includeScoreboard.root, bindingScoreboard)
        }
    }

    /**
     * Each check method builds its helper only while the field is null, so callers invoke it right
     * before each use without creating duplicates.
     */
    private fun checkTeamStat() {
        if (teamStat == null) {
            teamStat = TeamStatBasketball(
                mContext,
                allianceid,
                bindingMain.rlTeamstat,
                awayName,
                homeName
            )
        }
    }

    private fun checkGameInfoBoard() {
        if (gameInfoBoard == null) {
            // gameTime must be non-null here, or the !! throws.
            gameInfoBoard = GameInfoBoardBasketball(bindingMain, gameTime!!)
        }
    }

    private fun checkOddsSection(){
        if (oddsSection == null) {
            oddsSection = OddsSection(allianceid, bindingTopOdds.tvWinTeam, bindingTopOdds.tvDes, homeName!!, awayName!!)
        }
    }

    private fun checkPlayByPlay(){
        if(playByPlay == null){
            playByPlay = PlayByPlayBasketball(bindingMain.inPlay, bindingMain.inPlayLayout)
        }
    }

    /**
     * Paints the values carried in the intent: team names at text sizes 25f and 20f, the info
     * board with an empty last argument, and the odds with the intent's leader values. If
     * awayName, homeName, gamePeriod, timeRemaining, aheadHome or aheadAway is null, the call
     * throws at its !!.
     */
    fun setDataFromGameList() {
        // set label text
        bindingMain.tvAway.setFixedTextSizeByScaledRatio(awayName!!, 25f, 20f)
        bindingMain.tvHome.setFixedTextSizeByScaledRatio(homeName!!, 25f, 20f)
        // game info
        checkGameInfoBoard()
        gameInfoBoard!!.setInfo(status, gamePeriod!!, ascore, hscore, timeRemaining!!, "")

        checkOddsSection()
        oddsSection!!.set(status, aheadWinner, aheadHome!!, aheadAway!!)
    }

    private fun showGameLiveNoSignal(clazz: GsonReturn) {
        val returnMsg = clazz.returnMsg
        // Only the exact message getGameLiveError shows the icon; any other error leaves it
        // unchanged.
        if (returnMsg == "getGameLiveError") {
            bindingTopOdds.ivNoSignalGameDetails.show()
        }
    }

    fun showSingleGameData(singleGameData: GetSingleGameListener.SingleGameViewData){
        // A live update has arrived, so the no-signal icon is hidden before anything else is
        // drawn.
        bindingTopOdds.ivNoSignalGameDetails.hide()

        // WinningFlag
        singleGameData.awayFlag?.let {
            bindingMain.tvAwayFlag.apply {
                // A null flag leaves the view unchanged and an empty one hides it. A non-empty
                // flag is written only while the view is gone, so a different flag that arrives
                // while one is shown keeps the old text.
                if(it.isEmpty()){
                    this.goneIfShow()
                } else {
                    if(this.isGone()){
                        this.text = it
                        this.showIfGone()
                        this.setFixedTextSizeByScaledRatio(it, 25f, 20f)
                    }
                }
            }
        }
        singleGameData.homeFlag?.let {
            bindingMain.tvHomeFlag.apply {
                if(it.isEmpty()){
                    this.goneIfShow()
                } else {
                    if(this.isGone()){
                        this.text = it
                        this.showIfGone()
                        this.setFixedTextSizeByScaledRatio(it, 25f, 20f)
                    }
                }
            }
        }

        // WinningRate
        checkOddsSection()
        // The live ss value takes the place of the intent's status in the odds update.
        oddsSection!!.set(
            singleGameData.ss,
            singleGameData.aheadWinner,
            singleGameData.aheadHome,
            singleGameData.aheadAway
        )

        // Scoreboard base data
        checkGameInfoBoard()
        gameInfoBoard!!.showSingleGameData(singleGameData)

        checkScoreBoard()
        // Uses the same predicates as checkScoreBoard, so the !! target is the scoreboard just
        // built.
        if (AllianceEnum.isHockey(allianceid)) {
            scoreboardHockey!!.showSingleGameData(singleGameData)
        } else if (AllianceEnum.isBasketball(allianceid)){
            scoreboard!!.showSingleGameData(singleGameData)
        } else {
            scoreboardBasic!!.showSingleGameData(singleGameData)
        }

        // Inplay
        checkPlayByPlay()
        // Play-by-play and then team stats get the same data last, each after its lazy check.
        playByPlay!!.showSingleGameData(singleGameData)

        // Team stat
        checkTeamStat()
        teamStat!!.showSingleGameData(singleGameData)
    }
}
