package com.ixritix.ps

import android.app.Activity
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.GridView
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.google.android.material.datepicker.MaterialDatePicker
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.ixritix.ps.databinding.LsListItemBinding
import com.ixritix.ps.fragment.GameListFragment
import com.ixritix.ps.fragment.LsFragment
import com.ixritix.ps.helper.AppPreferencesHelper
import com.ixritix.ps.other.addDay
import com.ixritix.ps.other.getPositionInGameList
import com.ixritix.ps.other.toCalendar
import com.ixritix.ps.other.toShowStringOnGameList
import com.ixritix.ps.other.toYmd
import com.ixritix.ps.repository.MainRepository
import com.ixritix.ps.viewholders.LsGameViewHolder
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import standin.AppRun
import java.io.File
import java.util.Calendar

@RunWith(RobolectricTestRunner::class)
class GameListTest {
    private val server get() = AppRun.server
    private var controller: ActivityController<Activity>? = null

    @After
    fun tearDown() {
        server.clearFailures()
        server.setElapsedSeconds(-1)
        System.setProperty(FirebaseRemoteConfig.CONFIG_FILE_PROPERTY, "stubs/remote-config.json")
        controller?.pause()?.stop()?.destroy()
    }

    /** Starts the app on today's games of the league the user chose last time. */
    private fun launch(aid: Int): FragmentActivity {
        server
        AppPreferencesHelper.saveLastAllianceidClicked(aid)
        AppPreferencesHelper.setLastSelectDateMillisecond(System.currentTimeMillis())
        controller = AppRun.launch()
        return controller!!.get() as FragmentActivity
    }

    private fun ymd(days: Int = 0) = Calendar.getInstance().addDay(days).toYmd()

    private fun gameList(a: FragmentActivity) =
        a.supportFragmentManager.findFragmentByTag("game-list-fragment") as GameListFragment

    private fun pager(a: FragmentActivity) = a.findViewById<ViewPager>(R.id.viewpager_game_list)

    /** The page showing the date, while it has a view. */
    private fun page(a: FragmentActivity, ymd: String) = gameList(a).childFragmentManager.fragments
        .filterIsInstance<LsFragment>().firstOrNull { it.calendar?.toYmd() == ymd && it.view != null }

    /** The page's game rows in screen order. */
    private fun rows(a: FragmentActivity, ymd: String): List<LsListItemBinding> {
        val rv = page(a, ymd)?.view?.findViewById<RecyclerView>(R.id.ls_recycler_view) ?: return emptyList()
        return (0 until rv.childCount).map { rv.getChildViewHolder(rv.getChildAt(it)) as LsGameViewHolder }
            .sortedBy { it.layoutPosition }.map { it.bindingMain }
    }

    private fun names(a: FragmentActivity, ymd: String) = rows(a, ymd).map { it.tvAwayName.text.toString() + "@" + it.tvHomeName.text }

    private fun listRequests(aid: Int, ymd: String) = server.requests().count {
        it.path == "/games.php" && it.param("t") == "list" && it.param("allianceid") == "$aid" && it.param("gamedate") == ymd
    }

    private fun label(a: FragmentActivity) = a.findViewById<TextView>(R.id.tv_gamedate).text.toString()

    private fun resId(v: ImageView) = shadowOf(v.drawable).createdFromResId

