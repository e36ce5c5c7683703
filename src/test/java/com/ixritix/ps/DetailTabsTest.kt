/*
 * Robolectric UI tests drive a game's detail screen through its data, players and records tabs.
 * Each test opens a league's game by launching the app and tapping today's list row, then checks
 * the tab views against the requests that AppRun's server recorded. Helpers collect rows by
 * walking the shown children of each tab's RecyclerView or table columns. stand() fetches the
 * server's own JSON under the app's session cookie, so screen texts can be compared with that same
 * answer. Any failPath must be undone with clearFailures, and tearDown also clears both failures
 * and the request log so counts never carry into the next test.
 */
package com.ixritix.ps

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.ScrollView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.google.gson.Gson
import com.google.gson.JsonParser
import com.ixritix.ps.Gson.GsonPreviewPlayers
import com.ixritix.ps.activity.GameDetailActivity
import com.ixritix.ps.activity.MyEasyWebViewActivity
import com.ixritix.ps.dataClass.PreviewPlayers
import com.ixritix.ps.fragment.GamePlayersFragment
import com.ixritix.ps.fragment.GamePreviewDataFragment
import com.ixritix.ps.fragment.GameTeamRecordFragment
import com.ixritix.ps.helper.AppPreferencesHelper
import com.ixritix.ps.other.ResourceUtils
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.util.ReflectionHelpers
import standin.AppRun
import java.net.URL

@RunWith(RobolectricTestRunner::class)
class DetailTabsTest {
    /**
     * The exact text every failure panel is compared against, line break included; the data,
     * players and records tabs all use it.
     */
    private val retryLater = "載入失敗\n請檢查網路或稍後再試"

    @After
    fun tearDown() {
        // A path failed by failPath would keep failing in the next test, and leftover requests
        // would inflate the requests() counts and single() checks.
        AppRun.server.clearFailures()
        AppRun.server.clearRequests()
    }

    // ---- data tab ----

    /** The data tab of an NBA game shows its odds and stats sections; the vs and season links lead to the records tab. */
    @Test
    fun dataTabShowsOddsAndStatsAndLinksToRecords() {
        // League aid 3 is the NBA game whose official id carries PUM@BIS; openGame finds the row
        // by these two names.
        val d = openGame(3, "美洲獅", "野牛")
        val rows = dataRows(d)
        // Filtering to the three section headers checks only their order and ignores the stat rows
        // between them.
        assertEquals(listOf("國際盤", "運彩盤", "數據"), rows.map { title(it) }.filter { it in listOf("國際盤", "運彩盤", "數據") })
        assertTrue(rows.any { title(it) == "近十場過盤率" } && rows.any { title(it) == "大分過盤率" } && rows.any { title(it) == "勝率" })
        // The scope is one pipe-joined parameter, and single() also proves there was exactly one
        // data request after openGame cleared the log.
        assertEquals("iahead|ahead|ibig|big|stats|adv", requests("/api/app/livescore/getPreviewGameRecord").single().param("scope"))
        // the recent-form row is plain text, not a team-hitting link
        assertFalse(rows.first { title(it) == "近況" }.findViewById<View>(R.id.item_away).hasOnClickListeners())

        // Page 3 of the four-page NBA pager is the records tab, and the head-to-head link should
        // leave it on the vs table.
        rows.first { title(it) == "對戰過盤" }.findViewById<View>(R.id.item_away).performClick()
        AppRun.run(500)
        assertTrue(pager(d).currentItem == 3 && tab<GameTeamRecordFragment>(d).findViewById<TextView>(R.id.tv_table_title).text == "兩隊對戰紀錄")

        // The season-record row is tapped from the data tab, so the test returns there and reuses
        // the row views it captured earlier.
        d.findViewById<View>(R.id.detail_toolbar_data).performClick()
        rows.first { title(it) == "本季戰績" }.findViewById<View>(R.id.item_away).performClick()
        AppRun.until { recordRows(d).isNotEmpty() }
        assertEquals(3, pager(d).currentItem)
        // The team code comes from the official id: in 3_<date>_PUM@BIS the away side is PUM.
        assertEquals("PUM", requests("/livescore/getTeamRecord").single().param("team"))
        assertTrue(recordRows(d).all { "美洲獅" in it })
    }

