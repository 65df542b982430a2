// The start command (README): starts the backend stand-in, stores a session (a remembered login
// with a profile chosen), launches the manifest's launcher activity under Robolectric, runs the main looper and clock until the app settles, follows the
// activities it starts, prints the activity, screen and rows reached and writes a PNG of the window.
// Not a test: it asserts nothing. JUnit only hosts the Robolectric sandbox.
package start

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import app.scene.SceneFragment
import backend.BackendStandIn
import java.io.File
import java.time.Duration
import java.util.Properties
import org.junit.Test
import org.junit.runner.JUnitCore
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import kotlin.system.exitProcess

object Start {
    @JvmStatic
    fun main(args: Array<String>) {
        val backend = BackendStandIn.start()
        println("Backend stand-in on ${backend.baseUrl}")
        val result = try {
            JUnitCore().run(StartRun::class.java)
        } finally {
            backend.stop()
        }
        result.failures.forEach { println("Start failed: ${it.exception}"); it.exception.printStackTrace(System.out) }
        exitProcess(if (result.wasSuccessful()) 0 else 1)
    }
}

/** Reads Robolectric's build config from target/robolectric, which the test run adds to its classpath. */
class StartRunner(testClass: Class<*>) : RobolectricTestRunner(testClass) {
    override fun getBuildSystemApiProperties() = Properties().apply {
        File("target/robolectric/com/android/tools/test_config.properties").inputStream().use { load(it) }
    }
}

@RunWith(StartRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartRun {
    @Test
    fun start() {
        val app = RuntimeEnvironment.getApplication()
        println("Application: ${app.javaClass.name}")
        Host.prepare(app)
        // As a user who allows notifications and has animations off (Lottie's animator does not run here).
        shadowOf(app).grantPermissions(android.Manifest.permission.POST_NOTIFICATIONS)
        android.provider.Settings.Global.putFloat(app.contentResolver, "animator_duration_scale", 0f)
        // A stored session, kept as the app keeps one: a user of the stand-in's data logs in with
        // "remember me" on (LoginUseCase stores the credentials), registers this device and picks a
        // profile; the launcher's splash then logs in with it (LoginRepository) and goes on to home.
        Session.logInWithProfile("11")
        println("Stored session: user demo, profile 11")
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)
            ?: error("the manifest names no launcher activity")
        var activity: Activity = Robolectric.buildActivity(Class.forName(launch.component!!.className) as Class<Activity>, launch).setup().get()
        println("Launched ${activity.javaClass.name}")
        // Settled: no started activity, nothing due on the main looper and no change of screen for
        // three seconds of real time (network calls run on other threads); at most two minutes.
        val deadline = System.currentTimeMillis() + 120_000
        var quietSince = System.currentTimeMillis()
        var screen = screenOf(activity)
        while (System.currentTimeMillis() - quietSince < 3_000 && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
            Thread.sleep(50)
            val next = shadowOf(app).nextStartedActivity
            val nowScreen = screenOf(activity) + rowsOf(activity)
            if (next != null) {
                val name = next.component?.className ?: app.packageManager.resolveActivity(next, 0)?.activityInfo?.name
                if (name != null) {
                    activity = Robolectric.buildActivity(Class.forName(name) as Class<Activity>, next).setup().get()
                    println("Started ${activity.javaClass.name}")
                } else println("Started an intent nothing here handles: $next")
                quietSince = System.currentTimeMillis()
            } else if (nowScreen != screen || !shadowOf(Looper.getMainLooper()).isIdle) {
                quietSince = System.currentTimeMillis()
            }
            screen = nowScreen
        }
        println("Activity reached: ${activity.javaClass.name}${if (activity.isFinishing) " (finishing)" else ""}")
        println("Screen: ${screenOf(activity).ifEmpty { "(no fragment)" }}")
        println("Rows: ${rowsOf(activity).ifEmpty { listOf("(none)") }.joinToString(" | ")}")
        val png = File("target/start.png")
        writePng(activity.window.decorView, png)
        println("Window written to ${png.absolutePath}")
    }

    private fun screenOf(activity: Activity): String {
        if (activity !is FragmentActivity) return ""
        fun visible(fragments: List<Fragment>): List<String> = fragments.filter { it.isVisible }
            .flatMap { listOf(it.javaClass.name) + visible(it.childFragmentManager.fragments) }
        return visible(activity.supportFragmentManager.fragments).joinToString(" > ")
    }

    /** The titles of the rows the visible scene screens (home and the other sections) show. */
    private fun rowsOf(activity: Activity): List<String> {
        fun rows(fragments: List<Fragment>): List<String> = fragments.filter { it.isVisible }.flatMap {
            (it as? SceneFragment)?.viewModel?.stateFlow?.value?.rows.orEmpty().map { row -> row.title.orEmpty() } + rows(it.childFragmentManager.fragments)
        }
        return if (activity is FragmentActivity) rows(activity.supportFragmentManager.fragments) else emptyList()
    }

    private fun writePng(root: View, file: File) {
        val width = root.width.takeIf { it > 0 } ?: root.resources.displayMetrics.widthPixels
        val height = root.height.takeIf { it > 0 } ?: root.resources.displayMetrics.heightPixels
        val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        file.parentFile?.mkdirs()
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }
}
