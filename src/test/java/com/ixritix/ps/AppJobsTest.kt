/*
 * Runs the whole app under Robolectric against AppRun.server and checks the app-wide jobs through
 * what the server recorded, the dialogs shown, the activities started and the values in
 * AppPreferencesHelper. AppRun.server records each request, and the tests set the versions it
 * reports, the paths it fails and when it expires sessions. Before each test the recorded requests
 * are cleared, so counts such as a single openApp log cover only that test. After each test undo
 * puts the versions back, clears the failures and removes the preference keys the tests write, so
 * no dialog timer carries over into the next test. Helpers filter requests by path or log action,
 * find the showing dialog, and reach the error report screen through the drawer.
 */
package com.ixritix.ps

import android.app.Activity
import android.app.AlertDialog
import android.app.Dialog
import android.app.ProgressDialog
import android.content.DialogInterface
import android.view.View
import android.widget.EditText
import android.widget.Spinner
import android.widget.TextView
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import com.google.android.material.navigation.NavigationView
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.gson.Gson
import com.ixritix.ps.Gson.GsonLastVersion
import com.ixritix.ps.activity.ErrorReport
import com.ixritix.ps.dataClass.AppVersionDataClass
import com.ixritix.ps.dialogs.ForceUpdateAlertDialog
import com.ixritix.ps.dialogs.RatingAlertDialog
import com.ixritix.ps.dialogs.SoftUpdateAlertDialog
import com.ixritix.ps.helper.AppPreferencesHelper
import com.ixritix.ps.helper.CommonHelper
import com.ixritix.ps.other.ActionLog
import com.ixritix.ps.viewmodel.LiveScoreViewModel
import org.json.JSONArray
import org.json.JSONObject
import org.junit.After
import org.junit.Before
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import standin.AppRun
import java.net.URL

/** The app-level jobs, each from the app's start: update check, rating prompt, drawer, error report, action logs and token renewal. */
@RunWith(RobolectricTestRunner::class)
class AppJobsTest {
    private val server get() = AppRun.server
    private val app get() = RuntimeEnvironment.getApplication()
    /**
     * One day in milliseconds, 86,400,000, for moving stored timestamps back by whole days.
     */
    private val day = 86_400_000L
    /**
     * A getter, so each use reads the clock again instead of keeping one fixed time.
     */
    private val now get() = System.currentTimeMillis()

    @Before
    fun forgetRequests() = server.clearRequests()

    @After
    fun undo() {
        server.setVersion("4.3.51", "4.0.0")
        server.clearFailures()
        // These keys hold the rating and update timers and the saved league; if they were left
        // set, they would decide whether a dialog shows in the next test.
        listOf("firstTime4.3.15", "rate", "laterTime", "lastTime", "last_version_update_time", "alliance_last_select")
            .forEach { AppPreferencesHelper.removeValue(it) }
    }