    /** Baseball asks for its two extra scopes and gets the pitcher block, whose toggle shows and hides the other pitcher rows; the links open the web pages. */
    @Test
    fun baseballDataTabHasThePitcherBlockAndWebLinks() {
        val d = openGame(1, "巨蟒", "夜梟")
        // Baseball adds teamHitting and lineup to the same scope list that NBA sends.
        assertEquals("iahead|ahead|ibig|big|stats|adv|teamHitting|lineup", requests("/api/app/livescore/getPreviewGameRecord").single().param("scope"))
        val data = tab<GamePreviewDataFragment>(d)
        assertTrue(data.findViewById<View>(R.id.ll_pitchers_name).isShown)
        // Only rows whose pitcher data block is shown count, and they are read by their block
        // titles.
        fun pitcherTitles() = dataRows(d).filter { it.findViewById<View>(R.id.ll_pitchers_data).isShown }
            .map { it.findViewById<TextView>(R.id.tv_pitchers_data_title).text.toString() }
        assertEquals(listOf("本季"), pitcherTitles())

        // The toggle is reached through whichever row currently shows the expand block.
        val toggle = dataRows(d).first { it.findViewById<View>(R.id.ll_expand_pitcher_data).isShown }.findViewById<View>(R.id.rl_expand_pitcher_data)
        toggle.performClick()
        AppRun.run(300)
        assertEquals(listOf("本季", "近三場"), pitcherTitles())
        toggle.performClick()
        // The close gets 1800 ms of app time against 300 for the open before the rows are read
        // again.
        AppRun.run(1800)
        assertEquals(listOf("本季"), pitcherTitles())
        // Each toggle logs one onGameStatisticsTab event, and the remarks must arrive in tap
        // order: open, then close.
        assertEquals(listOf("click_pitcherStatistics_open", "click_pitcherStatistics_close"),
            requests("/log/set").filter { it.param("action") == "onGameStatisticsTab" }.map { it.param("remark") })

        dataRows(d).first { it.findViewById<View>(R.id.rl_pitcher_game_logs).isShown }.findViewById<View>(R.id.tv_home_pitcher_game_logs).performClick()
        // nextStartedActivity takes the intent off Robolectric's queue, so the second call below
        // sees the team-hitting page and not this one.
        var web = shadowOf(d).nextStartedActivity
        assertEquals(MyEasyWebViewActivity::class.java.name, web.component!!.className)
        assertEquals("home", web.getStringExtra("side"))
        // The home link carries the official id built from aid 1, the eight-digit date and
        // BOA@OWL, plus the pitcher_home anchor.
        assertTrue(web.getStringExtra("urlHome")!!.endsWith("/games_data.php?action=appStartPitcherInfo&officialId=1_${today()}_BOA@OWL#pitcher_home"))
        dataRows(d).first { title(it) == "團隊打擊" }.findViewById<View>(R.id.item_away).performClick()
        web = shadowOf(d).nextStartedActivity
        assertTrue(web.getStringExtra("side") == "away" && "action=appTeamHitting" in web.getStringExtra("urlAway")!!)
        // a lineup not announced yet is no link
        assertFalse(dataRows(d).first { title(it) == "先發打線" }.findViewById<View>(R.id.item_away).hasOnClickListeners())
        // no players tab for baseball
        assertFalse(d.findViewById<View>(R.id.detail_toolbar_players).isShown)
        // Without the players tab the pager has three pages instead of NBA's four.
        assertEquals(3, pager(d).adapter!!.count)
    }

