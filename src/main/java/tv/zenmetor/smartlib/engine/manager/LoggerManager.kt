/*
 * Filters log calls against a settable output level and routes the ones that pass to one of two
 * places. Once the engine is initialized they go to the JavaScript engine's LoggerManager object;
 * before that they go to a local LoggerHandler. The shared instance is reached through the
 * synchronized companion getter, and changing logLevel also pushes the new level to the JavaScript
 * side.
 */
package tv.zenmetor.smartlib.engine.manager

import tv.zenmetor.motorjs.JSContext
import com.hippo.quickjs.android.JSFunction
import com.hippo.quickjs.android.JSObject
import com.hippo.quickjs.android.JSValue
import tv.zenmetor.smartlib.engine.CoreEngine
import tv.zenmetor.smartlib.engine.system.LoggerHandler

open class LoggerManager {

    /**
     * Threshold: NONE (-1) drops everything, BASIC (0) lets warn, info and error through, and
     * VERBOSE (1) also lets verbose and debug through.
     */
    var logLevel = LOG_LEVEL_OUTPUT_VERBOSE
        set(logLevelOutput) {
            field = logLevelOutput
            CoreEngine.getEngine().getSingleton("LoggerManager") { jsObject -> invokeSetLogLevel(logLevelOutput, jsObject) }
        }

    val loggerHandler = LoggerHandler(this)

    var redirectListener: LogRedirectListener? = null
        private set

    fun setLogRedirectListener(listener: LogRedirectListener?) {
        redirectListener = listener
    }

    fun printVerboseLogs(tag: String, logs: String) {
        if (logLevel < LOG_LEVEL_OUTPUT_VERBOSE) return
        printLogs(0, tag, logs)
    }

    /**
     * Debug output is gated on the verbose threshold, so at BASIC it is dropped along with verbose
     * output.
     */
    fun printDebugLogs(tag: String, logs: String) {
        if (logLevel < LOG_LEVEL_OUTPUT_VERBOSE) return
        printLogs(1, tag, logs)
    }

    fun printWarnLogs(tag: String, logs: String) {
        if (logLevel <= LOG_LEVEL_OUTPUT_NONE) return
        printLogs(3, tag, logs)
    }

    fun printInfoLogs(tag: String, logs: String) {
        if (logLevel <= LOG_LEVEL_OUTPUT_NONE) return
        printLogs(2, tag, logs)
    }

    fun printErrorLogs(tag: String, logs: String) {
        if (logLevel <= LOG_LEVEL_OUTPUT_NONE) return
        printLogs(4, tag, logs)
    }

    /**
     * Here logLevel is the message severity (0 verbose, 1 debug, 2 info, 3 warn, 4 error), not the
     * threshold property it shadows, and it is forwarded unchanged.
     */
    fun printLogs(logLevel: Int, tag: String, logs: String) {
        if (CoreEngine.getEngine().isInitialized)  {
            val jsContext = CoreEngine.getEngine().jsContext
            CoreEngine.getEngine().getSingleton("LoggerManager") { jsObject -> invokePrintLogs(jsContext, logLevel, tag, logs, jsObject)}
        } else
            loggerHandler.log(logLevel, tag, logs, null)
    }

    interface LogRedirectListener {
        fun onLog(log: String)
    }

    companion object {
        const val LOG_LEVEL_OUTPUT_NONE = -1
        const val LOG_LEVEL_OUTPUT_BASIC = 0
        const val LOG_LEVEL_OUTPUT_VERBOSE = 1

        @JvmStatic
        @get:Synchronized
        var instance = LoggerManager()

        /**
         * Calls the JavaScript setLogLevel with the new threshold as a number; it runs from the
         * logLevel setter on every assignment.
         */
        private fun invokeSetLogLevel(logLevel: Int, jsObjectLocal: JSObject) {
            jsObjectLocal.getProperty("setLogLevel").cast(JSFunction::class.java).invoke(jsObjectLocal,
                    arrayOf<JSValue>(CoreEngine.getEngine().jsContext.createJSNumber(logLevel)))
        }

        /**
         * Calls the JavaScript printLogs with severity, tag and text, plus undefined as the fourth
         * argument.
         */
        private fun invokePrintLogs(jsContext: JSContext, logLevel: Int, tag: String, logs: String, jsObjectLocal: JSObject) {
            jsObjectLocal.getProperty("printLogs").cast(JSFunction::class.java)
                    .invoke(jsObjectLocal, arrayOf<JSValue>(jsContext.createJSNumber(logLevel),
                            jsContext.createJSString(tag),
                            jsContext.createJSString(logs),
                            jsContext.createJSUndefined()))
        }
    }


}
