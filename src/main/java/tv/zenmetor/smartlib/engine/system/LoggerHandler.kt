package tv.zenmetor.smartlib.engine.system

import analytics.StringUtils
import android.os.Process
import com.hippo.quickjs.android.JSObject
import com.hippo.quickjs.android.JSValue
import com.hippo.quickjs.android.JavaMethod
import tv.zenmetor.motorjs.JSContext
import tv.zenmetor.smartlib.engine.manager.LoggerManager
import java.text.SimpleDateFormat
import java.util.Date

/**
 * The LoggerHandler class is responsible for handling log messages from JavaScript.
 */
class LoggerHandler(val loggerManager: LoggerManager) {

  fun createJSObject(context: JSContext): JSObject {
    val jsObject = context.createJSObject()
    try {
      jsObject.setProperty("log", context.createJSFunction(this, JavaMethod.create(Void::class.java, LoggerHandler::class.java.getMethod("log", Integer.TYPE, String::class.java, String::class.java, JSValue::class.java))))
    } catch (noSuchMethodException: NoSuchMethodException) {
      noSuchMethodException.printStackTrace()
    }
    return jsObject
  }

  /**
   * Logs a message from JavaScript.
   *
   * @param logLevel The log level of the message.
   * @param tag The tag of the message.
   * @param logs The logs of the message.
   * @param smartlibIdValue The identifier value passed with the message.
   */
  fun log(logLevel: Int, tag: String, logs: String, smartlibIdValue: JSValue?) {
    // Without a redirect listener the line is not built at all, avoiding the formatting cost.
    if (loggerManager.redirectListener == null) {
      return
    }
    // Built on each call because SimpleDateFormat is not thread-safe.
    val sdf = SimpleDateFormat("yyyy-MM-dd HH:mm:ss:SSS")
    val date = Date()
    // Example prefix: "2000-01-01 12:00:00:000 1234-56 " with process id then thread id.
    var line = sdf.format(date) + ' ' + Process.myPid() + "-" + Thread.currentThread().getId() + ' '
    // Levels 0 to 4 map to V, D, I, W, E; any other value adds no level marker.
    when (logLevel) {
      0 -> line = StringUtils.append(line, "V/")
      1 -> line = StringUtils.append(line, "D/")
      2 -> line = StringUtils.append(line, "I/")
      3 -> line = StringUtils.append(line, "W/")
      4 -> line = StringUtils.append(line, "E/")
      else -> {}
    }
    line = StringUtils.append(line, tag)
    line = StringUtils.append(line, ": ")
    line = StringUtils.append(line, logs)
    // Read again here because the listener may have been cleared since the first check.
    val redirectListener: LoggerManager.LogRedirectListener? = this.loggerManager.redirectListener
    redirectListener?.onLog(line)
  }
}