    /** Pass rates and win rates light up the side with the larger last number; other rows show both sides alike. */
    @Test
    fun betterValueIsHighlighted() {
        val d = openGame(3, "美洲獅", "野牛")
        val good = ResourceUtils.getColor(R.color.preview_data_stat_good)
        val general = ResourceUtils.getColor(R.color.preview_data_stat_general)
        val compared = dataRows(d).filter { title(it) in listOf("過盤率", "近十場過盤率", "大分過盤率", "近十場大分率", "勝率") }
        // The five titles must each be present at least once.
        assertTrue(compared.size >= 5)
        for (row in compared) {
            val away = row.findViewById<TextView>(R.id.item_away)
            val home = row.findViewById<TextView>(R.id.item_home)
            val a = last(away.text.toString())
            val h = last(home.text.toString())
            // A tie leaves both sides in the general colour; the message names the row and both
            // numbers so a failure shows which row broke.
            assertEquals("${title(row)} $a:$h", if (a > h) good else general, away.currentTextColor)
            assertEquals("${title(row)} $a:$h", if (h > a) good else general, home.currentTextColor)
        }
        // The averages row's title begins with this text and a line break; both sides must show
        // the good colour whatever their values.
        val plain = dataRows(d).first { title(it).startsWith("近十場\n平均") }
        assertEquals(good, plain.findViewById<TextView>(R.id.item_away).currentTextColor)
        assertEquals(good, plain.findViewById<TextView>(R.id.item_home).currentTextColor)
    }

    /** A failing server gets three tries, then the failure panel; its web link opens the site and retry loads the tab. */
    @Test
    fun dataTabTriesThreeTimesThenOffersRetry() {
        // The path fails before the game opens, so even the first attempt fails; waitForData is
        // off because no rows will ever appear.
        AppRun.server.failPath("/api/app/livescore/getPreviewGameRecord")
        val d = openGame(3, "美洲獅", "野牛", waitForData = false)
        val panel = tab<GamePreviewDataFragment>(d).findViewById<View>(R.id.include_rl_not_available)
        AppRun.until { panel.isShown }
        // An extra second of app time would let a late fourth attempt show up, so a count of three
        // means the tries stop there.
        AppRun.run(1000)
        assertEquals(3, requests("/api/app/livescore/getPreviewGameRecord").size)
        assertEquals(retryLater, panel.findViewById<TextView>(R.id.tv_not_available).text.toString())

        panel.findViewById<View>(R.id.tv_go_web).performClick()
        // The site link is started from the application context, so the intent is read from the
        // application's shadow, not the activity's.
        val web = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, web.action)
        assertEquals("https://www.scoreboard.example/livescore.php?aid=3", web.dataString)

