/*
 * Tracks network connectivity and app foreground state and reports them to the engine's
 * AppStateManager singleton. Network state is read on three triggers: the broadcast onReceive, a
 * ConnectivityManager network callback registered in initialize, and a five-second fixed-rate
 * poll. The poll's future is kept in pollFuture so that each restart can cancel the previous one.
 * updateNetworkState turns the active network into a numeric code and posts it on a new thread,
 * using lastNetworkType only to decide when to log the interface list. Lifecycle ON_STOP cancels
 * the poll and ON_START restarts it, and initialize also derives a device type from TV features or
 * screen size.
 */
package tv.zenmetor.smartlib.engine.manager

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.net.NetworkRequest
import android.os.Handler
import android.os.Looper
import android.provider.Settings
import android.telephony.TelephonyManager
import android.util.DisplayMetrics
import android.view.WindowManager
import androidx.compose.runtime.snapshots.NetworkUnavailableCallback
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import app.jsbridge.DeviceInfoCallback
import jsbridge.MainThreadRunnable
import app.jsbridge.NetworkAvailableCallback
import app.jsbridge.NetworkChangeCallback
import jsbridge.SettingsObserver
import app.player.VolumeCheckTask
import com.google.firebase.inappmessaging.internal.MoveToBackgroundCallback
import com.google.firebase.inappmessaging.internal.MoveToForegroundCallback
import java.util.concurrent.Executors
import java.util.concurrent.ScheduledFuture
import java.util.concurrent.TimeUnit
import tv.zenmetor.smartlib.engine.CoreEngine

class NetworkStateReceiver(context: Context, val coreEngine: CoreEngine) : BroadcastReceiver(), LifecycleObserver {

    /**
     * Cancels any running poll, reads the state at once, then restarts polling. Because the
     * restarted poll has no initial delay, the state is read a second time right away.
     */
    override fun onReceive(context: Context, intent: Intent?) {
        if (pollFuture != null) {
            pollFuture!!.cancel(true)
            pollFuture = null
        }
        updateNetworkState()
        schedulePolling()
    }

    /**
     * Prefers the application context, falling back to the given one when that is null.
     */
    val context = context.applicationContext ?: context
    val scheduler = Executors.newSingleThreadScheduledExecutor()
    var pollFuture: ScheduledFuture<*>? = null
    /**
     * Type name of the last connected active network seen, or null after a disconnect; it is used
     * only to log the interface list once per change.
     */
    var lastNetworkType: String? = null
    var networkCallback: NetworkChangeCallback? = null
    var initialized = false
    var state = 2

    /**
     * Guarded by initialized so the registrations happen once; the log line before the guard is
     * printed on every call.
     */
    fun initialize() {
        LoggerManager.instance.printDebugLogs("BpkAppStateMgr", "Initializing target app state manager...")
        if (!initialized) {
            networkCallback = null
            updateNetworkState()
            schedulePolling()

            val connectivityManager: ConnectivityManager? = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager?
            if (connectivityManager != null) {
                val networkRequestBuilder = NetworkRequest.Builder()
                networkCallback = NetworkChangeCallback(this)
                connectivityManager.registerNetworkCallback(networkRequestBuilder.build(), networkCallback!!)
            }

            Thread(VolumeCheckTask(this, 2)).start()

            // The observer watches all of Settings.System, including descendant URIs, and is
            // dispatched through a main-looper handler.
            contentObserver = SettingsObserver(this, Handler(Looper.getMainLooper()))
            context.contentResolver?.registerContentObserver(Settings.System.CONTENT_URI, true, contentObserver!!)

            val mainHandler = Handler(Looper.getMainLooper())
            mainHandler.post(MainThreadRunnable(this))

            // Logs each known interface with its state once, at startup.
            val cm = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager?

            if (cm != null) {
                for (networkInfo in cm.allNetworkInfo) networkInfo?.run {
                    LoggerManager.instance.printDebugLogs("BpkAppStateMgr", "Network:" + this.typeName + "=" + this.state)
                }
            }

            initialized = true


            // This local context is the engine's, not the receiver's field, and it shadows the
            // field for the rest of the block.
            val context: Context? = CoreEngine.getEngine().context
            val deviceType: String

            // A device reporting either TV feature is classified as tv without looking at the
            // screen.
            if (context != null && context.packageManager != null && (context.packageManager.hasSystemFeature("com.google.android.tv") || context.packageManager.hasSystemFeature("android.software.leanback")))
                deviceType = "tv"
            else {
                val wm = CoreEngine.getEngine().context
                val metrics = DisplayMetrics()
                if (wm != null) {
                    val windowManager =
                        wm.getSystemService(Context.WINDOW_SERVICE) as WindowManager?
                    if (windowManager != null) {
                        val width: Float
                        val height: Float
                        windowManager.getDefaultDisplay().getMetrics(metrics)
                        // Screen size in inches is pixels over dpi. For example, 1080 by 2340 px
                        // at 400 dpi gives 2.7 by 5.85 in, a diagonal of about 6.44 in, so
                        // smartphone. 1600 by 2560 px at 320 dpi gives 5 by 8 in, about 9.43 in,
                        // so tablet.
                        width = metrics.widthPixels / metrics.xdpi
                        height = metrics.heightPixels / metrics.ydpi
                        deviceType = if (Math.sqrt((height * height + width * width).toDouble()) >= 6.5)
                            "tablet"
                        else "smartphone"
                    } else
                        deviceType = "smartphone"
                } else
                    deviceType = "smartphone"
            }

            coreEngine.getSingleton("AppStateManager", DeviceInfoCallback(this, deviceType))
        }
    }