    /** Opens the date picker from the calendar icon and taps the first day of its month that fits. */
    private fun pick(a: FragmentActivity, fits: (Calendar) -> Boolean): Calendar {
        a.findViewById<View>(R.id.imageCalendar).performClick()
        AppRun.run(500)
        val picker = a.supportFragmentManager.findFragmentByTag("datePicker") as MaterialDatePicker<*>
        val months = picker.requireView().findViewById<RecyclerView>(a.resources.getIdentifier("mtrl_calendar_months", "id", a.packageName))
        val month = months.getChildAt(0)
        // The app hands the month grid its day listener when a touch goes down on it.
        months.dispatchTouchEvent(MotionEvent.obtain(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), MotionEvent.ACTION_DOWN, month.x + 1, month.y + 1, 0))
        val grid = month.findViewById<GridView>(a.resources.getIdentifier("month_grid", "id", a.packageName))
        // a tap on a blank cell before or after the month's days is ignored
        (0 until grid.count).firstOrNull { grid.getItemAtPosition(it) == null }?.let { grid.performItemClick(null, it, 0) }
        assertTrue(picker.isVisible)
        val cell = (0 until grid.count).first { (grid.getItemAtPosition(it) as? Long)?.toCalendar()?.let(fits) == true }
        grid.performItemClick(null, cell, 0)
        return (grid.getItemAtPosition(cell) as Long).toCalendar()
    }

    /** Today's games of the chosen league appear, baseball rows with inning, S/B/O and bases, and the next poll shows a change. */
    @Test
    fun todaysGamesAppearAndFollowTheServer() {
        server.setElapsedSeconds(0)
        val a = launch(6)
        AppRun.until { rows(a, ymd()).isNotEmpty() }

        val live = rows(a, ymd()).first { it.tvBaseballInning.isShown }
        assertEquals("六局上", live.tvBaseballInning.text.toString())
        assertTrue(live.rlBaseballDetail.isShown)
        assertEquals(R.drawable.list_ball, resId(live.ivOOne))
        assertNotNull(live.ivBase.drawable)
        assertTrue(live.tvAwayScore.isShown)
        // Rows without scores (not yet played, postponed) still lay out both team names.
        val unplayed = rows(a, ymd()).filter { !it.tvAwayScore.isShown }
        assertTrue(unplayed.isNotEmpty() && unplayed.all { it.tvAwayName.width > 0 && it.tvHomeName.width > 0 })

        server.setElapsedSeconds(60)
        AppRun.until { rows(a, ymd()).any { it.tvBaseballInning.text.toString() == "六局下" } }
    }

    /** The list still arrives after swiping across several dates, which destroys pages, and back. */
    @Test
    fun listsKeepArrivingAfterSwipingAcrossDates() {
        val a = launch(3)
        AppRun.until { rows(a, ymd()).isNotEmpty() }
        val today = pager(a).currentItem
        for (back in 1..4) {
            pager(a).currentItem = today - back
            AppRun.until { rows(a, ymd(-back)).isNotEmpty() }
        }
        server.clearRequests()
        pager(a).currentItem = today
        AppRun.until { listRequests(3, ymd()) >= 2 && rows(a, ymd()).isNotEmpty() }
        assertTrue(label(a).startsWith("今日"))
    }

    /** Other sports show period and time; a day without games shows the no-game text. */
    @Test
    fun otherSportsShowPeriodAndTimeAndAnEmptyDayShowsNoGames() {
        server.setElapsedSeconds(0)
        val a = launch(3)
        AppRun.until { rows(a, ymd()).isNotEmpty() }
        val live = rows(a, ymd()).first { it.tvStatusBasketball.isShown }
        assertEquals("第三節", live.tvStatusBasketball.text.toString())
        assertTrue(live.tvTimeRemaining.isShown && live.tvTimeRemaining.text.matches(Regex("\\d\\d:\\d\\d")))
        assertFalse(live.rlBaseballInfo.isShown)
        controller!!.pause().stop().destroy()

        val b = launch(7)
        AppRun.until { page(b, ymd())?.view?.findViewById<View>(R.id.tvNoGame)?.isShown == true }
        assertTrue(rows(b, ymd()).isEmpty())
    }

    /** A failed list request shows the no-signal state and stops the spinner; the next good one clears it. */
    @Test
    fun aFailedListShowsNoSignal() {
        val a = launch(3)
        AppRun.until { rows(a, ymd()).isNotEmpty() }
        val noSignal = a.findViewById<View>(R.id.tv_network_down)
        val spinner = a.findViewById<View>(R.id.progress_refresh)
        assertFalse(noSignal.isShown)

        server.failPath("/games.php")
        AppRun.until { noSignal.isShown && !spinner.isShown }
        server.clearFailures()
        AppRun.until { !noSignal.isShown }
    }

    /** The previous and next buttons, a swipe, the date picker and "go today" change the label and the list. */
    @Test
    fun theDateChangesByButtonsSwipeAndPicker() {
        val a = launch(1)
        AppRun.until { rows(a, ymd()).isNotEmpty() }

        a.findViewById<View>(R.id.rl_pre_day).performClick()
        AppRun.until { rows(a, ymd(-1)).isNotEmpty() }
        assertEquals(Calendar.getInstance().addDay(-1).toShowStringOnGameList(), label(a))
        assertTrue(label(a).startsWith("昨日"))

        a.findViewById<View>(R.id.rl_next_day).performClick()
        a.findViewById<View>(R.id.rl_next_day).performClick()
        AppRun.until { label(a).startsWith("明日") && rows(a, ymd(1)).isNotEmpty() }
        assertEquals(Calendar.getInstance().addDay(1).getPositionInGameList(), pager(a).currentItem)

        // A tap past tomorrow is refused, and the swipe after it is still logged as a gesture.
        a.findViewById<View>(R.id.rl_next_day).performClick()
        pager(a).currentItem = pager(a).currentItem - 3
        AppRun.until { rows(a, ymd(-2)).isNotEmpty() }
        assertEquals(Calendar.getInstance().addDay(-2).toShowStringOnGameList(), label(a))
        AppRun.until { server.requests().any { it.path.startsWith("/log/set") && it.param("remark").startsWith("gesture_") } }

        // The picker opens on the chosen month; a tap on another day of it closes it on that day.
        val want = if (Calendar.getInstance().addDay(-2)[Calendar.DAY_OF_MONTH] != 1) 1 else 2
        val day = pick(a) { it[Calendar.DAY_OF_MONTH] == want }
        AppRun.until { label(a) == day.toShowStringOnGameList() && page(a, day.toYmd()) != null }
        assertEquals(day.getPositionInGameList(), pager(a).currentItem)

        a.findViewById<View>(R.id.tv_gamedate).performClick()
        AppRun.run(500)
        val again = a.supportFragmentManager.findFragmentByTag("datePicker") as MaterialDatePicker<*>
        again.requireView().findViewById<View>(R.id.tvSelectTodayDatePicker).performClick()
        AppRun.until { label(a).startsWith("今日") && rows(a, ymd()).isNotEmpty() }
    }

    /** A pinned game moves to the top with the pinned icon, stays there after a refresh and a restart, and can be unpinned and pinned again. */
    @Test
    fun aPinnedGameStaysOnTop() {
        AppPreferencesHelper.clearPinnedGames(3, ymd())
        val a = launch(3)
        AppRun.until { rows(a, ymd()).size >= 3 }
        val third = names(a, ymd())[2]
        rows(a, ymd())[2].btnPin.performClick()
        AppRun.run(1500)
        assertEquals(third, names(a, ymd())[0])
        assertEquals(R.drawable.icon_topon, resId(rows(a, ymd())[0].btnPin))
        assertEquals(R.drawable.icon_topoff, resId(rows(a, ymd())[1].btnPin))

        server.clearRequests()
        AppRun.until { listRequests(3, ymd()) >= 2 }
        AppRun.run(300)
        assertEquals(third, names(a, ymd())[0])

        controller!!.pause().stop().destroy()
        val b = launch(3)
        AppRun.until { rows(b, ymd()).size >= 3 }
        assertEquals(third, names(b, ymd())[0])
        assertEquals(R.drawable.icon_topon, resId(rows(b, ymd())[0].btnPin))

        // unpinned as the only pin, then pinned again, it is saved again
        rows(b, ymd())[0].btnPin.performClick()
        AppRun.run(1500)
        rows(b, ymd())[names(b, ymd()).indexOf(third)].btnPin.performClick()
        AppRun.run(1500)
        assertEquals(third, names(b, ymd())[0])
        AppPreferencesHelper.clearPinnedGames(3, ymd())
    }

    /** The promo strip shows an expert from cons/getCons, and a tap opens the expert's link. */
    @Test
    fun thePromoStripShowsAnExpertAndOpensTheLink() {
        val a = launch(3)
        val cons = { page(a, ymd())?.view?.findViewById<View>(R.id.cons) }
        AppRun.until { cons()?.isShown == true }
        val texts = AppRun.texts(cons()!!)
        val name = texts.first { it in listOf("棒球老爹", "籃板王", "足球小子") }
        assertTrue(texts.toString(), texts.any { it.matches(Regex("評選勝率: \\d+%")) })

        cons()!!.performClick()
        val link = shadowOf(a).nextStartedActivity.data.toString()
        assertTrue(link, link.startsWith("https://www.forumhost.example/cons.php?id=30"))
        assertTrue(name, link.contains(mapOf("棒球老爹" to "301", "籃板王" to "302", "足球小子" to "303")[name]!!))
        assertEquals(link, 1, Regex("&from=MSA_CONS").findAll(link).count())

        // Shown again from the cache on the next day's page, the link still carries its parameters once.
        a.findViewById<View>(R.id.rl_next_day).performClick()
        AppRun.until { page(a, ymd(1))?.view?.findViewById<View>(R.id.cons)?.isShown == true }
        page(a, ymd(1))!!.requireView().findViewById<View>(R.id.cons).performClick()
        val again = shadowOf(a).nextStartedActivity.data.toString()
        assertEquals(again, 1, Regex("&from=MSA_CONS").findAll(again).count())
    }

    /** With the Remote Config banner flag on the banner image shows and a tap opens its page; off, it is gone. */
    @Test
    fun theBannerFollowsItsRemoteConfigFlag() {
        val config = File.createTempFile("remote-config", ".json").apply { deleteOnExit() }
        config.writeText(
            """{"activityBannerEnabled":"true","activityBannerImageUrl":"${server.baseUrl()}/img/banner-2026.png",""" +
                """"activityBannerPageUrl":"https://www.sports-portal.example/worldcup"}"""
        )
        System.setProperty(FirebaseRemoteConfig.CONFIG_FILE_PROPERTY, config.path)
        val a = launch(3)
        val banner = { page(a, ymd())?.view?.findViewById<ImageView>(R.id.image_soccer_2026_banner) }
        AppRun.until { banner()?.isShown == true && banner()!!.drawable != null }
        assertTrue(server.requests().any { it.path == "/img/banner-2026.png" })

        banner()!!.performClick()
        val page = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity.data.toString()
        assertTrue(page, page.startsWith("https://www.sports-portal.example/worldcup?dmd=") && page.contains("allianceid=4"))
        controller!!.pause().stop().destroy()

        System.setProperty(FirebaseRemoteConfig.CONFIG_FILE_PROPERTY, "stubs/remote-config.json")
        val b = launch(3)
        AppRun.until { rows(b, ymd()).isNotEmpty() }
        AppRun.run(500)
        assertFalse(page(b, ymd())!!.view!!.findViewById<View>(R.id.image_soccer_2026_banner).isShown)
    }

    /** Pinned games come first, the last pinned on top, a pin reloads the list, and an unpinned game goes back to its place. */
    @Test
    fun pinnedGamesComeFirstInReversePinOrder() {
        AppPreferencesHelper.clearPinnedGames(1, ymd(-3))
        val a = launch(1)
        AppRun.until { rows(a, ymd()).isNotEmpty() }
        repeat(3) { a.findViewById<View>(R.id.rl_pre_day).performClick() }
        AppRun.until { rows(a, ymd(-3)).size == 4 }
        val (g0, g1, g2, g3) = names(a, ymd(-3))

        server.clearRequests()
        rows(a, ymd(-3))[2].btnPin.performClick()
        AppRun.until { listRequests(1, ymd(-3)) == 1 }
        AppRun.run(1000)
        rows(a, ymd(-3))[3].btnPin.performClick()
        AppRun.run(1500)
        assertEquals(listOf(g3, g2, g0, g1), names(a, ymd(-3)))
        assertEquals(listOf(R.drawable.icon_topon, R.drawable.icon_topon, R.drawable.icon_topoff, R.drawable.icon_topoff),
            rows(a, ymd(-3)).map { resId(it.btnPin) })

        rows(a, ymd(-3))[1].btnPin.performClick()
        AppRun.run(1500)
        assertEquals(listOf(g3, g0, g1, g2), names(a, ymd(-3)))
        assertEquals(R.drawable.icon_topoff, resId(rows(a, ymd(-3))[3].btnPin))
        AppPreferencesHelper.clearPinnedGames(1, ymd(-3))
    }

    /** The dates run from 2011-10-25 to tomorrow; the buttons do not step past either end. */
    @Test
    fun theDatesRunFrom2011_10_25ToTomorrow() {
        val a = launch(3)
        AppRun.until { rows(a, ymd()).isNotEmpty() }
        val last = Calendar.getInstance().addDay(1).getPositionInGameList()
        assertEquals(last + 1, pager(a).adapter!!.count)

        repeat(2) { a.findViewById<View>(R.id.rl_next_day).performClick() }
        AppRun.run(500)
        assertEquals(last, pager(a).currentItem)
        assertTrue(label(a).startsWith("明日"))

        pager(a).currentItem = 0
        AppRun.until { page(a, "20111025")?.view?.findViewById<View>(R.id.tvNoGame)?.isShown == true }
        assertEquals("10/25 週二", label(a))
        a.findViewById<View>(R.id.rl_pre_day).performClick()
        AppRun.run(500)
        assertEquals(0, pager(a).currentItem)
        assertEquals("10/25 週二", label(a))
    }

    /** The list refreshes every second only while today is the chosen date; another date loads once. */
    @Test
    fun onlyTodayKeepsRefreshing() {
        val a = launch(3)
        AppRun.until { rows(a, ymd()).isNotEmpty() }
        server.clearRequests()
        AppRun.run(3000)
        assertTrue(listRequests(3, ymd()) >= 2)

        a.findViewById<View>(R.id.rl_next_day).performClick()
        AppRun.run(1500)
        server.clearRequests()
        AppRun.run(3000)
        assertEquals(0, listRequests(3, ymd()))
        assertEquals(0, listRequests(3, ymd(1)))

        a.findViewById<View>(R.id.rl_pre_day).performClick()
        AppRun.until { listRequests(3, ymd()) >= 2 }
    }

    /** The promo data is fetched at most once in 50 s: within that the cache serves it; once older, the minute tick fetches again. */
    @Test
    fun thePromoDataIsCachedFor50Seconds() {
        AppPreferencesHelper.setLastConsFetchTime(MainRepository.keyLastFetchConsTime, 0)
        server.clearRequests()
        val a = launch(3)
        val cons = { ymd: String -> page(a, ymd)?.view?.findViewById<View>(R.id.cons)?.isShown == true }
        AppRun.until { cons(ymd()) }
        val fetches = { server.requests().count { it.path == "/cons/getCons" } }
        assertEquals(1, fetches())

        a.findViewById<View>(R.id.rl_next_day).performClick()
        val asked = SystemClock.uptimeMillis()
        AppRun.run(500)
        assertTrue(cons(ymd(1)))
        assertEquals(1, fetches())

        AppPreferencesHelper.setLastConsFetchTime(MainRepository.keyLastFetchConsTime, System.currentTimeMillis() - 50_000)
        AppRun.run(asked + 59_000 - SystemClock.uptimeMillis())
        assertEquals(1, fetches())
        AppRun.run(2_000)
        assertEquals(2, fetches())
    }

    /** After a swipe, picking the day the pager was built on moves the label and the pager back to it. */
    @Test
    fun thePickerAlsoReturnsToTheDayThePagerWasBuiltOn() {
        val a = launch(3)
        AppRun.until { rows(a, ymd()).isNotEmpty() }
        // Away to a day of the same month, so that the picker shows today too.
        val away = if (Calendar.getInstance()[Calendar.DAY_OF_MONTH] == 1) 1 else -1
        a.findViewById<View>(if (away < 0) R.id.rl_pre_day else R.id.rl_next_day).performClick()
        AppRun.until { rows(a, ymd(away)).isNotEmpty() }
        pick(a) { it.toYmd() == ymd() }
        AppRun.until { label(a).startsWith("今日") && rows(a, ymd()).isNotEmpty() }
        assertEquals(Calendar.getInstance().getPositionInGameList(), pager(a).currentItem)
    }
}
