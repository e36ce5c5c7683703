/*
 * Robolectric tests for league selection: the catalogue saved in preferences as "id,name,on|off;"
 * entries, the quick bar of carry-on leagues, the league menu dialog with its three grids, and
 * Remote Config overrides of order and soccer. Before each test the saved list is removed and NBA
 * is set as the last league, so every launch rebuilds the list from a fresh fetch. start() waits
 * until that rebuild is saved and shown in the bar. Checks read view text and colours, and the
 * server's recorded requests through requested().
 */
package com.ixritix.ps

import android.graphics.drawable.GradientDrawable
import android.widget.Button
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.gson.Gson
import com.ixritix.ps.Gson.GsonAllianceList
import com.ixritix.ps.enums.AllianceEnum
import com.ixritix.ps.helper.AppPreferencesHelper
import org.greenrobot.eventbus.EventBus
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import standin.AppRun
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date

@RunWith(RobolectricTestRunner::class)
class LeagueTest {
    /**
     * The server's request log builds up across actions, so tests clear it right before the action
     * whose requests they check, and undo() clears it again.
     */
    private val server = AppRun.server
    /**
     * arrow() is compared against these two solid colours: open while the menu dialog is shown,
     * closed after it is dismissed.
     */
    private val closed = 0xFFFFFFFF.toInt()   // bg_arrow_up_center_up
    private val open = 0xFFFFE0B2.toInt()     // bg_arrow_down_center_up

    @Before
    fun fromNba() {
        // With no saved list, the ",on;" that start() waits for can only come from the catalogue
        // fetched during this launch.
        AppPreferencesHelper.removeValue("alliance_last_list")
        AppPreferencesHelper.saveLastAllianceidClicked(AllianceEnum.NBA.aid)
    }

    @After
    fun undo() {
        // Tests that point Remote Config at a temp file change a JVM-wide property, so it is reset
        // here for the next test.
        System.setProperty(FirebaseRemoteConfig.CONFIG_FILE_PROPERTY, "stubs/remote-config.json")
        server.clearRequests()
    }

    /** Starts the app and waits for the league catalogue to reach the quick bar. */
    private fun start(): FragmentActivity {
        val activity = AppRun.launch().get() as FragmentActivity
        // Done once the saved list has at least one carry-on entry and the bar holds more than two
        // chips.
        AppRun.until { AppPreferencesHelper.getMyLastAllianceListString()!!.contains(",on;") && bar(activity).childCount > 2 }
        AppRun.run(300)
        return activity
    }

    private fun bar(activity: FragmentActivity) = activity.findViewById<RecyclerView>(R.id.rv_quick_alliance)
    /**
     * Reads only the children the RecyclerView has laid out, not the whole adapter, in screen
     * order. Menu grids pass their own text id.
     */
    private fun chips(rv: RecyclerView, id: Int = R.id.tv_alliance_name) =
        (0 until rv.childCount).map { rv.getChildAt(it).findViewById<TextView>(id) }
    private fun names(rv: RecyclerView, id: Int = R.id.tv_alliance_name) = chips(rv, id).map { it.text.toString() }
    /**
     * Fails with a cast error if the button background is not a GradientDrawable.
     */
    private fun arrow(activity: FragmentActivity) =
        (activity.findViewById<Button>(R.id.btnLeagueNow).background as GradientDrawable).color!!.defaultColor
    /**
     * The nullable cast gives null once the dialog is gone, which the assertNull checks depend on.
     */
    private fun dialog(activity: FragmentActivity) =
        activity.supportFragmentManager.findFragmentByTag("alliance_list_dialog") as DialogFragment?
    private fun grid(activity: FragmentActivity, id: Int) =
        dialog(activity)!!.dialog!!.window!!.decorView.findViewById<RecyclerView>(id)
    /**
     * The path is matched by prefix and every given pair must match exactly. With no pairs, any
     * request on that path counts.
     */
    private fun requested(path: String, vararg params: Pair<String, String>) =
        server.requests().any { r -> r.path.startsWith(path) && params.all { r.param(it.first) == it.second } }
    /**
     * Uses the default time zone, in the same yyyyMMdd form as the gamedate parameter.
     */
    private fun today() = SimpleDateFormat("yyyyMMdd").format(Date())

