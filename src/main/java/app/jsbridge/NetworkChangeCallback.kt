package app.jsbridge

import android.net.ConnectivityManager
import android.net.Network
import tv.zenmetor.smartlib.engine.manager.NetworkStateReceiver

class NetworkChangeCallback(
    private val manager: NetworkStateReceiver
) : ConnectivityManager.NetworkCallback() {
    // Any network change is handled like a connectivity broadcast without an intent.
    override fun onAvailable(network: Network) {
        // Both availability and loss go through onReceive with a null intent, so the handler
        // cannot tell which event fired.
        manager.onReceive(manager.context, null)
    }

    override fun onLost(network: Network) {
        manager.onReceive(manager.context, null)
    }
}
