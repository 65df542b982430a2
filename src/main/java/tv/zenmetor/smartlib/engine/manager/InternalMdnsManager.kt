/*
 * Runs mDNS discovery for one service type on a dedicated thread and reports results through
 * DiscoveryListener callbacks. DiscoveryRunner.run holds a Wi-Fi multicast lock and retries
 * creating a JmDNS instance, then reports either start or start failure. After a start it
 * registers a listener that forwards resolved and removed services, and idles until running is
 * cleared. release is the one teardown path for the failure exit and the normal exit, and it also
 * runs if anything in run throws.
 */
package tv.zenmetor.smartlib.engine.manager

import android.content.Context
import android.net.wifi.WifiManager
import java.io.IOException
import java.net.InetAddress
import javax.jmdns.JmDNS
import javax.jmdns.ServiceEvent
import javax.jmdns.ServiceInfo
import javax.jmdns.ServiceListener

class InternalMdnsManager(val context:Context, val serviceType: String) {



    var discoveryListener: DiscoveryListener? = null
    var discoveryRunner: DiscoveryRunner? = null



    /**
     * Thread that owns one JmDNS instance and one multicast lock for its lifetime. It must be
     * started with start so that run executes off the calling thread, and it is stopped by setting
     * running to false.
     */
    class DiscoveryRunner(val context: Context, val serviceType: String, val discoveryListener: DiscoveryListener) : Thread() {
        var mdnsService: JmDNS? = null
        var multicastLock: WifiManager.MulticastLock? = null
        /**
         * Polled by the idle loop in run; once it is false, the runner leaves the loop within
         * about one second and tears down.
         */
        var running = true
        var serviceListener: ServiceListener? = null

        override fun run() {
            val wifiManager = context.applicationContext.getSystemService(Context.WIFI_SERVICE) as WifiManager
            // The lock is acquired before JmDNS is created and released only in release, so each
            // run pairs one acquire with one release.
            multicastLock = wifiManager.createMulticastLock("SmartLib.DNSLock")
            multicastLock?.setReferenceCounted(true)
            multicastLock?.acquire()

            try {
                LoggerManager.instance.printDebugLogs("BpkInternalMdnsManager", "Discovery runner started " + hashCode())
                // Up to 20 attempts, with a 50 ms pause after each failed one, so startup gives up
                // after roughly one second of failures.
                for (i in 0..19) {
                    try {
                        mdnsService = JmDNS.create(InetAddress.getByName("0.0.0.0"))
                        break
                    } catch (e: IOException) {
                        // DO NOTHING
                    }
                    try {
                        sleep(50)
                    } catch (e: Exception) {
                        // DO NOTHING
                    }
                }

                if(mdnsService == null) {
                    LoggerManager.instance.printDebugLogs("BpkInternalMdnsManager", "Discovery runner start failed " + hashCode())
                    release()
                    running = false
                    discoveryListener.onStartDiscoveryFailed(serviceType, 0)
                    return
                }

                // running may have been cleared from outside while the retries were in progress;
                // in that case the runner tears down without reporting a start.
                if (!running) {
                    release()
                    return
                }
                discoveryListener.onDiscoveryStarted(serviceType)

                // A resolved service (it has its addresses) is forwarded as found and a removed one as lost;
                // an added, not yet resolved one is ignored.
                serviceListener = object : ServiceListener {
                    override fun serviceResolved(event: ServiceEvent) {
                        val serviceInfo: ServiceInfo = event.info
                        discoveryListener.onServiceFound(serviceInfo)
                    }
                    override fun serviceAdded(event: ServiceEvent) {
                    }
                    override fun serviceRemoved(event: ServiceEvent) {
                        val serviceInfo: ServiceInfo = event.info
                        discoveryListener.onServiceLost(serviceInfo)
                    }
                }

                // serviceListener was assigned just above, so the non-null assertion holds here.
                mdnsService?.addServiceListener(serviceType, serviceListener!!)

                while (running) {
                    try {
                        sleep(1000)
                    }
                    catch (e: Exception) {
                        // DO NOTHING
                    }

                }
                release()
                LoggerManager.instance.printDebugLogs("BpkInternalMdnsManager", "Discovery runner stopped " + hashCode())
                discoveryListener.onDiscoveryStopped(serviceType)
            } catch (eAll: Exception) {
                release()
            }
        }

        /**
         * When mdnsService is still null, as on the start-failure path, the JmDNS calls are
         * skipped and only the multicast lock is released. A failing close is reported as
         * onStopDiscoveryFailed, and the lock is still released afterwards.
         */
        fun release() {
            mdnsService?.unregisterAllServices()

            if(serviceListener!=null)
                mdnsService?.removeServiceListener(serviceType, serviceListener!!)

            try {
                mdnsService?.close()
            } catch (e: IOException) {
                discoveryListener.onStopDiscoveryFailed(serviceType, 0)
            }
            multicastLock?.release()
        }

    }

    /**
     * Receives every outcome of a DiscoveryRunner. The runner passes 0 as every errorCode, and its
     * start, stop and failure callbacks come from the runner thread rather than the caller's.
     */
    interface DiscoveryListener {

        fun onStartDiscoveryFailed(serviceType: String, errorCode: Int)

        fun onStopDiscoveryFailed(serviceType: String, errorCode: Int)

        fun onDiscoveryStarted(serviceType: String)

        fun onServiceFound(serviceInfo: ServiceInfo)

        fun onServiceLost(serviceInfo: ServiceInfo)

        fun onDiscoveryStopped(serviceType: String)
    }
}
