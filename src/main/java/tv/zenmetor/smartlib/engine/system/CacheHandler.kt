/*
 * Gives JavaScript a string key-value store through set, get, delete and keys, kept in
 * SharedPreferences with an in-memory copy in front. At construction it copies the stored string
 * entries into the map. Writes update the map at once and go to the preferences through apply(),
 * which is asynchronous.
 */
package tv.zenmetor.smartlib.engine.system

import android.content.Context
import android.content.SharedPreferences
import com.hippo.quickjs.android.JSObject
import com.hippo.quickjs.android.JSValue
import com.hippo.quickjs.android.JavaMethod
import tv.zenmetor.motorjs.JSContext
import tv.zenmetor.motorjs.QuickJSUtils
import tv.zenmetor.smartlib.engine.manager.LoggerManager

class CacheHandler(
  context: Context,
  val jsContext: JSContext,
) {
  private val preferences: SharedPreferences = context.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE)
  /**
   * Holds only string values; keys() lists just these entries.
   */
  private val cache = HashMap<String,String>()

  init {
    // load the string entries already stored in the preferences
    LoggerManager.instance.printDebugLogs("BpkCacheHandler", "Init cache handler...")
    for ((key, value) in preferences.all) {
      // Stored values of other types are ignored and never reach JavaScript.
      if (value is String) cache.put(key, value)
    }
  }

  fun createJSObject(): JSObject {
    val jsObject = jsContext.createJSObject()
    try {
      jsObject.setProperty("set", jsContext.createJSFunction(this, JavaMethod.create(Void::class.java, CacheHandler::class.java.getMethod("set", String::class.java, String::class.java))))
      jsObject.setProperty("get", jsContext.createJSFunction(this, JavaMethod.create(JSValue::class.java, CacheHandler::class.java.getMethod("get", String::class.java))))
      jsObject.setProperty("delete", jsContext.createJSFunction(this, JavaMethod.create(Void::class.java, CacheHandler::class.java.getMethod("delete", String::class.java))))
      jsObject.setProperty("keys", jsContext.createJSFunction(this, JavaMethod.create(JSValue::class.java, CacheHandler::class.java.getMethod("keys"))))
    } catch (e: NoSuchMethodException) {
      e.printStackTrace()
    }
    return jsObject
  }

  fun delete(key: String) {
    cache.remove(key)
    // apply() saves in the background; the map already reflects the change, so a following get
    // sees it at once.
    preferences.edit()
      .remove(key)
      .apply()
  }

  fun get(key: String): JSValue {
    if (cache.containsKey(key)) {
      return jsContext.createJSString(cache[key])
    }
    // Handles string entries that reached the preferences after init loaded the map; they are
    // copied into the map on first read.
    val value = preferences.getString(key, null)
    if (value != null) {
      cache.put(key, value)
      return jsContext.createJSString(value)
    }
    // A missing key gives JS undefined, not null or an empty string.
    return jsContext.createJSUndefined()
  }

  fun keys(): JSValue {
    // Copies the key set into a list for conversion, so only keys in the map appear.
    return QuickJSUtils.toJS(jsContext, ArrayList(cache.keys))
  }

  fun set(key: String, value: String) {
    cache.put(key, value)
    preferences.edit()
      .putString(key, value)
      .apply()
  }

  companion object {
    const val PREFERENCES_NAME: String = "smartlib-cache-handler"
  }
}
