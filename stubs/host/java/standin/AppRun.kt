package standin

import android.app.Activity
import android.os.Looper
import android.provider.Settings
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.ixritix.ps.api.ApiConfig
import com.google.firebase.provider.FirebaseInitProvider
import com.squareup.picasso.PicassoProvider
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import java.nio.file.Paths
import java.time.Duration

/**
 * Stand-in for the device that runs the app: under Robolectric it starts the stand-in API server on
 * 127.0.0.1, points the app at it and at the Remote Config data in stubs/, launches the launcher
 * activity as a device would, and drives the app's main looper while the network threads answer.
 */
object AppRun {
    val server: ApiServer by lazy {
        ApiServer.start(0, Paths.get("stubs/server/data")).also {
            System.setProperty(ApiConfig.API_BASE_PROPERTY, it.baseUrl())
            System.setProperty(FirebaseRemoteConfig.CONFIG_FILE_PROPERTY, "stubs/remote-config.json")
        }
    }

    /** Starts the launcher activity that the manifest names, as a device would. */
    fun launch(): ActivityController<Activity> {
        server
        val app = RuntimeEnvironment.getApplication()
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "a1b2c3d4e5f60718")
        // A device's Spinner.setSelection tells its listener only of a changed selection, at layout.
        System.setProperty("robolectric.useRealSpinnerSelection", "true")
        // A device starts the manifest's content providers with the app; Robolectric leaves that to the host.
        Robolectric.setupContentProvider(FirebaseInitProvider::class.java)
        Robolectric.setupContentProvider(PicassoProvider::class.java)
        val intent = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        @Suppress("UNCHECKED_CAST")
        val activity = Class.forName(intent.component!!.className) as Class<Activity>
        return Robolectric.buildActivity(activity, intent).setup()
    }

    /** Runs the main looper for ms of app time, in small steps that leave the network time to answer. */
    fun run(ms: Long) {
        var left = ms
        while (left > 0) {
            Thread.sleep(5)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(minOf(50, left)))
            left -= 50
        }
    }

    /** Runs the main looper until done() holds. */
    fun until(timeoutMs: Long = 20000, done: () -> Boolean) {
        val end = System.nanoTime() + timeoutMs * 1_000_000
        while (!done()) {
            check(System.nanoTime() < end) { "timed out" }
            run(50)
        }
    }

    /** The texts of the visible TextViews under view. */
    fun texts(view: View): List<String> = when {
        !view.isShown -> emptyList()
        view is TextView -> listOf(view.text.toString()).filter { it.isNotBlank() }
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }
}
