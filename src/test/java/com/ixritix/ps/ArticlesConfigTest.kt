/*
 * Starts the app on a chosen league with a Remote Config file built from stubs/remote-config.json
 * plus overridden keys, and checks the hot-article block under the game list and on the detail
 * tabs. The checks cover which forum endpoint is asked, how many rows show, what a tap opens,
 * which logs reach the server, and how long a league's posts are kept. Each launch closes the
 * previous activity, writes the merged config to a temp file and points the config-file property
 * at it; after each test the property points back to the default.
 */
package com.ixritix.ps

import android.app.Activity
import android.content.Intent
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.gson.JsonParser
import com.ixritix.ps.activity.GameDetailActivity
import com.ixritix.ps.databinding.HotArticlesMultiplePostsLayoutBinding
import com.ixritix.ps.fragment.GameListFragment
import com.ixritix.ps.helper.AppPreferencesHelper
import com.ixritix.ps.repository.ForumRepository
import com.ixritix.ps.viewmodel.FirebaseViewModel
import com.ixritix.ps.viewmodel.ForumViewModel
import com.ixritix.ps.viewmodel.ViewModelFactory
import org.junit.After
import org.junit.Before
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
import java.io.File

@RunWith(RobolectricTestRunner::class)
class ArticlesConfigTest {
    /**
     * A relative path, resolved against the directory the tests run in.
     */
    private val defaultConfig = "stubs/remote-config.json"

    @Before
    fun clearRequests() = AppRun.server.clearRequests()

    @After
    fun restoreConfig() {
        // The next test starts from the defaults, whatever the last launch set.
        System.setProperty(FirebaseRemoteConfig.CONFIG_FILE_PROPERTY, defaultConfig)
    }

