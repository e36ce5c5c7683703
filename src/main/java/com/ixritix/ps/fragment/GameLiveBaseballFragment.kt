/*
 * Shows one live baseball game inside GameDetailActivity, using fields from the launching intent
 * and single-game updates fetched by the activity-scoped LiveScoreViewModel while the fragment is
 * resumed. The screen is split among helper objects for odds, info board, scoreboard, team stats,
 * play-by-play and hot articles. Each check method creates its helper on demand, so the helpers
 * can be rebuilt after the view is recreated. onViewCreated fills the screen from the intent
 * values first. After that, each update from singleGameListenerLiveData goes through
 * showSingleGameData, which redraws every section and decides which player panels are visible.
 */
package com.ixritix.ps.fragment

import android.content.Context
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
import com.ixritix.ps.databinding.FragmentGameDetailBaseballBinding
import com.ixritix.ps.databinding.GameLiveScoreboardBaseballBinding
import com.ixritix.ps.databinding.HotArticlesMultiplePostsLayoutBinding
import com.ixritix.ps.databinding.IncludeGameDetailTopOddsBinding
import com.ixritix.ps.enums.AllianceEnum
import com.ixritix.ps.enums.FragmentEnum
import com.ixritix.ps.enums.GameStatus
import com.ixritix.ps.fragment.fragmentClasses.gameLiveFragment.GameInfoBoardBaseball
import com.ixritix.ps.fragment.fragmentClasses.gameLiveFragment.OddsSection
import com.ixritix.ps.fragment.fragmentClasses.gameLiveFragment.PlayByPlayBaseball
import com.ixritix.ps.fragment.fragmentClasses.gameLiveFragment.ScoreboardBaseball
import com.ixritix.ps.fragment.fragmentClasses.gameLiveFragment.TeamStatBaseball
import com.ixritix.ps.listener.GetSingleGameListener
import com.ixritix.ps.other.HotArticles
import com.ixritix.ps.other.setFixedTextSizeByScaledRatio
import com.ixritix.ps.other.gone
import com.ixritix.ps.other.goneIfShow
import com.ixritix.ps.other.hide
import com.ixritix.ps.other.isGone
import com.ixritix.ps.other.show
import com.ixritix.ps.other.showIfGone
import com.ixritix.ps.other.showOrGone
import com.ixritix.ps.other.showOrHide
import com.ixritix.ps.viewmodel.LiveScoreViewModel
import com.ixritix.ps.viewmodel.LiveScoreViewModelFactory

class GameLiveBaseballFragment : Fragment() {

    /**
     * Each binding is backed by a nullable field, and its non-null getter throws outside the span
     * between onCreateView and onDestroyView.
     */
    private var mBindingMain: FragmentGameDetailBaseballBinding? = null
    val bindingMain get() = mBindingMain!!
    private var mBindingScoreboard: GameLiveScoreboardBaseballBinding? = null
    val bindingScoreboard get() = mBindingScoreboard!!
    private var mBindingHotArticle: HotArticlesMultiplePostsLayoutBinding? = null
    val bindingHotArticle get() = mBindingHotArticle!!
    private var mBindingTopOdds: IncludeGameDetailTopOddsBinding? = null
    val bindingTopOdds get() = mBindingTopOdds!!


    /**
     * Set in onAttach and cleared in onDetach; the cast there makes any other host activity fail
     * on attach.
     */
    private var mContext: GameDetailActivity? = null
    private var playByPlay: PlayByPlayBaseball? = null
    private var teamStat: TeamStatBaseball? = null
    private var gameInfoBoard: GameInfoBoardBaseball? = null
    private var oddsSection: OddsSection? = null
    private var scoreboard: ScoreboardBaseball? = null

    var mHotArticles: HotArticles? = null
    private var liveScoreViewModel: LiveScoreViewModel? = null

    /**
     * Copied from the intent extras in onCreate; setDataFromGameList shows them before the first
     * live update arrives.
     */
    var leagueName: Int = 0
    var gameTime: String? = null
    var awayName: String? = null
    var homeName: String? = null
    var allianceid: Int = 0
    var status: Int = 0
    var officialId: String? = null

    var gamedate: String? = null
    var ascore: Int = 0
    var hscore: Int = 0
    var aheadWinner: Int = 0
    var aheadAway: String? = ""
    var aheadHome: String? = ""

    private val rlVsLocation = IntArray(2)

