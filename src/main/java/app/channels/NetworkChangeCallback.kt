/*
 * Passes Android network callbacks on to a WifiStatusMonitor as a NetworkStatus: Wi-Fi or cellular
 * when capabilities change, and no internet whenever any network is lost.
 */
package app.channels

import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities

class NetworkChangeCallback(val monitor: WifiStatusMonitor) : ConnectivityManager.NetworkCallback() {
    override fun onCapabilitiesChanged(
        network: Network,
        networkCapabilities: NetworkCapabilities
    ) {
        super.onCapabilitiesChanged(network, networkCapabilities)
        // Wi-Fi is checked first, so a network with both transports reports WIFI; other transports
        // report nothing.
        when {
            networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) ->
                monitor.updateNetworkType(NetworkStatus.WIFI)
            networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) ->
                monitor.updateNetworkType(NetworkStatus.CELLULAR)
        }
    }

    override fun onLost(network: Network) {
        super.onLost(network)
        monitor.updateNetworkType(NetworkStatus.NO_INTERNET)
    }
}