    /**
     * Replaces any earlier poll; the new one runs updateNetworkState immediately and then every
     * five seconds on the scheduler's single thread.
     */
    fun schedulePolling() {
        if (pollFuture != null) {
            pollFuture!!.cancel(true)
            pollFuture = null
        }
        pollFuture = scheduler.scheduleAtFixedRate(Runnable { updateNetworkState() }, 0, 5, TimeUnit.SECONDS)
    }


    var contentObserver: SettingsObserver? = null

    fun updateNetworkState() {
        val applicationContext = context ?: return
        val connectivityManager: ConnectivityManager? = (applicationContext.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager? )

        if (connectivityManager != null) {
            val activeNetwork: NetworkInfo? = connectivityManager.activeNetworkInfo

            // Logs the interface list only when a connected active network differs from the last
            // one seen, for example on the first check or on a switch from WIFI to MOBILE, then
            // remembers its type name.
            if (activeNetwork != null && activeNetwork.state == NetworkInfo.State.CONNECTED && (lastNetworkType == null || lastNetworkType != activeNetwork.typeName)){
                for (networkInfo in connectivityManager.allNetworkInfo) {
                    if(networkInfo != null)
                        LoggerManager.instance.printDebugLogs("BpkAppStateMgr", "Network:" + networkInfo.typeName + "=" + networkInfo.state)
                }

                LoggerManager.instance.printDebugLogs("BpkAppStateMgr", "Network:Active interface: " + activeNetwork.typeName + "=" + activeNetwork.state)
                lastNetworkType = activeNetwork.typeName
            }

            // When connected, the active network is read again and mapped to a code: 10 to 12 for
            // Wi-Fi, 20 to 24 for mobile, 30 for Ethernet and 1 for any other type. The re-read
            // gives 0 if it reports DISCONNECTED and 99 if it is null or in another state.
            if (activeNetwork != null && activeNetwork.state == NetworkInfo.State.CONNECTED) {
                var needed: Int
                val cm = applicationContext.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager?
                val ni = cm?.activeNetworkInfo
                if (ni != null && ni.state == NetworkInfo.State.DISCONNECTED)
                    needed = 0
                else if (ni != null && ni.state == NetworkInfo.State.CONNECTED) {
                    if (ni.type == ConnectivityManager.TYPE_WIFI) {
                        val freq: Int
                        try {
                            // WifiManager.getConnectionInfo and WifiInfo.getFrequency are called
                            // through reflection, and any exception while doing so gives code 10.
                            val wifiManager: Any? = applicationContext.applicationContext?.getSystemService(Context.WIFI_SERVICE)
                            val connectionInfo = if (wifiManager != null) Class.forName("android.net.wifi.WifiManager").getMethod("getConnectionInfo").invoke(wifiManager) else null
                            if (connectionInfo != null) {
                                val wifiInfo = Class.forName("android.net.wifi.WifiInfo")
                                freq = wifiInfo.getMethod("getFrequency").invoke(connectionInfo) as Int
                                // Frequency is in MHz: 2412 gives 11, 5180 gives 12, and exactly
                                // 5000 or any value below 1 gives 10.
                                if (freq in 1..4999)
                                    needed = 11
                                else if (freq > 5000)
                                    needed = 12
                                else
                                    needed = 10
                            } else
                                needed = 10
                        } catch (e: Exception) {
                            needed = 10
                        }
                    } else if (ni.type == ConnectivityManager.TYPE_MOBILE) {
                        // Mobile subtypes are grouped into 21, 22, 23 and 24, and any subtype not
                        // listed gives 20.
                        needed = when (ni.getSubtype()) {
                            TelephonyManager.NETWORK_TYPE_GPRS, TelephonyManager.NETWORK_TYPE_CDMA, TelephonyManager.NETWORK_TYPE_EDGE, TelephonyManager.NETWORK_TYPE_IDEN, TelephonyManager.NETWORK_TYPE_GSM, TelephonyManager.NETWORK_TYPE_1xRTT -> 21
                            TelephonyManager.NETWORK_TYPE_UMTS, TelephonyManager.NETWORK_TYPE_HSDPA, TelephonyManager.NETWORK_TYPE_HSUPA, TelephonyManager.NETWORK_TYPE_HSPA, TelephonyManager.NETWORK_TYPE_EHRPD, TelephonyManager.NETWORK_TYPE_EVDO_B, TelephonyManager.NETWORK_TYPE_HSPAP, TelephonyManager.NETWORK_TYPE_EVDO_0, TelephonyManager.NETWORK_TYPE_EVDO_A, TelephonyManager.NETWORK_TYPE_TD_SCDMA -> 22
                            TelephonyManager.NETWORK_TYPE_LTE, TelephonyManager.NETWORK_TYPE_IWLAN, 19 -> 23
                            TelephonyManager.NETWORK_TYPE_NR -> 24
                            else -> 20
                        }
                    } else if (ni.type == ConnectivityManager.TYPE_ETHERNET)
                        needed = 30
                    else
                        needed = 1
                } else
                    needed = 99
                // Each update starts a fresh thread to deliver the code, so codes from consecutive
                // checks can reach the engine in any order.
                Thread(Runnable { coreEngine.getSingleton("AppStateManager", NetworkAvailableCallback(this, needed)) }).start()
            } else if (activeNetwork != null && activeNetwork.state == NetworkInfo.State.DISCONNECTED) {
                // The interface list is logged and lastNetworkType cleared only on the first check
                // after losing the network, but the unavailable callback is sent on every check
                // while disconnected.
                if (lastNetworkType != null) {
                    for (networkInfo in connectivityManager.allNetworkInfo) {
                        if(networkInfo != null)
                            LoggerManager.instance.printDebugLogs("BpkAppStateMgr", "Network:" + networkInfo.typeName + "=" + networkInfo.state)
                    }
                    lastNetworkType = null
                }
                Thread(Runnable { coreEngine.getSingleton("AppStateManager", NetworkUnavailableCallback()) }).start()
            }
            else if (activeNetwork == null) {

                // With no active network at all, the same applies: the list is logged once per
                // loss, and unavailability is reported on every check.
                if (lastNetworkType != null) {
                    for (networkInfo in connectivityManager.allNetworkInfo) {
                        if(networkInfo != null)
                            LoggerManager.instance.printDebugLogs("BpkAppStateMgr", "Network:" + networkInfo.typeName + "=" + networkInfo.state)
                    }
                    lastNetworkType = null
                }
                Thread(Runnable { coreEngine.getSingleton("AppStateManager", NetworkUnavailableCallback()) }).start()
            }
        }


    }

    /**
     * Stops the poll while the app is in the background. A broadcast received meanwhile restarts
     * it through onReceive.
     */
    @OnLifecycleEvent(value = Lifecycle.Event.ON_STOP)
    fun onMoveToBackground() {
        if (pollFuture != null) {
            pollFuture!!.cancel(true)
            pollFuture = null
        }
        coreEngine.getSingleton("AppStateManager", MoveToBackgroundCallback())
    }

    /**
     * Restarts polling with an immediate read before reporting the move to the foreground.
     */
    @OnLifecycleEvent(value = Lifecycle.Event.ON_START)
    fun onMoveToForeground() {
        schedulePolling()
        coreEngine.getSingleton("AppStateManager", MoveToForegroundCallback())
    }
}