        // Without clearing the failure first, the retry would fail again and leave the panel up.
        AppRun.server.clearFailures()
        panel.findViewById<View>(R.id.tv_retry).performClick()
        AppRun.until { dataRows(d).isNotEmpty() }
        assertFalse(panel.isShown)
        AppRun.run(2000)
        // The refresh click log goes out after the reload, so the test gives it 2000 ms; its
        // remark must end with today's official id.
        assertTrue(requests("/log/set").any { it.param("remark") == "loadFail_status_click_refresh_3_3_${today()}_PUM@BIS" })
    }

    // ---- players tab ----

    /** The NBA players tab shows both sides' injuries with the update time and the projected lineup with average scores. */
    @Test
    fun playersTabShowsInjuriesAndLineup() {
        val d = openGame(3, "美洲獅", "野牛")
        d.findViewById<View>(R.id.detail_toolbar_players).performClick()
        AppRun.until { playerRows(d).size > 8 }
        // The expected data comes from the same server path the app uses, with @ written as %40.
        val expected = stand("/livescore/getPreviewPlayers?officialId=3_${today()}_PUM%40BIS").asJsonObject
        val rows = playerRows(d).map { AppRun.texts(it) }
        // Row 0 is skipped; row 1 is the injuries header and row 2 the update time with its
        // suffix.
        assertEquals(listOf("傷兵名單"), rows[1])
        assertEquals(listOf(expected["updatedAt"].asString + " 最後更新"), rows[2])
        val injury = expected.getAsJsonArray("injuries")[0].asJsonObject
        // The row is found by the first injury's away name, then both sides' name, English name
        // and "reason resume" text must sit in that same row.
        val shown = rows.first { injury["away"].asJsonObject["cht"].asString in it }
        for (side in listOf("away", "home")) {
            val p = injury[side].asJsonObject
            assertTrue(shown.containsAll(listOf(p["cht"].asString, p["en"].asString, p["reason"].asString + " " + p["resume"].asString)))
        }
        // The lineup rows follow their header; in each row's texts, index 1 is the away name and
        // index 5 the home name.
        val lineupAt = rows.indexOf(listOf("預定先發 / 平均得分"))
        val lineup = expected.getAsJsonArray("lineup").map { it.asJsonObject }
        assertEquals(lineup.map { listOf(it["away"].asJsonObject["cht"].asString, it["home"].asJsonObject["cht"].asString) },
            rows.subList(lineupAt + 1, lineupAt + 1 + lineup.size).map { listOf(it[1], it[5]) })
        // The score appears as Float.toString gives it; for example, 9.5 shows as "9.5".
        assertTrue(rows[lineupAt + 1].contains(lineup[0]["away"].asJsonObject["score"].asFloat.toString()))
    }

    /** Sides with fewer injured or lined-up players leave the later rows of their column blank instead of failing the tab. */
    @Test
    fun playersRowsKeepTheirPlaceWhenOneSideHasFewer() {
        // One player's JSON with every field filled, reused for each name.
        fun p(cht: String) = """{"cht":"$cht","en":"E","pos":"G","reason":"腳踝","resume":"未定","score":9.5,"isScoreHigh":true}"""
        // The second injury has no home player and the second lineup no away player, which are the
        // gaps under test.
        val gson = Gson().fromJson("""{"updatedAt":"12-16 10:00","injuries":[{"away":${p("甲")},"home":${p("乙")}},{"away":${p("丙")}}],
            "lineup":[{"away":${p("丁")},"home":${p("戊")}},{"home":${p("己")}}]}""", GsonPreviewPlayers::class.java)
        // PreviewPlayers flattens the reply into rows tagged with a sectionKey, pairing the away
        // and home players of each entry.
        val rows = PreviewPlayers(3, gson).list
        assertEquals(listOf("甲" to "乙", "丙" to ""), rows.filter { it.sectionKey == "injuries" }.map { it.chtAway to it.chtHome })
        // A missing home player leaves an empty reason and resume, so joining them with a space
        // gives exactly " ".
        assertEquals(" ", rows.last { it.sectionKey == "injuries" }.run { "$reasonHome $resumeHome" })
        assertEquals(listOf("丁" to "戊", "" to "己"), rows.filter { it.sectionKey == "lineup" }.map { it.chtAway to it.chtHome })
        // A missing lineup player's score reads as 0f rather than failing the row.
        assertEquals(0f, rows.last { it.sectionKey == "lineup" }.scoreAway)
    }

    /** Only NBA and CBA have the players tab; CBA lists injuries without a lineup. */
    @Test
    fun playersTabOnlyForTheLeaguesThatHaveIt() {
        val d = openGame(94, "江牛", "翡翠虎")
        d.findViewById<View>(R.id.detail_toolbar_players).performClick()
        AppRun.until { playerRows(d).isNotEmpty() }
        // Rows with a single text are section titles.
        val titles = playerRows(d).map { AppRun.texts(it) }.filter { it.size == 1 }.flatten()
        assertTrue("傷兵名單" in titles)
        assertFalse("預定先發 / 平均得分" in titles)
        // CBA keeps the players tab, so its pager has four pages like NBA's.
        assertEquals(4, pager(d).adapter!!.count)
        // The first detail screen is finished before a second game is opened.
        d.finish()

        val mlb = openGame(1, "巨蟒", "夜梟")
        assertFalse(mlb.findViewById<View>(R.id.detail_toolbar_players).isShown)
        // For baseball the players fragment is never created at all, not merely hidden.
        assertTrue(mlb.supportFragmentManager.fragments.none { it is GamePlayersFragment })
    }

    /** A failing players request shows the failure panel, and retry loads the tab. */
    @Test
    fun playersFailureShowsPanelAndRetryWorks() {
        // Only the players path fails, so openGame's wait for data rows still ends.
        AppRun.server.failPath("/livescore/getPreviewPlayers")
        val d = openGame(3, "美洲獅", "野牛")
        d.findViewById<View>(R.id.detail_toolbar_players).performClick()
        val panel = tab<GamePlayersFragment>(d).findViewById<View>(R.id.include_rl_not_available)
        AppRun.until { panel.isShown }
        assertEquals(retryLater, panel.findViewById<TextView>(R.id.tv_not_available).text.toString())

        AppRun.server.clearFailures()
        panel.findViewById<View>(R.id.tv_retry).performClick()
        AppRun.until { playerRows(d).isNotEmpty() }
        assertFalse(panel.isShown)
    }

    /** A token error on the players request (retried from the failure panel) renews the session and ends in the players, without a crash. */
    @Test
    fun playersTabSurvivesATokenError() {
        AppRun.server.failPath("/livescore/getPreviewPlayers")
        val d = openGame(3, "美洲獅", "野牛")
        d.findViewById<View>(R.id.detail_toolbar_players).performClick()
        val panel = tab<GamePlayersFragment>(d).findViewById<View>(R.id.include_rl_not_available)
        AppRun.until { panel.isShown }
        AppRun.server.clearFailures()
        AppRun.server.expireSessions()
        panel.findViewById<View>(R.id.tv_retry).performClick()
        // the retry meets the token error, the session is renewed and the request sent again
        AppRun.until { requests("/livescore/getPreviewPlayers").size == 3 }
        AppRun.run(500)
        // If the resend's reply has not filled the rows by now, one more tap on retry is allowed
        // before the final wait.
        if (playerRows(d).isEmpty()) panel.findViewById<View>(R.id.tv_retry).performClick()
        AppRun.until { playerRows(d).isNotEmpty() }
        assertFalse(panel.isShown)
    }

    // ---- records tab ----

    /** The records tab shows the head-to-head table with its summary, then each team's history 30 rows a page until the end. */
    @Test
    fun recordsTabShowsHeadToHeadAndTeamHistory() {
        val d = openGame(3, "美洲獅", "野牛")
        d.findViewById<View>(R.id.detail_toolbar_team_record).performClick()
        AppRun.until { recordRows(d).isNotEmpty() }
        val vs = stand("/api/app/livescore/vsRecord/v2?officialId=3_${today()}_PUM%40BIS").asJsonObject
        val meetings = vs.getAsJsonArray("list").map { it.asJsonObject }
        val rows = recordRows(d)
        // The last two fixed rows are the summary title and the names row; every row before them
        // is a meeting, whose first text is its game time, in the server's order.
        assertEquals(meetings.map { it["game_time"].asString }, rows.dropLast(2).map { it.first() })
        assertEquals(listOf("過盤統計"), rows[rows.size - 2])
        // the summary row: each side's covers and the over/under share
        val s = vs.getAsJsonObject("summary")
        assertEquals(listOf("美洲獅", "野牛"), rows.last())
        // The summary cells go in this order: iahead away and home, ibig name over value, then
        // ahead away and home, big name over value.
        assertEquals(listOf(s["iahead"].asJsonObject["away"].asString, s["iahead"].asJsonObject["home"].asString,
            s["ibig"].asJsonObject["name"].asString + "\n" + s["ibig"].asJsonObject["value"].asString,
            s["ahead"].asJsonObject["away"].asString, s["ahead"].asJsonObject["home"].asString,
            s["big"].asJsonObject["name"].asString + "\n" + s["big"].asJsonObject["value"].asString), recordCells(d).last())

        val rec = tab<GameTeamRecordFragment>(d)
        rec.findViewById<View>(R.id.rl_toolbar_away).performClick()
        // A team's history arrives 30 rows to a page.
        AppRun.until { recordRows(d).size == 30 }
        val more = rec.findViewById<View>(R.id.llGetMore)
        more.performClick()
        AppRun.until { recordRows(d).size > 30 }
        // With dataPerPage 1000 the whole history comes in one page, which gives the full row
        // count to compare with.
        val all = stand("/livescore/getTeamRecord/?allianceid=3&team=PUM&dataPerPage=1000&page=1").asJsonArray
        assertEquals(all.size(), recordRows(d).size)
        more.performClick()
        // Once a page comes back past the end, the more button's label changes; the tap after that
        // must send nothing.
        AppRun.until { rec.findViewById<TextView>(R.id.tvGetMore).text == "沒有更多紀錄" }
        more.performClick()
        AppRun.run(1000)
        // Exactly pages 1, 2 and 3 were asked for at 30 a page; the last tap added no request, and
        // the row count is still the full history.
        assertEquals(listOf("1", "2", "3"), requests("/livescore/getTeamRecord").filter { it.param("dataPerPage") == "30" }.map { it.param("page") })
        assertEquals(all.size(), recordRows(d).size)

        // the go-to-top button: it appears once the table header has scrolled up to the tabs
        val sv = rec.findViewById<ScrollView>(R.id.sv_main)
        val fab = rec.findViewById<View>(R.id.btnFloatingAction)
        // The view scrolls in 300-pixel steps to 3000, with a frame after each step so the
        // listeners see every position.
        for (y in 0..3000 step 300) {
            sv.scrollTo(0, y)
            frame(sv)
        }
        assertTrue(fab.isShown)
        fab.performClick()
        // Forty 20 ms frames give the scroll back to the top time to finish.
        repeat(40) { frame(sv) }
        assertEquals(0, sv.scrollY)
    }

    /** The filters pick the rows: same-side meetings without the summary, and a team's away or home games. */
    @Test
    fun recordFiltersSwitchRows() {
        val d = openGame(3, "美洲獅", "野牛")
        d.findViewById<View>(R.id.detail_toolbar_team_record).performClick()
        AppRun.until { recordRows(d).isNotEmpty() }
        val rec = tab<GameTeamRecordFragment>(d)
        // dropLast(2) removes the summary title and names rows, leaving only the meetings.
        val all = recordRows(d).dropLast(2)
        rec.findViewById<View>(R.id.tv_filter_vs_same_side).performClick()
        val same = recordRows(d)
        // Fixed-column texts 1 and 3 are the away and home teams, so same-side means PUM away and
        // BIS home.
        assertEquals(all.filter { it[1] == "美洲獅" && it[3] == "野牛" }, same)
        assertTrue(same.isNotEmpty() && same.size < all.size)
        rec.findViewById<View>(R.id.tv_filter_vs_all).performClick()
        // Going back to all restores the meetings plus the two summary rows.
        assertEquals(all.size + 2, recordRows(d).size)

        rec.findViewById<View>(R.id.rl_toolbar_home).performClick()
        AppRun.until { recordRows(d).isNotEmpty() }
        // The vs filter row is hidden while a team's history is shown.
        assertFalse(rec.findViewById<View>(R.id.rl_filter_vs).isShown)
        val history = recordRows(d)
        rec.findViewById<View>(R.id.tv_filter_team_home_as_away).performClick()
        // These filters keep the home team's games as the away side, then as the home side.
        assertEquals(history.filter { it[1] == "野牛" }, recordRows(d))
        rec.findViewById<View>(R.id.tv_filter_team_home_as_home).performClick()
        assertEquals(history.filter { it[3] == "野牛" }, recordRows(d))
        assertTrue(recordRows(d).isNotEmpty())
    }

    /** A team tab chosen before the other team's reply arrives shows only its own games. */
    @Test
    fun switchingTeamsBeforeTheReplyKeepsTheirRowsApart() {
        val d = openGame(3, "美洲獅", "野牛")
        d.findViewById<View>(R.id.detail_toolbar_team_record).performClick()
        AppRun.until { recordRows(d).isNotEmpty() }
        val rec = tab<GameTeamRecordFragment>(d)
        rec.findViewById<View>(R.id.rl_toolbar_away).performClick()
        // Home is tapped before the away reply can arrive, so two history requests are in flight
        // together.
        rec.findViewById<View>(R.id.rl_toolbar_home).performClick()
        AppRun.until { requests("/livescore/getTeamRecord").size == 2 && recordRows(d).size == 30 }
        // Another 500 ms lets a late away reply land; the rows must still all belong to the home
        // team.
        AppRun.run(500)
        assertTrue(recordRows(d).size == 30 && recordRows(d).all { "野牛" in it })
        rec.findViewById<View>(R.id.rl_toolbar_away).performClick()
        AppRun.until { recordRows(d).size == 30 && recordRows(d).all { "美洲獅" in it } }
    }

    /** A failing history request shows the failure panel with the team page link, and retry loads the rows; CBA sends its team name encoded. */
    @Test
    fun recordsFailureShowsPanelAndRetryWorks() {
        AppRun.server.failPath("/livescore/getTeamRecord")
        // CBA (aid 94) is used so that its team name goes out encoded.
        val d = openGame(94, "江牛", "翡翠虎")
        d.findViewById<View>(R.id.detail_toolbar_team_record).performClick()
        val rec = tab<GameTeamRecordFragment>(d)
        rec.findViewById<View>(R.id.rl_toolbar_away).performClick()
        val panel = rec.findViewById<View>(R.id.include_rl_not_available)
        AppRun.until { panel.isShown }
        assertEquals(retryLater, panel.findViewById<TextView>(R.id.tv_not_available).text.toString())
        panel.findViewById<View>(R.id.tv_go_web).performClick()
        // The records panel links to the league's team page, keyed by aid.
        assertEquals("https://www.gamesite.example/gamesData/teams?allianceid=94",
            shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity.dataString)

        AppRun.server.clearFailures()
        panel.findViewById<View>(R.id.tv_retry).performClick()
        AppRun.until { recordRows(d).isNotEmpty() }
        assertFalse(panel.isShown)
        assertTrue(recordRows(d).all { "江牛" in it })
        // The team parameter is form-encoded, so the space becomes +.
        assertEquals("River+Bulls", requests("/livescore/getTeamRecord").last().query.substringAfter("team=").substringBefore("&"))
    }

    // ---- helpers ----

    /** Launches the app on league aid, taps today's list row of [away] at [home] and opens the detail screen it starts. */
    private fun openGame(aid: Int, away: String, home: String, waitForData: Boolean = true): GameDetailActivity {
        // The saved league decides which game list the app opens on.
        AppPreferencesHelper.saveLastAllianceidClicked(aid)
        val main = AppRun.launch().get()
        var row: View? = null
        AppRun.until {
            // A row matches when its texts include both team names.
            row = listRows(main.window.decorView).firstOrNull { AppRun.texts(it).containsAll(listOf(away, home)) }
            row != null
        }
        // Clearing here means requests() in the tests only sees traffic from the tap on, which the
        // single() and count checks rely on.
        AppRun.server.clearRequests()
        row!!.performClick()
        // Robolectric does not start the next activity by itself, so the detail screen is built
        // from the intent the list screen started.
        val detail = Robolectric.buildActivity(GameDetailActivity::class.java, shadowOf(main).nextStartedActivity).setup().get()
        if (waitForData) AppRun.until { dataRows(detail).isNotEmpty() }
        return detail
    }

    private fun listRows(v: View): List<View> = when {
        // Only a shown, on-screen list counts, because pager pages for other dates hold a
        // RecyclerView with the same id.
        v is RecyclerView && v.id == R.id.ls_recycler_view && v.isShown && onScreen(v) -> (0 until v.childCount).map { v.getChildAt(it) }
        v is ViewGroup -> (0 until v.childCount).flatMap { listRows(v.getChildAt(it)) }
        else -> emptyList()
    }

    private fun onScreen(v: View): Boolean {
        val at = IntArray(2)
        v.getLocationOnScreen(at)
        // Only the horizontal position is checked: a page one width to the side starts at x equal
        // to the root width and is rejected.
        return at[0] >= 0 && at[0] < v.rootView.width
    }

    /**
     * The first fragment of the type is taken, and requireView throws if its view has not been
     * created yet.
     */
    private inline fun <reified F : Fragment> tab(d: GameDetailActivity): View =
        d.supportFragmentManager.fragments.first { it is F }.requireView()

    /** What a device's frame does for a scroll view (Robolectric draws none): it runs the scroll animation and tells the scroll listeners. */
    private fun frame(sv: ScrollView) {
        AppRun.run(20)
        sv.computeScroll()
        // The scroll-changed dispatch is not public, so it is called by reflection after
        // computeScroll moves the view.
        ReflectionHelpers.callInstanceMethod<Unit>(sv.viewTreeObserver, "dispatchOnScrollChanged")
    }

    private fun pager(d: GameDetailActivity) = d.findViewById<ViewPager>(R.id.viewpager_game_detail)

    /**
     * A hidden or null group gives an empty list, so a tab that is not on show counts as having no
     * rows.
     */
    private fun children(v: View?): List<View> = if (v is ViewGroup && v.isShown) (0 until v.childCount).map { v.getChildAt(it) } else emptyList()

    private fun dataRows(d: GameDetailActivity) = children(tab<GamePreviewDataFragment>(d).findViewById(R.id.recyclerView))

    private fun playerRows(d: GameDetailActivity) = children(tab<GamePlayersFragment>(d).findViewById(R.id.rv_players))

    /**
     * A hidden title reads as "", so rows without a shown title never match a title check.
     */
    private fun title(row: View) = row.findViewById<TextView>(R.id.item_title).let { if (it.isShown) it.text.toString() else "" }

    /** The texts of each row of the records table's fixed column: date, away, score, home, score (or the summary's two names). */
    private fun recordRows(d: GameDetailActivity) = children(tab<GameTeamRecordFragment>(d).findViewById(R.id.fixedColumn)).map { AppRun.texts(it) }

    /**
     * The rows of the scrollable part line up with the fixedColumn rows, so the last entry holds
     * the summary's cells.
     */
    private fun recordCells(d: GameDetailActivity) = children(tab<GameTeamRecordFragment>(d).findViewById(R.id.scrollablePart)).map { AppRun.texts(it) }

    /**
     * The trailing slash is trimmed so that /livescore/getTeamRecord/ and /livescore/getTeamRecord
     * both match.
     */
    private fun requests(path: String) = AppRun.server.requests().filter { it.path.trimEnd('/') == path }

    /**
     * BASIC_ISO_DATE gives eight digits, year then month then day, the form used inside official
     * ids.
     */
    private fun today() = java.time.LocalDate.now().format(java.time.format.DateTimeFormatter.BASIC_ISO_DATE)

    /**
     * This returns the last integer in the text, or 0 if there is none; for example, "6/10 60%"
     * gives 60.
     */
    private fun last(s: String) = Regex("\\d+").findAll(s).lastOrNull()?.value?.toInt() ?: 0

    /** What the stand-in server answers the app's session for a path (the reference the screen is checked against). */
    private fun stand(path: String) = URL(AppRun.server.baseUrl() + path).openConnection().run {
        // The app's session id is sent so the server answers as it does for the app.
        setRequestProperty("Cookie", "PHPSESSID=" + AppPreferencesHelper.getSid())
        JsonParser.parseString(getInputStream().reader().readText())
    }
}
