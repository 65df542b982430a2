// What the platform does for a started app process and Robolectric leaves out; the start command
// and the start-chain tests call it once before the app's first screen.
package start

import android.app.Application
import android.app.Service
import android.content.ComponentName
import android.content.ContentProvider
import android.content.Intent
import android.content.pm.PackageManager
import android.provider.Settings
import com.orange.es.wasabi.util.HTTPUtil
import okhttp3.OkHttpClient
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

object Host {
    fun prepare(app: Application) {
        // Every device has an Android ID (the app's device id falls back to it); Robolectric sets none.
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "5f2b9c04a1e7d3b6")
        // Firebase sessions binds its lifecycle service (a manifest merge declares it); Robolectric
        // hands a bound client a null binder unless it is given the service's own.
        val sessions = Robolectric.buildService(
            Class.forName("com.google.firebase.sessions.SessionLifecycleService") as Class<Service>
        ).create().get()
        shadowOf(app).setComponentNameAndServiceForBindService(ComponentName(app, sessions.javaClass), sessions.onBind(Intent()))
        // The platform gives the process a handler of uncaught exceptions, which Crashlytics' own hands
        // them on to (with none, it ends the JVM). Here the handler prints them and ends their thread only,
        // as the JVM does: an ended test's app may still have work running while the next test runs.
        if (Thread.getDefaultUncaughtExceptionHandler() == null) {
            Thread.setDefaultUncaughtExceptionHandler { thread, e -> System.err.println("Uncaught in $thread"); e.printStackTrace() }
        }
        // The platform creates the manifest's content providers (Firebase's init provider among them)
        // when the process starts; Robolectric does not, so they are created here, in init order.
        app.packageManager.getPackageInfo(app.packageName, PackageManager.GET_PROVIDERS).providers.orEmpty()
            .sortedByDescending { it.initOrder }
            .forEach { Robolectric.buildContentProvider(Class.forName(it.name) as Class<ContentProvider>).create(it) }
        // A new process starts with no object state, but one test JVM keeps it: HTTPUtil (an object)
        // holds the HTTP client, and so the cookie jar with the session, of the first app graph it
        // met; it is given this process's client, as the other clients of this graph have.
        val client = HTTPUtil::class.java.getDeclaredField("client\$delegate").apply { isAccessible = true }.get(HTTPUtil)
        client.javaClass.getDeclaredField("_value").apply { isAccessible = true }.set(client, GlobalContext.get().get<OkHttpClient>())
    }
}
