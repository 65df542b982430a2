/*
 * Lets JavaScript discover which player adapter classes are present and matches a native player
 * object to one of them. Call loadPlayerAdapters first: it builds the JS object of adapter keys
 * and registers every adapter class that can be loaded. attachPlayer then goes through the
 * registered classes, creates each one and keeps the first whose checkPlayer accepts the player.
 * With that adapter it runs a same-thread attach right away and schedules a JS binding on the core
 * executor.
 */
package tv.zenmetor.smartlib.engine.player

import com.hippo.quickjs.android.JSObject
import com.hippo.quickjs.android.JSValue
import com.hippo.quickjs.android.JavaMethod
import tv.zenmetor.motorjs.JSContext
import tv.zenmetor.motorjs.QuickJSUtils
import tv.zenmetor.smartlib.engine.CoreEngine
import tv.zenmetor.smartlib.engine.manager.LoggerManager
import tv.zenmetor.smartlib.player.VOPlayerAdapter
import java.util.HashMap

class PlayerManagerHandler(val jsContext: JSContext) {
  /**
   * Maps each adapter key to its class; registering a key twice replaces the class. As a HashMap,
   * it does not keep registration order, so attachPlayer may try the classes in any order.
   */
  private val adapterClasses = HashMap<String, Class<*>>()
  /**
   * Set only by loadPlayerAdapters, so registerAdapter throws if called before it; each load
   * replaces this object, but adapterClasses keeps its earlier entries.
   */
  lateinit var jsPlayerAdapters: JSObject

  fun registerAdapter(adapterClass: Class<*>, key: String) {
    adapterClasses[key] = adapterClass
    // JavaScript sees only key-to-key strings, such as exoplayer → "exoplayer", never the classes.
    jsPlayerAdapters.setProperty(key, jsContext.createJSString(key))
  }

  fun attachPlayer(player: Any, listener: Any?): PlayerAdapterHandler? {
    for (adapterClass in adapterClasses.values) {
      try {
        // Needs a public no-argument constructor and a PlayerAdapterHandler subtype; any failure
        // is caught below and the loop moves on to the next class.
        val adapterHandler = adapterClass.getConstructor().newInstance() as PlayerAdapterHandler
        if (adapterHandler.checkPlayer(player, listener)) {
          // bindPlayer runs later on the executor while attachPlayerOnSameThread runs now, so
          // neither call is ordered relative to the other.
          CoreEngine.getInstance().coreExecutor.execute { bindPlayer(this, adapterHandler, player, listener) }
          adapterHandler.attachPlayerOnSameThread(player, listener)
          return adapterHandler
        }
      } catch (exception: Exception) {
        exception.printStackTrace()
      }

    }
    // Reached when the map is empty or no adapter accepted the player; the logged types help show
    // which adapter was expected.
    LoggerManager.instance.printWarnLogs("BpkPlayerManagerHandler", "Player type: " + player.javaClass.name)
    if (listener != null) {
      LoggerManager.instance.printWarnLogs("BpkPlayerManagerHandler", "Listener type: " + listener.javaClass.name)
    } else {
      LoggerManager.instance.printWarnLogs("BpkPlayerManagerHandler", "Listener type: null")
    }
    return null
  }

  fun createJSObject(): JSObject {
    val jsObject = jsContext.createJSObject()
    try {
      // If the reflective lookup fails, the object is returned without the function.
      jsObject.setProperty("loadPlayerAdapters", jsContext.createJSFunction(this, JavaMethod.create(JSValue::class.java, PlayerManagerHandler::class.java.getMethod("loadPlayerAdapters"))))
    } catch (exception: Exception) {
      exception.printStackTrace()
    }

    return jsObject
  }

  fun loadPlayerAdapters(): JSValue {
    jsPlayerAdapters = jsContext.createJSObject()

    try {
      // Each lookup sits in its own try so an adapter class missing from the classpath is skipped
      // silently and the remaining ones still register.
      val adapterClass = Class.forName("tv.zenmetor.smartlib.player.ExoPlayerAdapter")
      registerAdapter(adapterClass, "exoplayer")
    } catch (e: Exception) {
    }

    try {
      val adapterClass = Class.forName("tv.zenmetor.smartlib.player.Media3Adapter")
      registerAdapter(adapterClass, "media3")
    } catch (e: Exception) {
    }

    try {
      val adapterClass = Class.forName("tv.zenmetor.smartlib.player.ExoPlayerAdapterSupport")
      registerAdapter(adapterClass, "exoplayersupport")
    } catch (e: Exception) {
    }

    try {
      val adapterClass = Class.forName("tv.zenmetor.smartlib.player.ExoPlayerAdapterSupport2_12_0")
      registerAdapter(adapterClass, "exoplayersupport-2.12.0")
    } catch (e: Exception) {
    }

    try {
      val adapterClass = Class.forName("tv.zenmetor.smartlib.player.GenericPlayerAdapter")
      registerAdapter(adapterClass, "generic")
    } catch (e: Exception) {
    }

    try {
      val adapterClass = Class.forName("tv.zenmetor.smartlib.player.LabgencyPlayerAdapter")
      registerAdapter(adapterClass, "labgency")
    } catch (e: Exception) {
    }

    try {
      val adapterClass = Class.forName("tv.zenmetor.smartlib.player.VisualOnPlayerAdapter")
      registerAdapter(adapterClass, "visualon")
    } catch (e: Exception) {
    }

    try {
      // Referenced directly rather than by name, so this adapter is registered whenever the class
      // loads.
      registerAdapter(VOPlayerAdapter::class.java, "voplayer")
    } catch (e: Exception) {
    }

    try {
      val adapterClass = Class.forName("tv.zenmetor.smartlib.player.KalturaPlayerAdapter")
      registerAdapter(adapterClass, "kaltura")
    } catch (e: Exception) {
    }

    try {
      val adapterClass = Class.forName("tv.zenmetor.smartlib.player.ConnectPlayerAdapter")
      registerAdapter(adapterClass, "connectplayer")
    } catch (e: Exception) {
    }

    try {
      val adapterClass = Class.forName("tv.zenmetor.smartlib.player.THEOPlayerAdapter")
      registerAdapter(adapterClass, "theoplayer")
    } catch (e: Exception) {
    }

    try {
      val adapterClass = Class.forName("tv.zenmetor.smartlib.player.BitmovinPlayerAdapter")
      registerAdapter(adapterClass, "bitmovin")
    } catch (e: Exception) {
    }

    return jsPlayerAdapters
  }

  companion object {

    fun bindPlayer(playerManager: PlayerManagerHandler, adapterHandler: PlayerAdapterHandler, player: Any, listener: Any?) {
      // Builds the JS-side adapter object from the smartlib.PlayerAdapter name in the handler's
      // context, then hands it to the matched handler.
      val adapter: JSObject = QuickJSUtils.create(playerManager.jsContext, "smartlib.PlayerAdapter")
      adapterHandler.attachPlayer(adapter, player, listener)
    }
  }
}
