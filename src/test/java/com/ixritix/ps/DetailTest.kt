package com.ixritix.ps

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.ixritix.ps.activity.GameDetailActivity
import com.ixritix.ps.activity.MyEasyWebViewActivity
import com.ixritix.ps.fragment.GameLiveBaseballFragment
import com.ixritix.ps.fragment.GameLiveBasketballFragment
import com.ixritix.ps.fragment.GameLiveSoccerFragment
import com.ixritix.ps.fragment.GamePlayersFragment
import com.ixritix.ps.fragment.LsFragment
import com.ixritix.ps.helper.AppPreferencesHelper
import com.ixritix.ps.listener.GetSingleGameListener
import com.ixritix.ps.viewmodel.LiveScoreViewModel
import org.greenrobot.eventbus.EventBus
import org.json.JSONArray
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import standin.AppRun
import java.net.URL
import java.net.URLEncoder
import java.util.Collections

@RunWith(RobolectricTestRunner::class)
class DetailTest {
    private var main: ActivityController<Activity>? = null
    private var detail: ActivityController<GameDetailActivity>? = null
    private val live: (List<String>) -> Boolean = { t -> t.none { it in listOf("完賽", "延期", "未開賽") } }

    @After
    fun tearDown() {
        detail?.run { if (!get().isDestroyed) pause().stop().destroy() }
        main?.run { if (!get().isDestroyed) pause().stop().destroy() }
        AppRun.server.clearFailures()
        AppRun.server.setElapsedSeconds(-1)
    }

    /** A tapped game opens its detail screen, whose tabs switch by tap and swipe; back returns to the list. */
    @Test
    fun tappedGameOpensDetailWithTabsAndBackReturnsToTheList() {
        val screen = openGame(3, row = shows("完賽"))
        val pager = screen.findViewById<ViewPager>(R.id.viewpager_game_detail)
        val tabs = listOf(R.id.detail_toolbar_live, R.id.detail_toolbar_data, R.id.detail_toolbar_players, R.id.detail_toolbar_team_record)
            .map { screen.findViewById<TextView>(it) }
        assertEquals(listOf("即時", "數據", "球員", "戰績"), tabs.filter { it.isShown }.map { it.text.toString() })
        assertEquals(0, pager.currentItem)

        tabs[3].performClick()
        AppRun.run(200)
        assertEquals(3, pager.currentItem)
        assertEquals(screen.getColor(R.color.orange), tabs[3].currentTextColor)
        pager.currentItem = 2
        AppRun.run(200)
        assertEquals(screen.getColor(R.color.orange), tabs[2].currentTextColor)
        assertEquals(screen.getColor(R.color.white), tabs[3].currentTextColor)

        AppRun.server.clearRequests()
        screen.findViewById<View>(R.id.rl_back).performClick()
        assertTrue(screen.isFinishing)
        detail!!.pause().stop().destroy()
        main!!.restart().start().resume()
        AppRun.until { logs().contains("onGameList" to "gameDetail_3") }
    }

    /**
     * For a live game of each sport, the league's live page shows the stand-in's score,
     * scoreboard, play-by-play and team stats (soccer's page has none), refreshed every second.
     */
    @Test
    fun liveTabOfEverySportRefreshesEverySecond() {
        for (aid in listOf(1, 3, 4, 91, 93)) {
            AppRun.server.setElapsedSeconds(0)
            val screen = openGame(aid, row = live)
            val oid = screen.intent.getStringExtra("official_id")!!
            AppRun.until { liveTexts().contains(serverGame(oid).getString("pbp")) }
            val before = serverGame(oid).getString("pbp")
            AppRun.server.clearRequests()
            AppRun.server.setElapsedSeconds(30)
            AppRun.run(3000)

            assertEquals(3.0, singleRequests().size.toDouble(), 1.0)
            val g = serverGame(oid)
            assertTrue(g.getString("pbp") != before)
            AppRun.until { liveTexts().contains(g.getString("pbp")) }
            val away = g.getString("aname")
            val texts = liveTexts()
            assertShows(texts, away, g.getString("hname"), g.getString("ascore"), g.getString("hscore"))
            when (aid) {
                1 -> {
                    val pb = g.getJSONObject("pb")
                    assertShows(texts, listOf(away) + (0 until g.getJSONArray("i").length()).map { g.getJSONArray("i").getJSONArray(it).getString(0) } +
                        listOf("r", "h", "e").map { g.getJSONArray(it).getString(0) })
                    assertShows(texts, "投手", pb.getJSONObject("pitcher").getString("name"))
                    assertShows(texts, pb.getJSONObject("batter").getString("name"), "本季")
                }
                4 -> assertShows(texts, listOf(away) + strings(g.getJSONArray("ascoreboard")))
                else -> {
                    assertShows(texts, listOf(away) + strings(g.getJSONArray("ascoreboard")) + g.getString("ascore"))
                    val ts = g.getJSONArray("ts").getJSONObject(1)
                    assertShows(texts, ts.getString("away"), ts.getString("title"), ts.getString("home"))
                }
            }
            closeGame()
        }
    }