    /** With the A/B flag on, recom5 shows five posts of the league under the games; taps open the post and the forum. */
    @Test
    fun hotArticlesShowUnderTheGameListAndOpenTheForum() {
        // League 3 has never fetched, so the launch must ask the forum.
        forget(3)
        val main = launch(3)
        AppRun.until { rows(listBlock(main)).size == 5 }

        val forum = forumRequests()
        // Exactly one forum request, to the recommendations endpoint.
        assertEquals(listOf("/forum/getRecommandArticles"), forum.map { it.path })
        assertEquals("3", forum[0].param("allianceid"))
        val b = listBlock(main)
        // The first row is matched to the repository's list by subject, then its nickname, reply
        // count and push count must be that post's.
        val shown = ForumRepository.hotArticleList.list.single { it.subject == b.tvTitle1.text.toString() }
        assertEquals(shown.postUserName, b.tvNickname1.text.toString())
        assertEquals(shown.replyCount, b.tvReplyCount1.text.toString())
        assertEquals(shown.pushcount, b.tvPushCount1.text.toString())
        assertEquals("更多NBA討論", b.tvMoreArticles.text.toString())
        // The avatar must be drawn, and the server must have been asked for a user image.
        AppRun.until { b.imageAvatar1.drawable != null && AppRun.server.requests().any { it.path.startsWith("/img/user-") } }

        b.rl1.performClick()
        val post = shadowOf(main).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, post.action)
        // The post link carries the subject id, the user's dmd code, the league, and utm values
        // naming the version and the gameList screen.
        assertEquals("https://www.forumhost.example/forumdetail.php?subjectid=${shown.subjectid}&dmd=${AppPreferencesHelper.getDmdCode()}" +
                "&allianceid=3&from=MHA&utm_source=livescoreApp_android&utm_medium=multiplePosts_recom5&screen=gameList", post.dataString)
        b.rlMoreArticles.performClick()
        assertTrue(shadowOf(main).nextStartedActivity.dataString!!.startsWith("https://www.forumhost.example/forum.php?&allianceid=3&"))
        // Both taps, on a post and on the more-link, log onGameListHotArticles.
        AppRun.until { logs("onGameListHotArticles").size == 2 }
    }

    /** On the detail screen each tab shows the posts, and a tap names the tab; the remoteConfig log stays MainActivity's alone. */
    @Test
    fun hotArticlesShowOnTheDetailTabs() {
        forget(3)
        val main = launch(3)
        AppRun.until { rows(listBlock(main)).size == 5 }
        // Tapping the first game starts the detail screen, which is built here from the started
        // intent.
        currentPage(main).requireView().findViewById<RecyclerView>(R.id.ls_recycler_view).getChildAt(0).performClick()
        val detail = Robolectric.buildActivity(GameDetailActivity::class.java, shadowOf(main).nextStartedActivity).setup().get()
        val pager = detail.findViewById<ViewPager>(R.id.viewpager_game_detail)

        // Tabs 0 and 1 each show five posts.
        for (tab in listOf(0, 1)) {
            pager.currentItem = tab
            AppRun.until { rows(tabBlock(pager)).size == 5 }
        }
        rows(tabBlock(pager))[0].performClick()
        // From a detail tab the link names screen=gameStatistics instead of gameList.
        assertTrue(shadowOf(detail).nextStartedActivity.dataString!!.endsWith("&allianceid=3&from=MHA&utm_source=livescoreApp_android&utm_medium=multiplePosts_recom5&screen=gameStatistics"))
        AppRun.until { logs("gameDetailHotArticles").size == 1 }
        // The detail tabs add no forum request, and a second activity adds no remoteConfig log.
        assertEquals(1, forumRequests().size)
        assertEquals(1, logs("remoteConfig").size)
    }

    /** The Remote Config values reach the view model, the hot articles and the remoteConfig log; ls_domain is kept in prefs while the setting still points games.php at the stand-in. */
    @Test
    fun remoteConfigValuesReachTheApp() {
        forget(3)
        val main = launch(3, "allianceMenu_showSoccer" to "false", "allianceBar_firstAlliance" to "1",
            "activityBannerEnabled" to "true", "activityBannerPageUrl" to "https://cup.example/page",
            "hotArticles_version" to "multiplePosts_recom3", "hotArticles_refreshRate" to "45",
            "hotArticles_referralPath" to "auto", "ls_domain" to "ls.standin.example")
        AppRun.until { rows(listBlock(main)).size == 3 && logs("remoteConfig").isNotEmpty() }

        // The FirebaseViewModel is asked for with the activity as owner, and it holds the parsed
        // config.
        val firebase = ViewModelProvider(main, ViewModelFactory())[FirebaseViewModel::class.java]
        val rc = firebase.firebaseRemoteConfigLiveData.value!!
        assertFalse(rc.isShowSoccer)
        assertEquals(1, rc.firstAllianceInMenu)
        assertTrue(rc.isSoccer2026BannerEnabled)
        // The banner address gets a dmd query appended.
        assertTrue(rc.soccer2026BannerPageUrl.startsWith("https://cup.example/page?dmd="))
        val ab = firebase.abTestingHotArticlesDataClass!!
        // recom3 gives 3 posts, the refresh rate stays the string "45", and referralPath auto sets
        // isPathAuto.
        assertEquals(listOf(true, 3, "45", true), listOf(ab.isAbTestingOn, ab.articlesCount, ab.hotArticlesRefreshRate, ab.isPathAuto))
        assertEquals(listOf("/forum/getRecommandArticles"), forumRequests().map { it.path })
        // The remarks are compared as parsed JSON, so key order does not matter; only the A/B flag
        // and the three hotArticles keys are logged, not the other overrides.
        assertEquals(JsonParser.parseString("""{"livescore_abtesting":"{\"hotArticles\":true}","hotArticles_version":"multiplePosts_recom3",
            "hotArticles_refreshRate":"45","hotArticles_referralPath":"auto"}"""), JsonParser.parseString(logs("remoteConfig").single().param("remark")))

        // After ls_domain is saved, a new games.php request still reaches the test server.
        AppRun.until { AppPreferencesHelper.getFirebaseRemoteConfigLsDomain() == "ls.standin.example" }
        AppRun.server.clearRequests()
        AppRun.until { AppRun.server.requests().any { it.path.endsWith("games.php") } }
    }

    /** The count and endpoint of each hotArticles_version: recom3/5 ask for recommendations, the others for hot posts; "disable" shows none. */
    @Test
    fun eachVersionShowsItsNumberOfPosts() {
        // Every version here, recom10 included, is fetched from getHotArticles; plain
        // multiplePosts shows 3 rows, and disable still asks but shows none.
        for ((version, count) in listOf("multiplePosts" to 3, "multiplePosts_hot5" to 5, "multiplePosts_recom10" to 10,
                "multiplePosts_hot10" to 10, "disable" to 0)) {
            // Each round forgets league 3 and clears the requests, so each round must fetch once
            // on its own.
            forget(3)
            AppRun.server.clearRequests()
            val main = launch(3, "hotArticles_version" to version)
            AppRun.until { forumRequests().isNotEmpty() && currentPage(main).bindingLsLayout.lsRecyclerView.childCount > 0 }
            // The extra second lets late rows or requests show up before counting.
            AppRun.run(1000)
            assertEquals(version, listOf("/forum/getHotArticles"), forumRequests().map { it.path })
            assertEquals(version, count, rows(listBlock(main)).size)
        }
    }

    /** With livescore_abtesting off, neither the list nor the detail asks for or shows posts. */
    @Test
    fun hotArticlesOffWhenTheAbTestSaysSo() {
        forget(3)
        // The A/B flag is turned off through the livescore_abtesting JSON string.
        val main = launch(3, "livescore_abtesting" to """{"hotArticles":false}""")
        AppRun.until { logs("remoteConfig").isNotEmpty() && currentPage(main).bindingLsLayout.lsRecyclerView.childCount > 0 }
        currentPage(main).bindingLsLayout.lsRecyclerView.getChildAt(0).performClick()
        val detail = Robolectric.buildActivity(GameDetailActivity::class.java, shadowOf(main).nextStartedActivity).setup().get()
        AppRun.run(2000)

        assertEquals(0, forumRequests().size)
        assertFalse(listBlock(main).root.isShown)
        assertFalse(tabBlock(detail.findViewById(R.id.viewpager_game_detail)).root.isShown)
    }

    /** Each league keeps its posts five minutes across starts of the app; an empty cache is fetched again at once. */
    @Test
    fun eachLeagueKeepsItsPostsFiveMinutes() {
        // League 3 gets an empty cached list stamped now: an empty cache is fetched again even
        // within the five minutes.
        AppPreferencesHelper.storeHotArticlesJson(ForumRepository.keyGsonHotArticles, 3, """{"list":[]}""")
        AppPreferencesHelper.setLastHotArticlesFetchTime(ForumRepository.keyLastFetchTime, 3, System.currentTimeMillis())
        forget(6)
        var main: FragmentActivity? = null
        // Starts on 3, then 6, then 3 again; the third start finds the fresh cache from the first,
        // so only two forum requests are made, for 3 and then 6.
        for (aid in listOf(3, 6, 3)) {
            main = launch(aid)
            AppRun.until { rows(listBlock(main)).size == 5 }
        }
        assertEquals(listOf("3", "6"), forumRequests().map { it.param("allianceid") })
        val cached = AppPreferencesHelper.getHotArticlesGson(ForumRepository.keyGsonHotArticles, 3)!!.list.map { it.subject }
        // The rows shown on the last start all come from league 3's cached posts.
        assertTrue(cached.containsAll(rows(listBlock(main!!)).map { AppRun.texts(it).first() }))
    }

    /** The posts are asked for again every hotArticles_refreshRate seconds, reaching the server once the cache is five minutes old. */
    @Test
    fun postsRefreshAtTheRefreshRate() {
        forget(3)
        launch(3, "hotArticles_refreshRate" to "30")
        AppRun.until { forumRequests().size == 1 }
        // Zeroing the fetch time after the first fetch makes the cache count as old, so the next
        // refresh goes to the server.
        AppPreferencesHelper.setLastHotArticlesFetchTime(ForumRepository.keyLastFetchTime, 3, 0)
        // At 20 s the 30 s refresh has not come yet; by 35 s it has, and makes the second request.
        AppRun.run(20000)
        assertEquals(1, forumRequests().size)
        AppRun.run(15000)
        assertEquals(2, forumRequests().size)
    }

    /** A league without posts tells the empty case and shows no block. */
    @Test
    fun aLeagueWithoutPostsIsToldEmpty() {
        forget(9)
        val main = launch(9)
        val forum = ViewModelProvider(main, ViewModelFactory())[ForumViewModel::class.java]
        // League 9 has no posts, and the view model flags the empty case.
        AppRun.until { forum.hotArticleIsEmptyLiveData.value == true }
        assertEquals(listOf("9"), forumRequests().map { it.param("allianceid") })
        assertFalse(listBlock(main).root.isShown)
    }

    /**
     * The activity launched last; the next launch closes it, so only one copy of the app runs at a
     * time.
     */
    private var running: ActivityController<Activity>? = null

    /** Starts the app on the league with the default Remote Config values but these; a running copy is closed first. */
    private fun launch(aid: Int, vararg config: Pair<String, String>): FragmentActivity {
        running?.pause()?.stop()?.destroy()
        // The defaults are read again on each launch, and only the given keys are overridden.
        val json = JsonParser.parseString(File(defaultConfig).readText()).asJsonObject
        config.forEach { (key, value) -> json.addProperty(key, value) }
        // A new temp file for each launch, deleted when the JVM exits.
        val file = File.createTempFile("remote-config", ".json").apply { deleteOnExit(); writeText(json.toString()) }
        System.setProperty(FirebaseRemoteConfig.CONFIG_FILE_PROPERTY, file.path)
        // The saved league decides which league the app opens on.
        AppPreferencesHelper.saveLastAllianceidClicked(aid)
        running = AppRun.launch()
        return running!!.get() as FragmentActivity
    }

    /** The league's posts were never fetched, as on a fresh install. */
    private fun forget(aid: Int) = AppPreferencesHelper.setLastHotArticlesFetchTime(ForumRepository.keyLastFetchTime, aid, 0)

    private fun forumRequests() = AppRun.server.requests().filter { it.path.startsWith("/forum/") }

    /**
     * A log matches by the /log/set path prefix and its action parameter.
     */
    private fun logs(action: String) = AppRun.server.requests().filter { it.path.startsWith("/log/set") && it.param("action") == action }

    /**
     * The fragment tagged game-list-fragment holds the pager adapter, and its current fragment is
     * the game list on screen; the !! calls throw if either is missing.
     */
    private fun currentPage(main: FragmentActivity) =
        (main.supportFragmentManager.findFragmentByTag("game-list-fragment") as GameListFragment).lsViewPagerAdapter!!.currentFragment!!

    private fun listBlock(main: FragmentActivity) = currentPage(main).bindingHotArticle

    /**
     * Binds to the hotArticles view of the fragment the adapter gives for the current tab.
     */
    private fun tabBlock(pager: ViewPager) = HotArticlesMultiplePostsLayoutBinding.bind(
        (pager.adapter as FragmentStatePagerAdapter).getItem(pager.currentItem).requireView().findViewById(R.id.hotArticles))

    /** The post rows on screen. */
    private fun rows(b: HotArticlesMultiplePostsLayoutBinding): List<android.widget.RelativeLayout> =
        with(b) { listOf(rl1, rl2, rl3, rl4, rl5, rl6, rl7, rl8, rl9, rl10) }.filter { it.isShown }
}
