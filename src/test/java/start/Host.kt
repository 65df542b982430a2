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
import app.channels.AppDcsParams
import app.channels.ChannelListLoader
import app.channels.WamUserConfigHolder
import com.orange.es.wasabi.WasABI
import com.orange.es.wasabi.util.HTTPUtil
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import java.lang.reflect.ParameterizedType
import java.lang.reflect.WildcardType

object Host {
    fun prepare(app: Application) {
        // A new process has no media router yet; one test JVM keeps androidx's global router, bound to the
        // platform router of an earlier test's app (Robolectric resets that one), so it is dropped here.
        androidx.mediarouter.media.MediaRouter::class.java.getDeclaredField("sGlobal").apply { isAccessible = true }.set(null, null)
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
        // A new process starts with no object state, but one test JVM keeps it: the app's objects that
        // look things up in Koin lazily (once) hold what an earlier test's app graph gave them, HTTPUtil
        // its HTTP client (and so the cookie jar with that session), WasABI and the channel loader the
        // RightTV, Compass and session clients built on the base URLs that start read from its own
        // stand-in (a port closed since) and the channel repository on its database. Their look-ups
        // are made lazy again, so each is looked up in this process's graph when first used, after
        // this start has set the base URLs, as in a new process.
        val unresolved = Class.forName("kotlin.UNINITIALIZED_VALUE").getField("INSTANCE").get(null)
        listOf(HTTPUtil, WasABI, WamUserConfigHolder, ChannelListLoader.instance, AppDcsParams.INSTANCE).forEach { holder ->
            generateSequence<Class<*>>(holder.javaClass) { it.superclass }.flatMap { it.declaredFields.asSequence() }
                .filter { it.type == Lazy::class.java }
                .forEach { field ->
                    val lazy = field.apply { isAccessible = true }.get(holder) as Lazy<*>
                    if (!lazy.isInitialized()) return@forEach
                    val type = when (val arg = (field.genericType as? ParameterizedType)?.actualTypeArguments?.get(0)) {
                        is Class<*> -> arg
                        is WildcardType -> arg.upperBounds[0] as Class<*>
                        else -> field.declaringClass.getDeclaredMethod("get" + field.name.removeSuffix("\$delegate").replaceFirstChar { it.uppercase() }).returnType
                    }
                    val lookUp: () -> Any = { GlobalContext.get().get<Any>(type.kotlin) }
                    lazy.javaClass.getDeclaredField("initializer").apply { isAccessible = true }.set(lazy, lookUp)
                    lazy.javaClass.getDeclaredField("_value").apply { isAccessible = true }.set(lazy, unresolved)
                }
        }
    }
}
