package standin

import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

/**
 * Stand-in for a device's screen: starts the app through AppRun and, for host.seconds seconds
 * (default 30), runs it in step with the clock and prints the visible texts of the app's screen and
 * dialog whenever they change.
 * Run by README's start command; not part of the test run.
 */
@RunWith(RobolectricTestRunner::class)
class AppHost {
    @Test
    fun run() {
        val seconds = System.getProperty("host.seconds", "30").toLong()
        println("stand-in API server: ${AppRun.server.baseUrl()}")
        val activity = AppRun.launch().get()
        var shown = ""
        for (second in 1..seconds) {
            val start = System.nanoTime()
            AppRun.run(1000)
            // keeps app time in step with the clock, so live games move as they do on a device
            Thread.sleep(maxOf(0L, 1000 - (System.nanoTime() - start) / 1_000_000))
            val dialog = ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }
            val texts = (AppRun.texts(activity.window.decorView) +
                (dialog?.window?.decorView?.let { AppRun.texts(it) } ?: emptyList())).joinToString(" | ")
            if (texts != shown) {
                println("[${second}s ${activity.javaClass.simpleName}] $texts")
                shown = texts
            }
        }
    }
}
