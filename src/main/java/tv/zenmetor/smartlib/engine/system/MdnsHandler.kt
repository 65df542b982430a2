/*
 * Lets JavaScript start and stop mDNS discovery of one service type. The work is done by an
 * InternalMdnsManager whose DiscoveryRunner thread reports to an MdnsDiscoveryListener bound to
 * the core engine. The discovering flag makes repeated start calls do nothing until stop resets
 * it.
 */
package tv.zenmetor.smartlib.engine.system

import android.content.Context
import com.hippo.quickjs.android.JSObject
import com.hippo.quickjs.android.JavaMethod
import app.mdns.MdnsDiscoveryListener
import tv.zenmetor.motorjs.JSContext
import tv.zenmetor.smartlib.engine.CoreEngine
import tv.zenmetor.smartlib.engine.manager.InternalMdnsManager

class MdnsHandler(
  context: Context,
  private val coreEngine: CoreEngine,
) {
  /**
   * Uses the application context when there is one and falls back to the given context otherwise.
   */
  private val context: Context = context.applicationContext ?: context
  private val jsContext: JSContext = coreEngine.jsContext

  private var mdnsManager: InternalMdnsManager? = null
  private var discoveryListener: MdnsDiscoveryListener? = null
  private var discovering = false


  fun createJSObject(): JSObject {
    val jsObject = jsContext.createJSObject()
    try {
      jsObject.setProperty("start", jsContext.createJSFunction(this, JavaMethod.create(Void::class.java, MdnsHandler::class.java.getMethod("start",String::class.java))))
      jsObject.setProperty("stop", jsContext.createJSFunction(this, JavaMethod.create(Void::class.java, MdnsHandler::class.java.getMethod("stop"))))
    } catch (noSuchMethodException: NoSuchMethodException) {
      noSuchMethodException.printStackTrace()
    }
    return jsObject
  }

  fun release() {
    stop()
  }

  fun start(serviceType: String) {
    // A second start, even with another service type, is ignored until stop runs.
    if (!discovering) {
      discovering = true
      // Halts the runner of any earlier manager before it is replaced.
      mdnsManager?.let {
        val runner = it.discoveryRunner
        runner?.running = false
        runner?.interrupt()
      }
      // The new manager is built for this service type, and any runner it already holds is halted
      // before the guarded start below.
      mdnsManager = InternalMdnsManager(context, serviceType).apply {
        val runner = discoveryRunner
        runner?.running = false
        runner?.interrupt()
      }

      discoveryListener = null
      discoveryListener = MdnsDiscoveryListener(coreEngine)

      mdnsManager?.let { mgr ->
        // only start a new discovery runner when no listener is registered yet
        if (mgr.discoveryListener == null) {
          mgr.discoveryListener = discoveryListener
          mgr.discoveryRunner?.running = false
          // The runner takes the manager's own context, service type and listener.
          mgr.discoveryRunner = InternalMdnsManager.DiscoveryRunner(mgr.context, mgr.serviceType, mgr.discoveryListener!!)
          mgr.discoveryRunner!!.start()
        }
      }
    }
  }

  /**
   * Stops the mDNS discovery.
   */
  fun stop() {
    // The manager itself is kept; the next start halts it again and replaces it.
    mdnsManager?.let { mgr ->
      mgr.discoveryRunner?.apply {
        running = false
        interrupt()
      }
    }
    discoveryListener = null
    // Clearing the flag lets a later start run discovery again.
    discovering = false
  }

  companion object {
  }
}