    /** The stand-in's carry-on flags and short names are stored, and the quick bar lists the carry-on leagues. */
    @Test
    fun catalogueRefreshFillsTheQuickBar() {
        val activity = start()

        val stored = AppPreferencesHelper.getMyLastAllianceListString()!!
        // The trailing ";" makes each check cover a whole entry. "9,韓棒,off;" and "12,澳籃,off;"
        // prove that leagues without carry-on are stored too.
        for (entry in listOf("1,MLB,on;", "6,中職,on;", "9,韓棒,off;", "94,中籃,on;", "91,NHL,on;", "12,澳籃,off;"))
            assertTrue(entry, stored.contains(entry))
        // Remote Config puts 6 first; the rest are the carry-on leagues in catalogue order.
        assertEquals(listOf("中職", "MLB", "日棒", "NBA", "中籃", "足球", "NHL", "俄冰", "美足"), names(bar(activity)))
    }

    /** A chip tap highlights it, renames the league button, resets the date and reloads list, banner and articles. */
    @Test
    fun quickBarTapSwitchesTheLeague() {
        val activity = start()
        val date = activity.findViewById<TextView>(R.id.tv_gamedate)
        val today = date.text.toString()
        activity.findViewById<android.view.View>(R.id.rl_pre_day).performClick()
        AppRun.run(300)
        assertTrue(date.text.toString() != today)
        // A zero fetch time makes the cached promo data stale, so the switch must request
        // /cons/getCons again.
        AppPreferencesHelper.setLastConsFetchTime("keyLastFetchConsTime", 0)
        server.clearRequests()

        // The click goes to the chip's parent view, not to the TextView itself.
        chips(bar(activity)).first { it.text == "MLB" }.let { (it.parent as android.view.View).performClick() }
        // The allianceBar log with remark "1" is the sign that the switch has been handled, which
        // matches allianceid 1 in the games request below.
        AppRun.until { requested("/log/set", "action" to "allianceBar", "remark" to "1") }

        val orange = activity.getColor(R.color.orange)
        // Exactly one chip, MLB, may be orange. The message names the chip that fails.
        chips(bar(activity)).forEach { assertEquals(it.text.toString(), it.text == "MLB", it.currentTextColor == orange) }
        assertEquals("MLB", activity.findViewById<Button>(R.id.btnLeagueNow).text.toString())
        assertEquals(today, date.text.toString())
        assertTrue(requested("/games.php", "allianceid" to "1", "gamedate" to today()))
        // "鷹隼" is team text from the stubbed MLB list, which shows the new list was drawn.
        assertTrue(AppRun.texts(activity.window.decorView).contains("鷹隼"))
        assertTrue(requested("/forum/getRecommandArticles", "allianceid" to "1"))
        assertTrue(requested("/cons/getCons"))
    }

    /** The league button opens three marked grids; a pick closes the menu, logs and switches; a dismiss resets the arrow. */
    @Test
    fun menuPickSwitchesTheLeague() {
        val activity = start()
        activity.findViewById<Button>(R.id.btnLeagueNow).performClick()
        AppRun.run(500)
        assertEquals(open, arrow(activity))

        val baseball = grid(activity, R.id.rv_group_baseball)
        assertEquals(listOf("中職", "MLB", "日棒", "韓棒", "澳棒", "國際棒球"), names(baseball, R.id.tv_alliance_board_choose))
        assertEquals(listOf("NBA", "WNBA", "歐籃", "韓籃", "中籃", "日籃", "P+", "T1", "SBL", "澳籃", "國際籃賽"),
            names(grid(activity, R.id.rv_group_basketball), R.id.tv_alliance_board_choose))
        assertEquals(listOf("足球", "NHL", "俄冰", "美足"), names(grid(activity, R.id.rv_group_other), R.id.tv_alliance_board_choose))
        // Keyed by the chip text, so the colours of the baseball and basketball grids can be read
        // by league name.
        val colour = (chips(baseball, R.id.tv_alliance_board_choose) + chips(grid(activity, R.id.rv_group_basketball), R.id.tv_alliance_board_choose))
            .associate { it.text.toString() to it.currentTextColor }
        // The current league (NBA) is white, and other leagues are coloured by their carry-on
        // flag.
        assertEquals(activity.getColor(R.color.white), colour["NBA"])
        assertEquals(activity.getColor(R.color.alliance_menu_text_carryon), colour["日棒"])
        assertEquals(activity.getColor(R.color.alliance_menu_text_not_carryon), colour["韓棒"])

        server.clearRequests()
        chips(baseball, R.id.tv_alliance_board_choose).first { it.text == "日棒" }.let { (it.parent as android.view.View).performClick() }
        // Remark "2" matches the allianceid 2 that the 日棒 pick requests below.
        AppRun.until { requested("/log/set", "action" to "switchAlliance", "remark" to "2") }
        assertNull(dialog(activity))
        assertEquals("日棒", activity.findViewById<Button>(R.id.btnLeagueNow).text.toString())
        assertTrue(requested("/games.php", "allianceid" to "2", "gamedate" to today()))
        assertTrue(AppRun.texts(activity.window.decorView).contains("白鶴"))
        assertTrue(requested("/forum/getRecommandArticles", "allianceid" to "2"))

        activity.findViewById<Button>(R.id.btnLeagueNow).performClick()
        AppRun.run(500)
        assertEquals(open, arrow(activity))
        // A tap on the dialog's root layout dismisses it without a pick, so the league stays 日棒.
        dialog(activity)!!.dialog!!.window!!.decorView.findViewById<android.view.View>(R.id.rl_alliance_menu_dialogFragment).performClick()
        AppRun.run(500)
        assertNull(dialog(activity))
        assertEquals(closed, arrow(activity))
        assertEquals("日棒", activity.findViewById<Button>(R.id.btnLeagueNow).text.toString())
    }