    /**
     * Matches the path exactly, so a request whose path adds a trailing part is not counted here.
     */
    private fun requests(path: String) = server.requests().filter { it.path == path }
    /**
     * Action logs are requests to /log/set/ with the action name in the action parameter.
     */
    private fun logs(action: String) = requests("/log/set/").filter { it.param("action") == action }
    /**
     * ShadowDialog keeps the latest dialog even after it is dismissed, so a dismissed dialog
     * counts here as none.
     */
    private fun shown(): Dialog? = ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }
    /**
     * nextStartedActivity takes the intent off Robolectric's queue, so each call sees the next
     * start; it gives null when nothing was started.
     */
    private fun startedUrl() = shadowOf(app).nextStartedActivity?.dataString
    /**
     * A full stop and restart makes the app run its foreground checks again; it then gets 300 ms
     * to show any dialog.
     */
    private fun restart(c: ActivityController<*>) {
        c.pause().stop().restart().resume()
        AppRun.run(300)
    }

    /** What the stand-in answers the app, with the app's cookie. */
    private fun get(pathAndQuery: String) = URL(server.baseUrl() + pathAndQuery).openConnection()
        .apply { setRequestProperty("Cookie", "PHPSESSID=" + AppPreferencesHelper.getSid()) }
        .getInputStream().use { String(it.readBytes()) }

    /**
     * Finds the drawer menu item by its shown title and runs its action directly, so the test does
     * not depend on the drawer being open; first throws if no item has that title.
     */
    private fun tapDrawerItem(activity: Activity, title: Int) {
        val menu = activity.requireViewById<NavigationView>(R.id.main_nav_view).menu
        val item = (0 until menu.size()).map { menu.getItem(it) }.first { it.title == activity.getString(title) }
        menu.performIdentifierAction(item.itemId, 0)
    }

    /** Starts the app on league 6 and opens the report screen from the drawer, as a user does. */
    private fun openReport(): ErrorReport {
        // League 6 becomes the last league clicked, and drawerItemsOpenTheirTargets shows that the
        // report intent carries it as allianceid.
        AppPreferencesHelper.saveLastAllianceidClicked(6)
        val main = AppRun.launch().get()
        AppRun.run(300)
        main.requireViewById<View>(R.id.rl_nav).performClick()
        tapDrawerItem(main, R.string.drawer_item_report_bug)
        // The drawer item only queues an intent, so the report screen is built from that intent
        // and taken through setup with the same extras the app sent.
        return Robolectric.buildActivity(ErrorReport::class.java, shadowOf(app).nextStartedActivity).setup().get()
    }

    private fun send(report: ErrorReport, text: String) {
        report.requireViewById<EditText>(R.id.content).setText(text)
        report.requireViewById<View>(R.id.tv_send).performClick()
    }

    /**
     * The single-button alert is a DialogFragment tagged with the default_dialog_single_click
     * string; this gives null when no such fragment exists or its dialog is not showing.
     */
    private fun alert(report: FragmentActivity) =
        (report.supportFragmentManager.findFragmentByTag(report.getString(R.string.default_dialog_single_click)) as DialogFragment?)
            ?.dialog?.takeIf { it.isShowing } as AlertDialog?

    private fun alertText(report: FragmentActivity) = alert(report)?.requireViewById<TextView>(R.id.tv)?.text?.toString()

    /**
     * True while any ProgressDialog still shows; the tests use it to check that each way a send
     * ends also closes the progress dialog.
     */
    private fun progressShown() = ShadowDialog.getShownDialogs().any { it is ProgressDialog && it.isShowing }

    /** A newer stand-in version shows the soft update dialog, at most once a week; Update opens the store. */
    @Test
    fun newerVersionShowsTheSoftUpdateOnceAWeek() {
        // A latest version of 4.3.52 with a forced version of 4.0.0 offers only the soft update.
        server.setVersion("4.3.52", "4.0.0")
        val main = AppRun.launch()
        AppRun.until { shown() is SoftUpdateAlertDialog }
        (shown() as SoftUpdateAlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        AppRun.run(100)
        // Update starts an intent for the app_google_play_store_url address.
        assertEquals(app.getString(R.string.app_google_play_store_url), startedUrl())

        AppRun.run(300)
        // A restart right after Update must not show the dialog again, because the week counted
        // from last_version_update_time has not passed.
        restart(main)
        AppRun.run(1000)
        assertNull(shown())

        // Moving the stamp back exactly 7 days (604,800,000 ms) ends the week, so the dialog
        // returns.
        AppPreferencesHelper.saveValue("last_version_update_time", now - 7 * day)
        restart(main)
        AppRun.until { shown() is SoftUpdateAlertDialog }
    }

    /** A newer force_update_version shows the forced dialog, even within the soft dialog's week, and neither back nor Update closes it. */
    @Test
    fun newerForceVersionShowsTheForcedDialog() {
        // The soft dialog's week has just begun, so only the forced path can show a dialog now.
        AppPreferencesHelper.saveValue("last_version_update_time", now)
        server.setVersion("4.3.52", "4.3.52")
        AppRun.launch()
        AppRun.until { shown() is ForceUpdateAlertDialog }
        val dialog = shown() as ForceUpdateAlertDialog
        // Back is ignored, and the dialog stays open.
        dialog.onBackPressed()
        AppRun.run(100)
        assertTrue(dialog.isShowing)
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        AppRun.run(100)
        assertEquals(app.getString(R.string.app_google_play_store_url), startedUrl())
        // back from the store, the forced dialog is still there
        assertTrue(dialog.isShowing)
        // The soft dialog does not appear beside the forced one.
        assertFalse(ShadowDialog.getShownDialogs().any { it is SoftUpdateAlertDialog })
    }

    /** Versions compare part by part as numbers, over the first three parts. */
    @Test
    fun versionComparison() {
        // Builds the version data the way Gson reads the server's JSON, compares it with 4.3.51
        // and reads whether a normal update is offered.
        fun newer(v: String) = AppVersionDataClass(
            Gson().fromJson("""{"version":"$v","force_update_version":"1.0.0"}""", GsonLastVersion::class.java), "4.3.51", 0L
        ).isNormalUpdate
        // 4.10.0 is newer than 4.3.51 because 10 > 3 as numbers, even though "1" sorts before "3"
        // as text; for the same reason 4.3.9 is older, since 9 < 51.
        listOf("4.3.52", "4.4.0", "4.10.0", "5.0.0").forEach { assertTrue(it, newer(it)) }
        listOf("4.3.51", "4.3.9", "4.2.99", "3.99.99").forEach { assertFalse(it, newer(it)) }
        // an empty force_update_version asks for no forced update
        val noForce = AppVersionDataClass(
            Gson().fromJson("""{"version":"4.3.52","force_update_version":""}""", GsonLastVersion::class.java), "4.3.51", 0L)
        assertTrue(noForce.isNormalUpdate && !noForce.isForceUpdate)
    }

    /** The first start only stamps the time; from the third day the rating dialog appears, and rating now opens the store and stops it. */
    @Test
    fun ratingPromptFromTheThirdDay() {
        val main = AppRun.launch()
        assertNull(shown())
        // The first launch shows nothing but stores a first-shown time above zero.
        assertTrue(AppPreferencesHelper.getTimeForRatingDialogFirstShowed() > 0)

        // Ten seconds short of two days is still too early for the dialog.
        AppPreferencesHelper.saveFirstTimeRatingDialogShowed(now - 2 * day + 10_000)
        restart(main)
        assertFalse(shown() is RatingAlertDialog)

        // Exactly two days back makes the dialog appear on the next restart.
        AppPreferencesHelper.saveFirstTimeRatingDialogShowed(now - 2 * day)
        restart(main)
        (shown() as RatingAlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        AppRun.run(100)
        assertEquals(app.getString(R.string.app_google_play_store_url), startedUrl())

        // Even with the first-shown time a month back, the dialog stays off after the rating tap.
        AppPreferencesHelper.saveFirstTimeRatingDialogShowed(now - 30 * day)
        restart(main)
        assertFalse(shown() is RatingAlertDialog)
    }

    /** The first "later" defers the prompt 5 minutes, a later one 7 days, and "never" stops it. */
    @Test
    fun ratingLaterDefersAndNeverStops() {
        // Three days back, so the prompt is due at launch.
        AppPreferencesHelper.saveFirstTimeRatingDialogShowed(now - 3 * day)
        val main = AppRun.launch()
        // Taps a button of the showing rating dialog; the cast fails if another dialog or none is
        // showing.
        fun tap(button: Int) {
            (shown() as RatingAlertDialog).getButton(button).performClick()
            AppRun.run(100)
        }
        // Moves a stored time earlier by ms: laterTime is read through the next-show getter, and
        // the other key through the last-neutral-click getter, then the result is saved back under
        // the key.
        fun shiftBack(key: String, ms: Long) = AppPreferencesHelper.saveValue(key, (if (key == "laterTime")
            AppPreferencesHelper.getTimeForCheckingNextTimeShowRatingDialog() else AppPreferencesHelper.getTimeForLastNeutralButtonClickTimeInRatingDialog()) - ms)

        tap(DialogInterface.BUTTON_NEUTRAL)
        // 300,000 − 10,000 = 290,000 ms back leaves 10 s of the five-minute wait, so nothing shows
        // yet.
        shiftBack("laterTime", 300_000 - 10_000)
        restart(main)
        assertNull(shown())
        // The last 10 s completes the five minutes, and the dialog shows again for the second tap.
        shiftBack("laterTime", 10_000)
        restart(main)

        tap(DialogInterface.BUTTON_NEUTRAL)
        // The second Later is timed from lastTime, 7 days less 10 s back, so nothing shows yet.
        shiftBack("lastTime", 7 * day - 10_000)
        restart(main)
        assertNull(shown())
        shiftBack("lastTime", 10_000)
        restart(main)

        // Never keeps the dialog away even after 30 days.
        tap(DialogInterface.BUTTON_NEGATIVE)
        shiftBack("lastTime", 30 * day)
        restart(main)
        assertNull(shown())
    }

    /** The menu button opens the drawer; each item opens its target and sends its log once. */
    @Test
    fun drawerItemsOpenTheirTargets() {
        AppPreferencesHelper.saveLastAllianceidClicked(6)
        val main = AppRun.launch().get()
        AppRun.run(300)
        main.requireViewById<View>(R.id.rl_nav).performClick()
        AppRun.run(500)
        val drawer = main.requireViewById<DrawerLayout>(R.id.main_drawer_layout)
        // The slide moves on the frames a device draws; the one drawn after it ends.
        drawer.computeScroll()
        AppRun.run(100)
        // The drawer is attached at the end side, so openness is checked with GravityCompat.END.
        assertTrue(drawer.isDrawerOpen(GravityCompat.END))

        tapDrawerItem(main, R.string.drawer_item_report_bug)
        val report = shadowOf(app).nextStartedActivity
        assertEquals(ErrorReport::class.java.name, report.component!!.className)
        assertEquals(6, report.getIntExtra("allianceid", 0))
        tapDrawerItem(main, R.string.drawer_item_site_ixritix)
        assertEquals("http://www.sports-portal.example/", startedUrl())
        tapDrawerItem(main, R.string.drawer_item_app_forum)
        assertEquals("market://details?id=tw.com.ixritix.forum", startedUrl())
        // The terms link is a view in the drawer layout, not a menu item, so it is clicked
        // directly.
        main.requireViewById<View>(R.id.textview_utos_nav).performClick()
        assertEquals(app.getString(R.string.url_web_utos), startedUrl())

        // The wait lets the logs reach the server; a count of exactly one per action shows that
        // none was sent twice.
        AppRun.run(2000)
        val actions = listOf("clickMenuButton", "goErrorReportPageFromMenu", "goWebFromMenu", "goForumAppFromMenu")
        actions.forEach { assertEquals(it, 1, logs(it).size) }
        // Each action must also appear among the recorded Firebase events as its name followed by
        // full_text=.
        val analytics = FirebaseAnalytics.getInstance(app).logged
        actions.forEach { assertTrue(it, analytics.contains("$it: full_text=")) }
    }

    /** The report screen lists today's games of the league; a filled report POSTs its four fields, and the success dialog closes the screen. */
    @Test
    fun errorReportSendsTheReport() {
        val report = openReport()
        val games = report.requireViewById<Spinner>(R.id.spinner_games)
        AppRun.until { games.count > 1 }
        // The game list request carries the league and today's date from getSystemDate(0).
        val asked = requests("/games.php").last { it.param("allianceid") == "6" }
        assertEquals(CommonHelper.getSystemDate(0), asked.param("gamedate"))
        // The same list is fetched directly with the app's cookie to build the expected spinner
        // entries.
        val today = JSONArray(get("/games.php?" + asked.query))
        assertEquals(
            listOf(report.getString(R.string.er_game_default)) +
                (0 until today.length()).map { today.getJSONObject(it).run { getString("aname") + " v.s " + getString("hname") } },
            (0 until games.count).map { games.getItemAtPosition(it) })

        // Position 1 is the first game after the default entry, so the sent gameid must be that of
        // the list's first entry.
        games.setSelection(1)
        AppRun.run(300)
        // The text contains & and +, so any slip in the form encoding would change the content
        // that is sent.
        send(report, "比分錯誤 & 1+1=3")
        AppRun.until { alertText(report) == report.getString(R.string.er_success) }
        // single fails if the report was sent twice or not at all.
        val sent = requests("/contact/livescoreErrorReport").single()
        assertEquals("POST", sent.method)
        val form = sent.form
        assertEquals("6", form["allianceid"])
        assertEquals(asked.param("gamedate"), form["gamedate"])
        assertEquals(today.getJSONObject(0).getString("gameid"), form["gameid"])
        assertTrue(form["content"]!!.startsWith("比分錯誤 & 1+1=3"))
        // The content is the typed text followed by device details, ending with the deviceId line.
        assertTrue(form["content"]!!.endsWith("deviceId: a1b2c3d4e5f60718"))
        assertFalse(progressShown())

        // OK on the success alert finishes the screen.
        alert(report)!!.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        AppRun.run(100)
        assertTrue(report.isFinishing)
    }

    /** Failed action logs show nothing here; an empty text is refused with er_no_content; a failed send shows er_any_fail. */
    @Test
    fun errorReportRefusesEmptyTextAndShowsFailures() {
        // With the log path failing, the wait checks that a failed log raises no alert on this
        // screen.
        server.failPath("/log/set")
        val report = openReport()
        AppRun.until { report.requireViewById<Spinner>(R.id.spinner_games).count > 1 }
        AppRun.run(2000)
        assertNull(alert(report))

        // Text made only of spaces counts as empty: the er_no_content alert shows and no progress
        // dialog stays.
        send(report, "  ")
        AppRun.run(300)
        assertEquals(report.getString(R.string.er_no_content), alertText(report))
        assertFalse(progressShown())
        alert(report)!!.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        AppRun.run(100)

        // From here the report path itself fails.
        server.failPath("/contact")
        send(report, "比分錯誤")
        AppRun.until { alertText(report) == report.getString(R.string.er_any_fail) }
        assertFalse(progressShown())
        // The screen stays open so the user can try again.
        assertFalse(report.isFinishing)
    }

    /** Without a game list nothing is sent, and the progress dialog closes. */
    @Test
    fun errorReportWithoutGameListClosesItsProgress() {
        // With no game list, the send neither reaches the server nor leaves a progress dialog
        // behind.
        server.failPath("/games.php")
        val report = openReport()
        AppRun.run(1000)
        send(report, "比分錯誤")
        AppRun.run(1000)
        assertFalse(progressShown())
        assertTrue(requests("/contact/livescoreErrorReport").isEmpty())
    }

    /** Each action sends one /log/set request that reaches the stand-in intact, and the Firebase events and screen names are recorded. */
    @Test
    fun actionLogsReachTheServerIntact() {
        AppPreferencesHelper.saveLastAllianceidClicked(6)
        AppRun.launch()
        AppRun.until { logs("remoteConfig").isNotEmpty() && logs("openApp").isNotEmpty() }
        // The extra 500 ms lets any duplicate openApp log arrive before counting.
        AppRun.run(500)
        assertEquals(1, logs("openApp").size)
        // The remark is JSON, and livescore_abtesting inside it is itself a JSON string.
        val config = JSONObject(logs("remoteConfig").single().param("remark"))
        assertEquals("""{"hotArticles":true}""", config.getString("livescore_abtesting"))
        // An onGameList remark is the league id followed by its name; the name after the 6 must be
        // all Han characters, which shows it reached the server undamaged.
        val league = logs("onGameList").map { it.param("remark") }.first { it.startsWith("6") }.substring(1)
        assertTrue(league, league.all { Character.UnicodeScript.of(it.code) == Character.UnicodeScript.HAN })
        val analytics = FirebaseAnalytics.getInstance(app).logged
        assertTrue(analytics.contains("onGameList: full_text=6$league"))
        assertTrue(analytics.contains("screen: " + app.getString(R.string.firebase_screen_game_list_today, league)))

        // The remark holds %20, &, +, = and non-ASCII characters, and the action holds a space and
        // &, so any encoding slip would change what the server records.
        val remark = """{"q":"%20 & a+b=c","聯盟":"中職"}"""
        ActionLog.sendWithFirebase("a b&c", remark)
        AppRun.run(1600)
        assertEquals(remark, logs("a b&c").single().param("remark"))
        assertTrue(analytics.contains("a b&c: full_text=$remark"))
    }

    /** Volley: after a token error the app renews its token and sid, and replays the call once with the new cookie. */
    @Test
    fun tokenErrorRenewsAndReplaysTheVolleyCall() {
        val main = AppRun.launch()
        AppRun.run(1000)
        // Stopping after the first second lets the app get its token and sid; the resume then
        // repeats the version request, which goes through Volley.
        main.pause().stop()
        AppRun.run(1500)
        // Token and sid from before the sessions expire, to compare with the renewed ones.
        val token = AppPreferencesHelper.getApiAccessToken()
        val sid = AppPreferencesHelper.getSid()
        server.clearRequests()
        // From here the server rejects the old session, so the next call gets a token error.
        server.expireSessions()
        main.restart().resume()
        AppRun.until { requests("/app/version").size == 2 }
        AppRun.run(500)
        val (first, replay) = requests("/app/version").also { assertEquals(2, it.size) }
        // The first call used the old sid, and the replay a new non-empty one; the stored token
        // and sid are both replaced.
        assertEquals(sid, first.sid())
        assertTrue(replay.sid().isNotEmpty())
        assertNotEquals(sid, replay.sid())
        assertNotEquals(token, AppPreferencesHelper.getApiAccessToken())
        assertNotEquals(sid, AppPreferencesHelper.getSid())
    }

    /** Retrofit: a token error makes a new token, renews the sid, and the call is replayed once and returns its data. */
    @Test
    fun tokenErrorRenewsAndReplaysTheRetrofitCall() {
        val main = AppRun.launch()
        AppRun.run(1000)
        // Only paused this time, because the call below is made through a view model built here,
        // not through a screen.
        main.pause()
        AppRun.run(1500)
        val date = CommonHelper.getSystemDate(0)
        // official_id of today's first league-6 game, fetched with the app's cookie.
        val oid = JSONArray(get("/games.php?t=list&allianceid=6&gamedate=$date")).getJSONObject(0).getString("official_id")
        val sid = AppPreferencesHelper.getSid()
        server.clearRequests()
        server.expireSessions()
        val vm = LiveScoreViewModel()
        vm.getPreviewGameRecord(6, date, oid)
        // Either result ends the wait, so an error is reported by the asserts below.
        AppRun.until { vm.previewGameRecordLiveData.value != null || vm.previewDataErrorGameRecordLiveData.value != null }
        vm.onDestroy()
        assertNull(vm.previewDataErrorGameRecordLiveData.value)
        assertNull(vm.previewGameRecordLiveData.value!!.error)
        val (first, replay) = requests("/api/app/livescore/getPreviewGameRecord").also { assertEquals(2, it.size) }
        assertEquals(sid, first.sid())
        // The replay carries the sid that is stored now.
        assertEquals(AppPreferencesHelper.getSid(), replay.sid())
        assertNotEquals(sid, replay.sid())
        // The replay keeps the original scope parameter unchanged.
        assertEquals("iahead|ahead|ibig|big|stats|adv|teamHitting|lineup", replay.param("scope"))
        // The token is accepted at the first try: it goes with the timestamp it was made with.
        assertEquals(1, requests("/token/access").size)
    }
}
