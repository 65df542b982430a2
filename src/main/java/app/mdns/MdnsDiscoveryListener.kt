/*
 * Bridges mDNS discovery events into the JavaScript side of the core engine. Found and lost
 * services are forwarded, as the service name and the first host address, to the onServiceFound
 * and onServiceLost functions of the JS object returned as the "MdnsManager" singleton. Start,
 * stop and failure events are only logged. The found path goes through MdnsServiceFoundCallback,
 * which reads this listener's public jsContext to build its JS strings.
 */
package app.mdns

import com.hippo.quickjs.android.JSFunction
import com.hippo.quickjs.android.JSObject
import javax.jmdns.ServiceInfo
import tv.zenmetor.motorjs.JSContext
import tv.zenmetor.smartlib.engine.CoreEngine
import tv.zenmetor.smartlib.engine.manager.InternalMdnsManager
import tv.zenmetor.smartlib.engine.manager.LoggerManager

/**
 * Listener class implementation for BPK MDNS service.
 *
 * @property coreEngine The CoreEngine instance.
 * @constructor Create [MdnsDiscoveryListener].
 */
class MdnsDiscoveryListener(val coreEngine: CoreEngine) : InternalMdnsManager.DiscoveryListener {

    /**
     * Read once at construction; both the lost handler below and MdnsServiceFoundCallback build
     * their JS strings with this same context.
     */
    val jsContext: JSContext = coreEngine.jsContext

    companion object {
        private const val TAG = "BpkMdnsDiscoveryListener"
    }

    override fun onDiscoveryStarted(serviceType: String) {
        LoggerManager.instance.printDebugLogs(TAG, "Service discovery started")
    }

    override fun onServiceFound(serviceInfo: ServiceInfo) {
        LoggerManager.instance.printDebugLogs(TAG, "Service discovery success: $serviceInfo")

        // Only the first resolved address is passed on. An empty address array makes this index
        // throw before any JS call is made.
        val hostAddress = serviceInfo.inetAddresses[0].hostAddress

        // The callback captures the service and its address now and runs once the engine supplies
        // the MdnsManager JS object.
        coreEngine.getSingleton("MdnsManager", MdnsServiceFoundCallback(this, serviceInfo, hostAddress))
    }

    override fun onServiceLost(serviceInfo: ServiceInfo) {
        val hostAddress = serviceInfo.inetAddresses[0].hostAddress

        // Mirrors the found path inline: it calls the JS onServiceLost with the JS object as
        // receiver and the name and address as two JS strings.
        coreEngine.getSingleton("MdnsManager") { jsObject: JSObject ->
            jsObject.getProperty("onServiceLost").cast(JSFunction::class.java).invoke(
                jsObject,
                arrayOf(jsContext.createJSString(serviceInfo.name), jsContext.createJSString(hostAddress))
            )
        }
    }

    override fun onDiscoveryStopped(serviceType: String) {
        LoggerManager.instance.printDebugLogs(TAG, "Discovery stopped: $serviceType")
    }

    override fun onStartDiscoveryFailed(serviceType: String, errorCode: Int) {
        LoggerManager.instance.printWarnLogs(TAG, "Discovery failed: Error code:$errorCode")
    }

    /**
     * Uses the same message as a start failure, so only the log level and the error code are
     * recorded.
     */
    override fun onStopDiscoveryFailed(serviceType: String, errorCode: Int) {
        LoggerManager.instance.printWarnLogs(TAG, "Discovery failed: Error code:$errorCode")
    }
}
