/*
 * Launches the app's launcher activity through AppRun, runs the main looper for half a second,
 * then checks the game list fragment, the visible texts, the keep-screen-on flag and the stored
 * device details.
 */
package com.ixritix.ps

import android.view.WindowManager
import android.widget.Button
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.ixritix.ps.fragment.GameListFragment
import com.ixritix.ps.helper.AppPreferencesHelper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import standin.AppRun
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class StartTest {
    /** The launcher opens the game list, keeps the screen on and stores the device details. */
    @Test
    fun launcherOpensTheGameList() {
        val activity = AppRun.launch().get() as FragmentActivity
        // Runs 500 ms of main-looper time in 50 ms steps, so work posted during startup runs
        // before the checks.
        AppRun.run(500)

        val list = activity.supportFragmentManager.findFragmentByTag("game-list-fragment")
        assertTrue(list is GameListFragment)
        assertEquals(R.id.root_content, list!!.id)
        assertTrue(activity.findViewById<Button>(R.id.btnLeagueNow).text.isNotEmpty())
        assertTrue(activity.findViewById<TextView>(R.id.tv_gamedate).text.isNotEmpty())
        // Kotlin's infix `and` binds tighter than `!=`, so this tests the masked flag bit.
        assertTrue(activity.window.attributes.flags and WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON != 0)
        assertEquals("4.3.51", AppPreferencesHelper.getAppVersion())
        // Expects the ANDROID_ID value that AppRun.launch writes into Settings.Secure before the
        // activity starts.
        assertEquals("a1b2c3d4e5f60718", AppPreferencesHelper.getDeviceId())
        assertTrue(!AppPreferencesHelper.getDeviceModel().isNullOrEmpty())
    }
}
