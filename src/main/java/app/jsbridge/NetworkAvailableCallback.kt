/*
 * Tells the JavaScript bridge that a network became available by calling its
 * notifyNetworkAvailable function with the network id converted to a JS number in the engine's
 * context.
 */
package app.jsbridge

import com.hippo.quickjs.android.JSFunction
import com.hippo.quickjs.android.JSObject
import tv.zenmetor.smartlib.engine.executor.CoreJSCallback
import tv.zenmetor.smartlib.engine.manager.NetworkStateReceiver

class NetworkAvailableCallback(
    private val manager: NetworkStateReceiver,
    private val networkId: Int
) : CoreJSCallback {
    override fun run(bridge: JSObject) {
        bridge.getProperty("notifyNetworkAvailable").cast(JSFunction::class.java).invoke(bridge,
            arrayOf(manager.coreEngine.jsContext.createJSNumber(networkId)))
    }
}
