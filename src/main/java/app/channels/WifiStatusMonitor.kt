/*
 * Tracks the current network status and Wi-Fi link details. updateNetworkType, fed by
 * NetworkChangeCallback, acts only on changes: it notifies the listener, then schedules or cancels
 * retryRunnable on the main thread and tells the attached activity that the session resumed or
 * ended. activity, listener and wifiManager stay null until a caller sets them.
 */
package app.channels

import android.content.Context
import android.net.wifi.SupplicantState
import android.net.wifi.WifiManager
import android.os.Build
import android.os.Handler
import android.os.Looper
import com.orange.es.orangetv.presentation.base.BaseActivity
import com.orange.es.wasabi.YouboraFireEvent
import org.koin.core.component.KoinComponent

class WifiStatusMonitor(val context: Context) : KoinComponent {

    var activity: BaseActivity<*>? = null
    var networkType: NetworkStatus? = null
    var listener: ((NetworkStatus) -> Unit)? = null
    var wifiManager: WifiManager? = null
    val handler = Handler(Looper.getMainLooper())
    val retryRunnable = CallbackRunner(this)

    fun isWifiConnected(): Boolean {
        val status = wifiManager?.connectionInfo?.supplicantState
        // True only in the COMPLETED supplicant state; a missing manager or connection info gives
        // false.
        return status == SupplicantState.COMPLETED
    }

    fun getWifiDetails(): Map<String, String> {
        // Integer division turns the MHz frequency into whole GHz: 5180 gives 5, 2412 gives 2, and
        // a missing manager gives -1 / 1000 = 0.
        val frequency = (wifiManager?.connectionInfo?.frequency ?: -1) / 1000
        val map = mutableMapOf(
            YouboraFireEvent.WIFI_SSID.value to "NA",
            YouboraFireEvent.WIFI_RSSI_2.value to (wifiManager?.connectionInfo?.rssi?.toString() ?: "NA"),
            YouboraFireEvent.WIFI_CHANNEL.value to "NA",
            YouboraFireEvent.WIFI_FRECUENCY.value to frequency.toString(),
            YouboraFireEvent.WIFI_PORT.value to "NA",
            YouboraFireEvent.WIFI_DL_TEST.value to "NA",
            YouboraFireEvent.WIFI_UL_TEST.value to "NA",
            YouboraFireEvent.WIFI_LATENCY_TEST.value to "NA",
        )

        // The link speed getters exist only from API 29 (Q), so older devices leave out these two
        // keys.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            map[YouboraFireEvent.WIFI_DL_TH.value] =
                wifiManager?.connectionInfo?.txLinkSpeedMbps.toString()

            map[YouboraFireEvent.WIFI_UL_TH.value] =
                wifiManager?.connectionInfo?.rxLinkSpeedMbps.toString()
        }

        return map
    }

    fun updateNetworkType(type: NetworkStatus) {
        // networkType starts null, so the first report always goes through; repeats of the same
        // status do nothing.
        if (networkType != type) {
            networkType = type
            listener?.invoke(type)
            when (type) {

                NetworkStatus.CELLULAR -> {
                    handler.removeCallbacks(retryRunnable)
                    activity?.onSessionResumed()
                }

                NetworkStatus.NO_INTERNET -> {
                    handler.removeCallbacks(retryRunnable)
                    activity?.onSessionEnded()
                }

                NetworkStatus.WIFI -> {
                    // Wi-Fi runs retryRunnable after 1000 ms rather than at once; a cellular or
                    // lost report before then cancels it.
                    handler.postDelayed(retryRunnable, 1000)
                }
            }
        }
    }
}