    /** The pitcher-log link on the data tab opens its page in the app, whose back, forward and close work. */
    @Test
    fun dataTabLinkOpensTheWebPageWithWorkingControls() {
        val screen = openGame(1, row = shows("未開賽"))
        val oid = screen.intent.getStringExtra("official_id")
        val data = screen.mAdapter!!.getItem(1).requireView()
        var link: View? = null
        AppRun.until { link = shownView(data, R.id.tv_away_pitcher_game_logs); link != null }
        link!!.performClick()
        val web = Robolectric.buildActivity(MyEasyWebViewActivity::class.java, shadowOf(screen).nextStartedActivity).setup()
        val view = web.get().findViewById<WebView>(R.id.webview_game_logs)
        val page = "https://www.gamesite.example/games_data.php?action=appStartPitcherInfo&officialId=$oid#pitcher_away"
        assertEquals(page, view.url)

        // A link tapped inside the page opens in the same view (the shadow WebView keeps no history of its own).
        shadowOf(view).pushEntryToHistory(page)
        shadowOf(view).webViewClient.shouldOverrideUrlLoading(view, "https://www.gamesite.example/next")
        shadowOf(view).pushEntryToHistory(view.url)
        // The screen keeps working after the app went to the background and came back.
        web.pause().stop().restart().start().resume()
        web.get().findViewById<View>(R.id.game_logs_last_page).performClick()
        assertEquals(page, view.url)
        web.get().findViewById<View>(R.id.game_logs_next_page).performClick()
        assertEquals("https://www.gamesite.example/next", view.url)
        web.get().findViewById<View>(R.id.game_logs_toolbar_goback).performClick()
        assertTrue(web.get().isFinishing)
        web.pause().stop().destroy()
    }

    /**
     * Live games and today's previews are polled every second, other games once; previews and
     * postponed games open on the data tab, the others on the live tab.
     */
    @Test
    fun pollingAndFirstTabFollowTheGameStatus() {
        fun case(pagesLater: Int, row: (List<String>) -> Boolean, pollsEverySecond: Boolean, firstTab: Int) {
            AppRun.server.clearRequests()
            val screen = openGame(1, pagesLater, row)
            AppRun.run(3000)
            val requests = singleRequests().size
            assertTrue("$requests", if (pollsEverySecond) requests >= 3 else requests == 1)
            assertEquals(firstTab, screen.findViewById<ViewPager>(R.id.viewpager_game_detail).currentItem)
            closeGame()
        }
        case(0, live, true, 0)
        case(0, shows("未開賽"), true, 1)
        case(0, shows("完賽"), false, 0)
        case(0, shows("延期"), false, 1)
        case(1, shows("未開賽"), false, 1)
    }

    /** Baseball gets its own live page and no players tab, NBA the basketball page with players, soccer its own, the others the basketball page. */
    @Test
    fun eachLeagueGetsItsLivePageAndTabs() {
        val want = mapOf(1 to (GameLiveBaseballFragment::class to 3), 3 to (GameLiveBasketballFragment::class to 4),
            4 to (GameLiveSoccerFragment::class to 3), 91 to (GameLiveBasketballFragment::class to 3), 93 to (GameLiveBasketballFragment::class to 3))
        for ((aid, page) in want) {
            val screen = openGame(aid) { true }
            assertEquals(page.first, liveFragment()::class)
            assertEquals(page.second, screen.mAdapter!!.count)
            assertEquals(page.second == 4, (0 until page.second).any { screen.mAdapter!!.getItem(it) is GamePlayersFragment })
            closeGame()
        }
    }