    // Runs only while page 0 of the pager is current. The shared array avoids an allocation on
    // each scroll. When the top of rlVs reaches window y 130 or above, the back button is
    // asked for its circle background. Registered while the fragment is resumed.
    private val scrollChangedListener = ViewTreeObserver.OnScrollChangedListener {
        mContext?.run {
            if (pageNumberInViewPagerNow == 0) {
                bindingMain.rlVs.getLocationInWindow(rlVsLocation)
                liveScoreViewModel!!.isSetBackButtonBackgroundCircleLiveData.value = rlVsLocation[1] <= 130
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        requireActivity().run {
            // getInt gives 0 for a missing key, while getString gives null. The later !! reads
            // need teamNameAway, teamNameHome, date, official_id and gameTime. aheadAway and
            // aheadHome also lose their empty-string defaults when absent.
            val bundle = intent?.extras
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
            }
        }

        // The ViewModel instance is shared with the activity. mContext is already set here because
        // onAttach runs before onCreate.
        liveScoreViewModel = ViewModelProvider(
            mContext!!,
            LiveScoreViewModelFactory()
        )[LiveScoreViewModel::class.java]
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        // The scoreboard, hot-article and top-odds bindings are included views of this layout, so
        // they belong to the main binding.
        mBindingMain = FragmentGameDetailBaseballBinding.inflate(inflater, container, false)
        mBindingScoreboard = bindingMain.includeScoreboard
        mBindingHotArticle = bindingMain.hotArticles
        mBindingTopOdds = bindingMain.includeTopOdds

        mHotArticles = HotArticles(bindingHotArticle, Alliance(allianceid, AllianceEnum.getShortNameById(allianceid)), FragmentEnum.GameLiveBaseballFragment)


        return bindingMain.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // setDataFromGameList repeats each check, so every helper exists before the list values
        // are written into it.
        initUIController()
        checkOddsSection()
        checkScoreBoard()
        checkTeamStat()
        checkPlayByPlay()

        setDataFromGameList()

        // The observers are tied to viewLifecycleOwner, so they stop in onDestroyView, when the
        // bindings they touch are released.
        liveScoreViewModel!!.isGameLiveLoadingLiveData.observe(viewLifecycleOwner) { isLoading ->
            bindingTopOdds.progress.showOrHide(isLoading)
        }

        // A network report always removes the spinner; the no-signal icon is shown only when the
        // flag is true.
        liveScoreViewModel!!.isNoNetWorkLiveData.observe(viewLifecycleOwner) { isNoNetwork ->
            bindingTopOdds.progress.gone()
            bindingTopOdds.ivNoSignalGameDetails.showOrGone(isNoNetwork)
        }

        liveScoreViewModel!!.singleGameListenerLiveData.observe(viewLifecycleOwner) { clazz ->
            showSingleGameData(clazz.singleGameData)
        }
        liveScoreViewModel!!.singleGameErrorLiveData.observe(viewLifecycleOwner) { clazz ->
            showGameLiveNoSignal(clazz)
        }

    }


    override fun onAttach(context: Context) {
        super.onAttach(context)
        mContext = activity as GameDetailActivity
    }

    override fun onDetach() {
        super.onDetach()
        if (mContext != null) mContext = null
        if (mHotArticles != null) mHotArticles = null
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops the fetch before the reference is cleared. The ViewModel is the activity's and
        // unregisters itself when cleared.
        liveScoreViewModel!!.stopGetSingleGame()
        if (playByPlay != null) playByPlay = null
        if (teamStat != null) teamStat = null
        if (gameInfoBoard != null) gameInfoBoard = null
        if (scoreboard != null) scoreboard = null

        // HotArticles gets its onDestroy call before the reference is dropped.
        if (mHotArticles != null) {
            mHotArticles?.onDestroy()
            mHotArticles = null
        }
        if (liveScoreViewModel != null) {
            liveScoreViewModel = null
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The helpers wrap the old binding, so they are dropped with it; the check methods build
        // fresh ones around the next view.
        mBindingMain = null
        mBindingScoreboard = null
        mBindingHotArticle = null
        playByPlay = null
        teamStat = null
        gameInfoBoard = null
        oddsSection = null
        scoreboard = null
    }

    override fun onPause() {
        super.onPause()
        // This pairs with onResume, so the fetch and the scroll listener run only while the
        // fragment is resumed.
        bindingTopOdds.progress.hide()
        liveScoreViewModel?.stopGetSingleGame()
        bindingMain.svMain.viewTreeObserver.removeOnScrollChangedListener(scrollChangedListener)
    }

    override fun onResume() {
        super.onResume()
        bindingMain.svMain.viewTreeObserver.addOnScrollChangedListener(scrollChangedListener)
        // Stopping first keeps a resume from leaving an earlier fetch running beside the new one.
        liveScoreViewModel?.stopGetSingleGame()
        // The !! reads throw here if date or official_id was missing from the extras.
        liveScoreViewModel?.getSingleGame(allianceid, gamedate!!, officialId!!, status)
    }

    private fun initUIController() {
        bindingMain.llPlayersBasic.showOrGone(AllianceEnum.isUseBasicPlayer(allianceid))
    }

    private fun checkScoreBoard() {
        // Each check method builds its helper only while the field is null, so repeated calls
        // reuse one instance until onDestroyView clears it.
        if (scoreboard == null) scoreboard = ScoreboardBaseball(bindingMain.includeScoreboard.root, bindingScoreboard)
    }

    private fun checkTeamStat() {
        if (teamStat == null) teamStat = TeamStatBaseball(allianceid, bindingMain)
    }

    private fun checkPlayByPlay() {
        if (playByPlay == null) playByPlay = PlayByPlayBaseball(bindingMain)
    }

    /**賠率*/
    private fun checkOddsSection() {
        // Needs both team names from the extras, or the !! throws.
        if (oddsSection == null) {
            oddsSection = OddsSection(
                allianceid,
                bindingTopOdds.tvWinTeam,
                bindingTopOdds.tvDes,
                homeName!!,
                awayName!!
            )
        }
    }

    private fun checkGameInfoBoard() {
        if (gameInfoBoard == null) gameInfoBoard = GameInfoBoardBaseball(allianceid, bindingMain, gameTime!!)
    }

    private fun setDataFromGameList() {
        bindingMain.tvAway.setFixedTextSizeByScaledRatio(awayName!!, 25f, 20f)
        bindingMain.tvHome.setFixedTextSizeByScaledRatio(homeName!!, 25f, 20f)

        checkOddsSection()
        // The intent's status and ahead values give the odds line its first content; live updates
        // overwrite them later.
        oddsSection!!.set(status, aheadWinner, aheadHome!!, aheadAway!!)

        checkGameInfoBoard()
        gameInfoBoard!!.setBasicData(ascore.toString(), hscore.toString(), status)

        checkScoreBoard()
        scoreboard!!.setTeamName(awayName!!, homeName!!)

        checkTeamStat()
        // Only a game in PLAYING status keeps the team-stat loading state; any other status clears
        // it at once.
        if (status != GameStatus.PLAYING.status) teamStat!!.hideLoading()
    }

    private fun showGameLiveNoSignal(clazz: GsonReturn) {
        // Any other error message leaves the icon as it is.
        if (clazz.returnMsg == "getGameLiveError") bindingTopOdds.ivNoSignalGameDetails.show()
    }

    fun showSingleGameData(data: GetSingleGameListener.SingleGameViewData) {
        // A successful update clears any no-signal icon left by showGameLiveNoSignal.
        bindingTopOdds.ivNoSignalGameDetails.hide()

        // A null flag leaves the view untouched, and an empty flag hides it. A non-empty flag sets
        // the text only while the view is gone, so a visible flag keeps its first text through
        // later updates.
        data.awayFlag?.let {
            bindingMain.tvAwayFlag.run {
                if (it.isEmpty()) goneIfShow()
                else if (isGone()) {
                    text = it
                    showIfGone()
                }
            }
        }
        data.homeFlag?.let {
            bindingMain.tvHomeFlag.run {
                if (it.isEmpty()) goneIfShow()
                else if (isGone()) {
                    text = it
                    showIfGone()
                }
            }
        }

        checkOddsSection()
        oddsSection!!.set(data.ss, data.aheadWinner, data.aheadHome, data.aheadAway)

        checkGameInfoBoard()
        gameInfoBoard!!.showSingleGameData(data)

        checkPlayByPlay()
        // Play-by-play is visible only for alliances that support it and only while the game is
        // PLAYING; every other case hides it.
        if (AllianceEnum.isHasPbp(allianceid) && data.ss == GameStatus.PLAYING.status) {
            playByPlay!!.show()
            playByPlay!!.showSingleGameData(data.pbp)
        } else {
            playByPlay!!.gone()
        }

        // Basic-player alliances override the step above. For example, for an alliance with both
        // flags and a playing game, play-by-play is shown and then hidden at once, while
        // llPlayersBasic appears.
        if (AllianceEnum.isUseBasicPlayer(allianceid)) {
            playByPlay!!.gone()
            if (data.ss == GameStatus.PLAYING.status) {
                bindingMain.llPlayersBasic.show()
                showBasicPlayer(data)
            } else {
                bindingMain.llPlayersBasic.gone()
            }
        } else {
            bindingMain.llPlayersBasic.gone()
        }

        checkTeamStat()
        // Team stats are drawn only when the update carries pb data; otherwise the section is
        // hidden.
        if (data.pb != null) {
            teamStat!!.showSingleGameData(data)
        } else {
            teamStat!!.hide()
        }
        // A rain delay marks play-by-play as raining and ends the team-stat loading state, even if
        // the sections above were hidden.
        if (data.isRainDelay) {
            playByPlay!!.setShowIsRaining()
            teamStat!!.hideLoading()
        }


        checkScoreBoard()
        // The scoreboard is refreshed last, after every other section has taken the same update.
        scoreboard!!.showSingleGameData(data)

    }

    private fun showBasicPlayer(data: GetSingleGameListener.SingleGameViewData) {
        var pitcher = data.pitcher
        var batter = data.batter
        // Mid-inning blanks both names and is checked before top-inning. In the top half the
        // values swap, so the away label shows the batter and the home label the pitcher.
        // Otherwise the away label shows the pitcher and the home label the batter.
        if (data.isMidInning) {
            pitcher = ""
            batter = ""
        } else if (data.isTopInning) {
            pitcher = data.batter
            batter = data.pitcher
        }
        bindingMain.tvAwayPlayer.text = pitcher
        bindingMain.tvHomePlayer.text = batter
    }
}
