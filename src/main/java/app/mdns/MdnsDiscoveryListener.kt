package app.mdns

import androidx.transition.a_2
import discovery.ServiceInfo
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
     * Read once at construction; the found callback builds its JS string arguments from this
     * context.
     */
    val jsContext: JSContext = coreEngine.jsContext

    companion object {
        private const val TAG = "BpkMdnsDiscoveryListener"
    }

    override fun onDiscoveryStarted(serviceType: String) {
        LoggerManager.a().printDebugLogs(TAG, "Service discovery started")
    }

    override fun onServiceFound(serviceInfo: ServiceInfo) {
        LoggerManager.a().printDebugLogs(TAG, "Service discovery success: $serviceInfo")

        // Only the first address is reported; an empty address list throws here, before anything
        // is handed to the engine.
        val hostAddress = serviceInfo.addresses()[0].hostAddress

        // The JS onServiceFound call itself happens in MdnsServiceFoundCallback.run, not in this
        // method.
        coreEngine.getSingleton<Any>("MdnsManager", MdnsServiceFoundCallback(this, serviceInfo, hostAddress))
    }

    override fun onServiceLost(serviceInfo: ServiceInfo) {
        // Uses the same first-address rule as onServiceFound, but a lost service is not logged.
        val hostAddress = serviceInfo.addresses()[0].hostAddress

        coreEngine.getSingleton<Any>("MdnsManager", a_2(this, serviceInfo, hostAddress))
    }

    override fun onDiscoveryStopped(serviceType: String) {
        LoggerManager.a().printDebugLogs(TAG, "Discovery stopped: $serviceType")
    }

    override fun onStartDiscoveryFailed(serviceType: String, errorCode: Int) {
        LoggerManager.a().printWarnLogs(TAG, "Discovery failed: Error code:$errorCode")
    }

    override fun onStopDiscoveryFailed(serviceType: String, errorCode: Int) {
        LoggerManager.a().printWarnLogs(TAG, "Discovery failed: Error code:$errorCode")
    }
}