    /** A failed live request shows the no-signal icon; the next answer hides it again. */
    @Test
    fun failedLiveRequestShowsNoSignalUntilTheNextAnswer() {
        openGame(3, row = live)
        val icon = liveFragment().requireView().findViewById<View>(R.id.ivNoSignalGameDetails)
        AppRun.run(1500)
        assertFalse(icon.isShown)
        AppRun.server.failPath("/games.php")
        AppRun.until { icon.isShown }
        AppRun.server.clearFailures()
        AppRun.until { !icon.isShown }
    }

    /** The live page uses its screen's view model: results keep coming after the screen is recreated, and end with it. */
    @Test
    fun liveResultsOutliveARecreatedScreenAndEndWithIt() {
        AppRun.server.setElapsedSeconds(0)
        val oid = openGame(1, row = live).intent.getStringExtra("official_id")!!
        AppRun.until { liveTexts().contains(serverGame(oid).getString("pbp")) }
        val model = ViewModelProvider(detail!!.get())[LiveScoreViewModel::class.java]
        detail!!.recreate()
        AppRun.server.setElapsedSeconds(30)
        AppRun.until { liveTexts().contains(serverGame(oid).getString("pbp")) }
        assertTrue(model === ViewModelProvider(detail!!.get())[LiveScoreViewModel::class.java])
        detail!!.get().finish()
        detail!!.pause().stop().destroy()
        assertFalse(EventBus.getDefault().isRegistered(model))
    }

    /** Baseball scoreboard: innings (the last nine in extra innings, X for an unplayed last half), R/H/E, bases and the count. */
    @Test
    fun baseballScoreboardShowsInningsRheBasesAndCount() {
        openGame(1, row = shows("完賽"))
        AppRun.run(1000)
        val page = liveFragment() as GameLiveBaseballFragment
        answer(1, """{"ss":2,"ascore":2,"hscore":3,"inning":9,"isTopInning":false,"r":[2,3],"h":[6,8],"e":[1,0],
            "i":[[0,1],[0,0],[1,0],[0,1],[0,0],[1,0],[0,1],[0,0],[0,0]]}""")
        assertEquals(listOf("1", "2", "3", "4", "5", "6", "7", "8", "9", "R", "H", "E", "麋鹿", "0", "0", "1", "0", "0", "1", "0", "0", "0", "2", "6", "1",
            "公羊", "1", "0", "0", "1", "0", "0", "1", "0", "X", "3", "8", "0"), AppRun.texts(page.bindingScoreboard.root))
        answer(1, """{"ss":0,"ascore":5,"hscore":6,"inning":12,"inningString":"十二局下","isTopInning":false,
            "s":1,"b":3,"o":2,"rs":5,"r":[5,6],"h":[9,10],"e":[1,0],"i":[[1,0],[0,2],[0,0],[1,0],[0,1],[2,0],[0,0],[0,1],[0,1],[0,0],[1,0],[0,1]]}""")
        assertEquals(listOf("4", "5", "6", "7", "8", "9", "10", "11", "12", "R", "H", "E", "麋鹿", "1", "0", "2", "0", "0", "0", "0", "1", "0", "5", "9", "1",
            "公羊", "0", "1", "0", "0", "1", "1", "0", "0", "1", "6", "10", "0"), AppRun.texts(page.bindingScoreboard.root))
        page.bindingMain.run {
            assertEquals("十二局下", tvGameStatus.text.toString())
            // Runners on first and third; one strike, three balls, two outs.
            assertEquals(R.drawable.field13, shadowOf(ivField.drawable).createdFromResId)
            val on = R.drawable.page_ball
            val off = R.drawable.page_ballblank
            assertEquals(listOf(on, off, on, on, on, on, on),
                listOf(imageStrikeOne, imageStrikeTwo, imageBallOne, imageBallTwo, imageBallThree, imageOutOne, imageOutTwo).map { shadowOf(it.drawable).createdFromResId })
        }
    }