    /** Remote Config puts its league first in the bar and its menu group, even off carry-on, and can hide soccer. */
    @Test
    fun remoteConfigOrdersLeaguesAndHidesSoccer() {
        val config = File.createTempFile("remote-config", ".json").apply { deleteOnExit() }
        // Values are written as strings. League 9 is stored as off, yet it still leads both the
        // bar and its menu group.
        config.writeText("""{"allianceMenu_showSoccer":"false","allianceBar_firstAlliance":"9"}""")
        System.setProperty(FirebaseRemoteConfig.CONFIG_FILE_PROPERTY, config.path)
        val activity = start()

        // 中職 falls back to its catalogue slot once Remote Config no longer names it first. 足球 is
        // gone.
        assertEquals(listOf("韓棒", "MLB", "日棒", "中職", "NBA", "中籃", "NHL", "俄冰", "美足"), names(bar(activity)))
        activity.findViewById<Button>(R.id.btnLeagueNow).performClick()
        AppRun.run(500)
        assertEquals(listOf("韓棒", "MLB", "日棒", "中職", "澳棒", "國際棒球"), names(grid(activity, R.id.rv_group_baseball), R.id.tv_alliance_board_choose))
        assertEquals(listOf("NHL", "俄冰", "美足"), names(grid(activity, R.id.rv_group_other), R.id.tv_alliance_board_choose))
    }

    /** A later catalogue replaces the stored flags and names (own short name where the API has none) and the shown bar; one without carryon is ignored. */
    @Test
    fun laterCatalogueRefreshesTheStoredListAndBar() {
        val activity = start()
        // Posting a GsonAllianceList on the default EventBus feeds in a second catalogue in which
        // only 1 and 91 carry on.
        EventBus.getDefault().post(Gson().fromJson("""{"carryon":[1,91],"allianceShort":{"1":"大聯盟","91":"冰球"}}""", GsonAllianceList::class.java))
        AppRun.run(300)

        val stored = AppPreferencesHelper.getMyLastAllianceListString()!!
        // 2 and 87 keep their earlier short names, because this catalogue's allianceShort does not
        // list them.
        for (entry in listOf("1,大聯盟,on;", "2,日棒,off;", "6,中職,off;", "91,冰球,on;", "87,俄冰,off;"))
            assertTrue(entry, stored.contains(entry))
        // 6 from Remote Config although off; soccer kept on the bar because Remote Config shows it.
        assertEquals(listOf("中職", "大聯盟", "足球", "冰球"), names(bar(activity)))

        // This catalogue has no carryon list, so the saved string must stay exactly as it was.
        EventBus.getDefault().post(Gson().fromJson("""{"allianceShort":{"1":"X"}}""", GsonAllianceList::class.java))
        AppRun.run(300)
        assertEquals(stored, AppPreferencesHelper.getMyLastAllianceListString())
    }
}
