package standin

import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

/**
 * Stand-in for a device's screen: starts the app through AppRun and, for host.seconds seconds of
 * app time (default 30), prints the visible texts of the app's screen and dialog whenever they change.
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
            AppRun.run(1000)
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