    /** Period scoreboards: basketball, hockey and the basic one (NFL) slide their columns into overtime. */
    @Test
    fun periodScoreboardsMoveIntoOvertime() {
        val answers = mapOf(
            3 to """"period_number":6,"ascore":120,"hscore":118,"ascoreboard":[30,25,22,28,10,5],"hscoreboard":[28,27,25,25,10,3]""",
            91 to """"period_number":5,"ascore":3,"hscore":2,"ascoreboard":[1,0,1,0,1],"hscoreboard":[0,1,1,0,0],"goalsAway":3,"goalsHome":2""",
            93 to """"period_number":5,"ascore":20,"hscore":17,"ascoreboard":[7,3,7,0,3],"hscoreboard":[0,10,7,0,0]""")
        val want = mapOf(
            3 to listOf("1", "2", "3", "4", "OT", "2OT", "總分", "客", "30", "25", "22", "28", "10", "5", "120", "主", "28", "27", "25", "25", "10", "3", "118",
                "兩隊總分", "238", "分差", "客贏", "2"),
            // The shoot-out column adds the goals.
            91 to listOf("1", "2", "3", "OT", "SO", "總分", "客", "1", "0", "1", "0", "1(3)", "3", "主", "0", "1", "1", "0", "0(2)", "2"),
            // The basic board has no sum and difference rows.
            93 to listOf("1", "2", "3", "4", "OT", "總分", "客", "7", "3", "7", "0", "3", "20", "主", "0", "10", "7", "0", "0", "17"))
        for ((aid, overtime) in answers) {
            openGame(aid, -1, shows("完賽"))
            AppRun.run(1000)
            val board = (liveFragment() as GameLiveBasketballFragment).bindingScoreboard.root
            answer(aid, """{"ss":0,"aname":"客","hname":"主",$overtime}""")
            assertEquals(want.getValue(aid), AppRun.texts(board))
            closeGame()
        }
    }

    // ---- helpers ----

    /** Hands the live page one answer for the game, as the single-game request delivers it. */
    private fun answer(aid: Int, json: String) {
        GetSingleGameListener(aid).onComplete(json)
        AppRun.run(100)
    }

    /**
     * Starts the app on league aid's game list (pagesLater pages after today), taps the first row
     * whose texts match, as a user would, and opens the detail screen that the tap starts.
     */
    private fun openGame(aid: Int, pagesLater: Int = 0, row: (List<String>) -> Boolean): GameDetailActivity {
        AppPreferencesHelper.saveLastAllianceidClicked(aid)
        AppPreferencesHelper.setLastSelectDateMillisecond(System.currentTimeMillis())
        val m = AppRun.launch().also { main = it }
        val pager = m.get().findViewById<ViewPager>(R.id.viewpager_game_list)
        pager.currentItem += pagesLater
        var tapped: View? = null
        AppRun.until {
            val ls = (pager.adapter as FragmentStatePagerAdapter).getItem(pager.currentItem) as LsFragment
            val list = ls.view?.findViewById<RecyclerView>(R.id.ls_recycler_view)
            tapped = list?.let { l -> (0 until l.childCount).map { l.getChildAt(it) }.firstOrNull { row(AppRun.texts(it)) } }
            tapped != null
        }
        tapped!!.performClick()
        val intent = shadowOf(m.get()).nextStartedActivity
        m.pause().stop()
        detail = Robolectric.buildActivity(GameDetailActivity::class.java, intent).setup()
        return detail!!.get()
    }

    /** Closes the detail screen and the app under it. */
    private fun closeGame() {
        detail!!.get().finish()
        detail!!.pause().stop().destroy()
        main!!.destroy()
    }

    private fun shows(label: String): (List<String>) -> Boolean = { it.contains(label) }

    private fun liveFragment(): Fragment = detail!!.get().mAdapter!!.getItem(0)

    /** The texts on show in the live page. */
    private fun liveTexts() = AppRun.texts(liveFragment().requireView())

    /** The view with this id that is on show under root, or null. */
    private fun shownView(root: View, id: Int): View? = when {
        root.id == id && root.isShown -> root
        root is ViewGroup -> (0 until root.childCount).firstNotNullOfOrNull { shownView(root.getChildAt(it), id) }
        else -> null
    }

    private fun assertShows(texts: List<String>, vararg seq: String) = assertShows(texts, seq.toList())

    private fun assertShows(texts: List<String>, seq: List<String>) =
        assertTrue("$seq in $texts", Collections.indexOfSubList(texts, seq) >= 0)

    private fun strings(a: JSONArray) = (0 until a.length()).map { a.getString(it) }

    /** The single-game requests the stand-in got, once those already sent have arrived. */
    private fun singleRequests() = Thread.sleep(300).let { AppRun.server.requests() }.filter { it.path == "/games.php" && it.param("t") == "single" }

    private fun logs() = AppRun.server.requests().filter { it.path.startsWith("/log/set") }.map { it.param("action") to it.param("remark") }

    /** What the stand-in answers for the game right now. */
    private fun serverGame(oid: String) =
        JSONObject(URL(AppRun.server.baseUrl() + "/games.php?t=single&tsAdv=1&oid=" + URLEncoder.encode(oid, "UTF-8")).readText())
}
