/*
 * Classifies the device's current connection as ETHERNET, WIFI, a mobile generation (2G to 5G) or
 * UNKNOWN. It checks connectivity first, then the transport type from the active network's
 * capabilities, and falls back to the telephony network type only when neither ethernet nor wifi
 * is reported.
 */
package app.channels

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.telephony.TelephonyManager
import java.util.Locale

fun Context.getConnectionType(): String {
	var result = "UNKNOWN"
	val cm = getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager

	// A missing ConnectivityManager or a disconnected active network leaves the result as UNKNOWN.
	cm?.let { cmn ->
		@Suppress("DEPRECATION")
		if (cmn.activeNetworkInfo?.isConnected == true) {
			
			//is it ethernet?
			if (cm.activeNetwork?.let { cm.getNetworkCapabilities(it)?.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) } == true) {
				result = "Ethernet"
			} else {
				//is it wifi?			
				if (cm.activeNetwork?.let { cm.getNetworkCapabilities(it)?.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) } == true) {
					result = "Wifi"
				} else {
					//is it mobile data?
					val manager = getSystemService(Context.TELEPHONY_SERVICE) as? TelephonyManager
					// A null TelephonyManager, or a mobile type not listed in any branch, keeps
					// UNKNOWN.
					when(manager?.networkType) {
						TelephonyManager.NETWORK_TYPE_1xRTT, TelephonyManager.NETWORK_TYPE_CDMA, TelephonyManager.NETWORK_TYPE_EDGE, TelephonyManager.NETWORK_TYPE_GPRS, TelephonyManager.NETWORK_TYPE_IDEN, TelephonyManager.NETWORK_TYPE_GSM -> {
							result = "2G"
						}
						TelephonyManager.NETWORK_TYPE_EHRPD, TelephonyManager.NETWORK_TYPE_EVDO_0, TelephonyManager.NETWORK_TYPE_EVDO_A, TelephonyManager.NETWORK_TYPE_EVDO_B, TelephonyManager.NETWORK_TYPE_HSDPA, TelephonyManager.NETWORK_TYPE_HSPA, TelephonyManager.NETWORK_TYPE_HSPAP, TelephonyManager.NETWORK_TYPE_HSUPA, TelephonyManager.NETWORK_TYPE_UMTS, TelephonyManager.NETWORK_TYPE_TD_SCDMA -> {
							result = "3G"
						}
						TelephonyManager.NETWORK_TYPE_LTE, TelephonyManager.NETWORK_TYPE_IWLAN, 19 -> {
							result = "4G"
						}
						TelephonyManager.NETWORK_TYPE_NR -> {
							result = "5G"
						}
					}
				}
			}
		}
	}
	
	// Uppercasing makes the mixed-case labels consistent, e.g. "Wifi" becomes "WIFI" and
	// "Ethernet" becomes "ETHERNET".
	return result.uppercase()
}
