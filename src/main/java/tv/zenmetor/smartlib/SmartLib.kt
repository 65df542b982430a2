/*
 * Exposes a JavaScript object named "SmartLib", held in the CoreEngine's QuickJS context, as a
 * Kotlin API. Most public methods follow one path: fetch that object through getSingleton, look up
 * the function property with the same name, convert the Kotlin arguments to JS values and invoke
 * it. Some of them then call executePendingJobs so that queued JS jobs (such as promise reactions)
 * run. Results leave the lambda through a captured AtomicReference or AtomicBoolean, or for getURL
 * and getQuery through a callback object that JS invokes, followed by waitCallback. init or
 * initAnalytics must come first, because they start CoreEngine and the network monitor; most other
 * calls check CoreEngine.isInitialized and otherwise log, dump the stack and return a default. The
 * shared instance from getInstance holds the attached player handler and the network monitor, and
 * release tears both down.
 */
package tv.zenmetor.smartlib

import android.content.Context
import android.net.ConnectivityManager
import android.os.Handler
import android.os.Looper
import com.hippo.quickjs.android.JSBoolean
import com.hippo.quickjs.android.JSFunction
import com.hippo.quickjs.android.JSObject
import com.hippo.quickjs.android.JSString
import com.hippo.quickjs.android.JSValue
import com.hippo.quickjs.android.JavaMethod
import tv.zenmetor.motorjs.QuickJSUtils.executePendingJobs
import tv.zenmetor.motorjs.QuickJSUtils.toJS
import tv.zenmetor.smartlib.engine.CoreEngine
import tv.zenmetor.smartlib.engine.executor.MotorJSStringCallback
import tv.zenmetor.smartlib.engine.executor.MotorJSValueCallback
import tv.zenmetor.smartlib.engine.manager.LoggerManager
import tv.zenmetor.smartlib.engine.manager.NetworkStateReceiver
import tv.zenmetor.smartlib.engine.player.PlayerAdapterHandler
import tv.zenmetor.smartlib.request.RequestManager
import tv.zenmetor.smartlib.session.analytics.AnalyticsSession
import tv.zenmetor.smartlib.session.streaming.StreamingSession
import tv.zenmetor.smartlib.session.streaming.StreamingSessionOptions
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicReference
import report.SessionReportWrapper
import nanocdn.NanoCDNHostManager
import memory.ObjectPool

/**
 * Holds the Kotlin-side state that the JS object cannot own: the player handler passed to the JS
 * attachPlayer and the Android network monitor. Every JS call goes through
 * CoreEngine.getInstance(), so separate SmartLib objects would still talk to the same engine.
 */
class SmartLib {

    /**
     * The handler for the currently attached player. attachPlayer replaces it, detachPlayer clears
     * it only when JS reports success, releaseResources clears it, and getListener returns it.
     */
    @JvmField
    var playerHandler: PlayerAdapterHandler? = null
    /**
     * Created lazily by the first init or initAnalytics and reused afterwards, even if a later
     * call passes a different Context. releaseResources unregisters its receiver, callback and
     * observer, cancels its poll future and resets its initialized flag, but keeps the object in
     * this field.
     */
    @JvmField
    var networkMonitor: NetworkStateReceiver? = null

    /**
     * Each method is wrapped as a JS function by registerNanoCDNReceiverInternal, which finds them
     * by reflection using their exact names and String parameter lists. Renaming a method or
     * changing its parameters makes getMethod throw NoSuchMethodException there.
     */
    interface NanoCDNReceiver {
        fun onNanoCDNFound(nanocdnName: String, nanocdnUrl: String)
        fun onNanoCDNLost(nanocdnName: String)
        fun onNanoCDNNotFound(nanocdnName: String)
    }

    /**
     * The order matters: CoreEngine is initialized before the user agent is built, because
     * getVersion returns "00.00.00" on an uninitialized engine. The version is read before the JS
     * init call runs. For example, an http.agent of "Dalvik/2.1.0" and a version of "1.2.3" give
     * "Dalvik/2.1.0 SmartLib/1.2.3".
     */
    fun init(context: Context, customerId: String, customerPushUrl: String, nanocdnHost: String) {
        CoreEngine.getInstance().init(context)
        CoreEngine.getInstance()
            .requestHandler
            .setUserAgent(System.getProperty("http.agent") + " SmartLib/" + this.getVersion())
        // Repeated init calls reuse the same monitor instead of creating a second receiver for the
        // engine, but initialize() is still called every time.
        if (this.networkMonitor == null) {
            this.networkMonitor = NetworkStateReceiver(context, CoreEngine.getInstance())
        }
        this.networkMonitor?.initialize()
        // The arguments are passed to JS init in the order customerId, customerPushUrl,
        // nanocdnHost. executePendingJobs then drains the jobs that init queued, such as promise
        // continuations, before init returns.
        CoreEngine.getInstance().getSingleton("SmartLib") { jsObject: JSObject ->
            val jsValueList = arrayOfNulls<JSValue>(3)
            val jsContext = CoreEngine.getInstance().jsContext
            val method =
                jsObject.getProperty("init").cast(JSFunction::class.java)
            jsValueList[0] = toJS(jsContext, customerId)
            jsValueList[1] = toJS(jsContext, customerPushUrl)
            jsValueList[2] = toJS(jsContext, nanocdnHost)
            method.invoke(jsObject, jsValueList)
            executePendingJobs(jsContext)
        }
    }

    /**
     * Reads the version by invoking the JS getVersion with no arguments and casting the result to
     * JSString; the cast throws if JS returns anything else. Before engine initialization it logs
     * an error, dumps the current stack to show the caller, and returns the placeholder
     * "00.00.00".
     */
    fun getVersion(): String? {
        if (!CoreEngine.getInstance().isInitialized) {
            LoggerManager.instance.printErrorLogs(
                "BpkSmartLib",
                "Please call SmartLib.getInstance().init(...) before any calls."
            )
            Thread.dumpStack()
            return "00.00.00"
        }
        // The empty string is the initial value, so it is what the caller gets if the block never
        // sets the reference.
        val atomicReference = AtomicReference<String?>("")
        CoreEngine.getInstance().getSingleton("SmartLib") { jsObject: JSObject ->
            atomicReference.set(
                jsObject.getProperty("getVersion").cast(JSFunction::class.java)
                    .invoke(jsObject, arrayOfNulls<JSValue>(0))
                    .cast(JSString::class.java).getString()
            )
        }
        return atomicReference.get()
    }

    /**
     * Does the same as init without the user-agent step and the nanoCDN host. Only customerId
     * reaches the JS initAnalytics, which is followed by draining pending jobs.
     */
    fun initAnalytics(context: Context, customerId: String) {
        CoreEngine.getInstance().init(context)
        if (this.networkMonitor == null) {
            this.networkMonitor = NetworkStateReceiver(context, CoreEngine.getInstance())
        }
        this.networkMonitor?.initialize()
        CoreEngine.getInstance().getSingleton("SmartLib") { jsObject: JSObject ->
            val jsValueArray = arrayOfNulls<JSValue>(1)
            val jsContext = CoreEngine.getInstance().jsContext
            val method =
                jsObject.getProperty("initAnalytics").cast(JSFunction::class.java)
            jsValueArray[0] = toJS(jsContext, customerId)
            method.invoke(jsObject, jsValueArray)
            executePendingJobs(jsContext)
        }
    }

    /**
     * Returns false at once on an uninitialized engine, without the error log and stack dump the
     * other guards produce. This means it can be polled before init. Otherwise it returns the JS
     * boolean, and the cast throws if JS returns anything else.
     */
    fun isAnalyticsInitialized(): Boolean {
        if (!CoreEngine.getInstance().isInitialized) {
            return false
        }
        val atomicBoolean = AtomicBoolean(false)
        CoreEngine.getInstance().getSingleton("SmartLib") { jsObject: JSObject ->
            atomicBoolean.set(
                jsObject.getProperty("isAnalyticsInitialized").cast(JSFunction::class.java)
                    .invoke(jsObject, arrayOfNulls<JSValue>(0))
                    .cast(JSBoolean::class.java).getBoolean()
            )
        }
        return atomicBoolean.get()
    }

    /**
     * Passing null makes the JS function receive no arguments at all, rather than an explicit
     * undefined.
     */
    fun createAnalyticsSession(): AnalyticsSession? {
        return createAnalyticsSession(null)
    }

    /**
     * The options object becomes the single JS argument through getJSObject. The returned value
     * must be a JS object, because the cast throws otherwise, and it is wrapped in a new
     * AnalyticsSession. The guard message names initAnalytics, since that is the analytics-only
     * entry point.
     */
    fun createAnalyticsSession(streamingSessionOptions: StreamingSessionOptions?): AnalyticsSession? {
        if (!CoreEngine.getInstance().isInitialized) {
            LoggerManager.instance.printErrorLogs(
                "BpkSmartLib",
                "Please call SmartLib.getInstance().initAnalytics(...) before any calls."
            )
            Thread.dumpStack()
            return null
        }
        val atomicReference = AtomicReference<AnalyticsSession?>(null)
        CoreEngine.getInstance().getSingleton("SmartLib") { jsObject: JSObject ->
            val analyticsSessionObject = if (streamingSessionOptions == null) {
                jsObject.getProperty("createAnalyticsSession").cast(
                    JSFunction::class.java
                ).invoke(jsObject, arrayOfNulls<JSValue>(0)).cast(
                    JSObject::class.java
                )
            } else {
                jsObject.getProperty("createAnalyticsSession").cast(
                    JSFunction::class.java
                ).invoke(
                    jsObject,
                    arrayOf<JSValue?>(streamingSessionOptions.getJSObject())
                ).cast(JSObject::class.java)
            }
            atomicReference.set(AnalyticsSession(analyticsSessionObject))
        }
        return atomicReference.get()
    }

    /**
     * Same as the two-argument form with a null listener.
     */
    fun attachPlayer(player: Any?) {
        this.attachPlayer(player, null)
    }

    /**
     * The steps run in this order: the player manager builds an adapter handler, JS attachPlayer
     * receives that handler's jsPlayerAdapter plus an undefined second argument, the previous
     * handler is detached, and the new one is attached and stored. A second call therefore
     * replaces the first player instead of stacking it. player!! throws for a null player before
     * JS is touched.
     */
    fun attachPlayer(player: Any?, playerListener: Any?) {
        if (!CoreEngine.getInstance().isInitialized) {
            LoggerManager.instance.printErrorLogs(
                "BpkSmartLib",
                "Please call SmartLib.getInstance().init(...) before any calls."
            )
            Thread.dumpStack()
            return
        }
        val attachPlayer = CoreEngine.getInstance()
            .playerManager.attachPlayer(player!!, playerListener)
        run {
            CoreEngine.getInstance().getSingleton("SmartLib") { jsObject: JSObject ->
                val jsContext = CoreEngine.getInstance().jsContext
                // When the player manager returns null, JS is told about an undefined adapter, the
                // old handler is still detached, and playerHandler ends up null.
                val jsValue = if (attachPlayer != null) {
                    attachPlayer.jsPlayerAdapter
                } else {
                    jsContext.createJSUndefined()
                }
                val method =
                    jsObject.getProperty("attachPlayer").cast(JSFunction::class.java)
                method.invoke(
                    jsObject,
                    arrayOf<JSValue?>(
                        jsValue,
                        jsContext.createJSUndefined()
                    )
                )
            }
        }
        // The old handler is detached only after JS has been handed the new adapter, and in two
        // steps: first from the singleton, then on the current thread.
        val playerAdapterHandler = playerHandler
        if (playerAdapterHandler != null) {
            playerAdapterHandler.detachPlayerFromSmartLibSingleton()
            playerHandler!!.detachPlayerOnSameThread()
        }
        attachPlayer?.attachPlayerFromSmartLibSingleton()
        playerHandler = attachPlayer
    }

    /**
     * JS decides whether the detach happens. Only when the JS detachPlayer returns true is the
     * Kotlin handler detached and cleared; false leaves playerHandler attached. With an
     * uninitialized engine it only logs and dumps the stack.
     */
    fun detachPlayer() {
        val atomicBoolean: AtomicBoolean
        if (!CoreEngine.getInstance().isInitialized) {
            LoggerManager.instance.printErrorLogs(
                "BpkSmartLib",
                "Please call SmartLib.getInstance().init(...) before any calls."
            )
            Thread.dumpStack()
        } else {
            atomicBoolean = AtomicBoolean(false)
            CoreEngine.getInstance().getSingleton("SmartLib") { jsObject: JSObject ->
                atomicBoolean.set(
                    jsObject.getProperty("detachPlayer").cast(JSFunction::class.java)
                        .invoke(jsObject, arrayOfNulls<JSValue>(0))
                        .cast(JSBoolean::class.java).getBoolean()
                )
            }
            if (atomicBoolean.get()) {
                val playerAdapterHandler = playerHandler
                if (playerAdapterHandler != null) {
                    playerAdapterHandler.detachPlayerFromSmartLibSingleton()
                    playerHandler!!.detachPlayerOnSameThread()
                    playerHandler = null
                }
            }
        }
    }

    /**
     * Sets the agent in two places: on the native request handler, where null becomes "", and on
     * the JS object, where null is passed to createJSString unchanged. There is no initialization
     * check, unlike init, which builds the agent itself.
     */
    fun setUserAgent(userAgent: String?) {
        CoreEngine.getInstance().requestHandler.setUserAgent(userAgent ?: "")
        CoreEngine.getInstance().getSingleton("SmartLib") { jsObject: JSObject ->
            applyUserAgent(
                userAgent,
                jsObject
            )
        }
    }

    /**
     * Both key and value are sent as JS strings through createJSString, whatever they contain.
     * Nothing is checked on the Kotlin side, including whether the engine is initialized.
     */
    fun setCustomParameter(key: String?, value: String?) {
        CoreEngine.getInstance().getSingleton("SmartLib") { jsObject: JSObject ->
            val jsContext = CoreEngine.getInstance().jsContext
            jsObject.getProperty("setCustomParameter")
                .cast(JSFunction::class.java)
                .invoke(
                    jsObject, arrayOf<JSValue>(
                        jsContext.createJSString(key),
                        jsContext.createJSString(value)
                    )
                )
        }
    }

    fun resetCustomParameters() {
        CoreEngine.getInstance().getSingleton("SmartLib") { jsObject: JSObject ->
            applyResetCustomParameters(
                jsObject
            )
        }
    }

    /**
     * Returns "" when the engine is not initialized. Otherwise applyGetURL hands JS a function
     * that calls back into the callback object, and waitCallback is called before the reference is
     * read, so the result is the string JS delivered.
     */
    fun getURL(url: String): String? {
        if (!CoreEngine.getInstance().isInitialized) {
            LoggerManager.instance.printErrorLogs(
                "BpkSmartLib",
                "Please call SmartLib.getInstance().init(...) before any calls."
            )
            Thread.dumpStack()
            return ""
        }
        // The calling thread is logged because this method waits on the callback inside that same
        // thread.
        LoggerManager.instance
            .printDebugLogs("BpkSmartLib", "Current thread: " + Thread.currentThread())
        val atomicReference = AtomicReference<String?>("")
        val callback = object : MotorJSStringCallback() {
            // The value is stored before super.callback runs, so whatever the base class does when
            // it is called back happens after the reference already holds the URL.
            override fun callback(value: String?) {
                atomicReference.set(value)
                super.callback(value)
            }
        }
        CoreEngine.getInstance().getSingleton("SmartLib") { jsObject: JSObject ->
            applyGetURL(
                url,
                callback,
                jsObject
            )
        }
        callback.waitCallback()
        return atomicReference.get()
    }

    /**
     * Delegates to applyRestartNanoCDNResolving, which also drains pending JS jobs. There is no
     * initialization check.
     */
    fun restartNanoCDNResolving() {
        CoreEngine.getInstance().getSingleton("SmartLib") { jsObject: JSObject ->
            applyRestartNanoCDNResolving(
                jsObject
            )
        }
    }

    fun setDeviceType(deviceType: String?) {
        CoreEngine.getInstance().getSingleton("SmartLib") { jsObject: JSObject ->
            applySetDeviceType(
                deviceType,
                jsObject
            )
        }
    }

    /**
     * The Long is converted to a Double for the JS number, so values above 2^53 lose precision;
     * for example, 9007199254740993 arrives as 9007199254740992.
     */
    fun setNanoCDNResolvingRetryDelay(delay: Long) {
        CoreEngine.getInstance().getSingleton("SmartLib") { jsObject: JSObject ->
            val method =
                jsObject.getProperty("setNanoCDNResolvingRetryDelay").cast(
                    JSFunction::class.java
                )
            val jsContext = CoreEngine.getInstance().jsContext
            method.invoke(
                jsObject,
                arrayOf<JSValue>(jsContext.createJSNumber(delay.toDouble()))
            )
        }
    }

    /**
     * The companion's FORCE_TEARDOWN_DISABLED, FORCE_TEARDOWN_DEFAULT and FORCE_TEARDOWN_ENABLED
     * give -1, 0 and 1. Any other Int is forwarded unchecked as a JS number.
     */
    fun setForceTeardown(forceTeardownMode: Int) {
        CoreEngine.getInstance().getSingleton("SmartLib") { jsObject: JSObject ->
            val method =
                jsObject.getProperty("setForceTeardown").cast(JSFunction::class.java)
            val jsContext = CoreEngine.getInstance().jsContext
            method.invoke(
                jsObject,
                arrayOf<JSValue>(jsContext.createJSNumber(forceTeardownMode))
            )
        }
    }

    /**
     * The UUID is forwarded as a JS string through createJSString, including when it is null.
     */
    fun setUUID(uuid: String?) {
        CoreEngine.getInstance().getSingleton("SmartLib") { jsObject: JSObject ->
            val method = jsObject.getProperty("setUUID").cast(JSFunction::class.java)
            val jsContext = CoreEngine.getInstance().jsContext
            method.invoke(jsObject, arrayOf<JSValue>(jsContext.createJSString(uuid)))
        }
    }

    /**
     * The first flag is sent as the first JS boolean and global as the second. The one-argument
     * overload fixes global to false.
     */
    fun setNanoCDNHttpsEnabled(enabled: Boolean, global: Boolean) {
        CoreEngine.getInstance().getSingleton("SmartLib") { jsObject: JSObject ->
            val method =
                jsObject.getProperty("setNanoCDNHttpsEnabled").cast(JSFunction::class.java)
            val jsContext = CoreEngine.getInstance().jsContext
            method.invoke(
                jsObject, arrayOf<JSValue>(
                    jsContext.createJSBoolean(enabled),
                    jsContext.createJSBoolean(global)
                )
            )
        }
    }

    /**
     * All three setOption overloads call the same JS setOption with a numeric key. The overload
     * chosen by the value's Kotlin type decides the JS type of the second argument: setOption(5,
     * true) sends true, while setOption(5, 1) sends the number 1.
     */
    fun setOption(key: Int, value: Boolean) {
        CoreEngine.getInstance().getSingleton("SmartLib") { jsObject: JSObject ->
            val method = jsObject.getProperty("setOption").cast(JSFunction::class.java)
            val jsContext = CoreEngine.getInstance().jsContext
            method.invoke(
                jsObject, arrayOf<JSValue>(
                    jsContext.createJSNumber(key),
                    jsContext.createJSBoolean(value)
                )
            )
        }
    }

    /**
     * A String value is sent through createJSString, so the JS side sees a string-typed option.
     */
    fun setOption(key: Int, value: String?) {
        CoreEngine.getInstance().getSingleton("SmartLib") { jsObject: JSObject ->
            val method = jsObject.getProperty("setOption").cast(JSFunction::class.java)
            val jsContext = CoreEngine.getInstance().jsContext
            method.invoke(
                jsObject, arrayOf<JSValue>(
                    jsContext.createJSNumber(key),
                    jsContext.createJSString(value)
                )
            )
        }
    }

    /**
     * An Int value is sent as a JS number, the same representation used for the key.
     */
    fun setOption(key: Int, value: Int) {
        CoreEngine.getInstance().getSingleton("SmartLib") { jsObject: JSObject ->
            val method = jsObject.getProperty("setOption").cast(JSFunction::class.java)
            val jsContext = CoreEngine.getInstance().jsContext
            method.invoke(
                jsObject, arrayOf<JSValue>(
                    jsContext.createJSNumber(key),
                    jsContext.createJSNumber(value)
                )
            )
        }
    }

    /**
     * Reads the JS property "session". If it is not a JSObject, for example undefined, the result
     * is null. Otherwise its "sessionReport" property is cast to JSObject, which throws if that
     * property is not an object, and then wrapped.
     */
    fun getSessionReport(): SessionReportWrapper? {
        if (!CoreEngine.getInstance().isInitialized) {
            LoggerManager.instance.printErrorLogs(
                "BpkSmartLib",
                "Please call SmartLib.getInstance().init(...) before any calls."
            )
            Thread.dumpStack()
            return null
        }
        val atomicReference = AtomicReference<SessionReportWrapper?>(null)
        CoreEngine.getInstance().getSingleton("SmartLib") { jsObject: JSObject ->
            val property = jsObject.getProperty("session")
            if (property is JSObject) {
                atomicReference.set(
                    SessionReportWrapper(
                        property.cast(JSObject::class.java).getProperty("sessionReport")
                            .cast(JSObject::class.java)
                    )
                )
            }
        }
        return atomicReference.get()
    }

    /**
     * Returns the current player handler, typed as Any, after the usual initialization guard. It
     * is null when no player is attached.
     */
    fun getListener(): Any? {
        if (!CoreEngine.getInstance().isInitialized) {
            LoggerManager.instance.printErrorLogs(
                "BpkSmartLib",
                "Please call SmartLib.getInstance().init(...) before any calls."
            )
            Thread.dumpStack()
            return null
        }
        return playerHandler
    }

    /**
     * Builds a new RequestManager around the engine on each call, so callers holding separate
     * results hold separate wrappers. There is no initialization check.
     */
    fun getRequestManager(): RequestManager {
        return RequestManager(CoreEngine.getInstance())
    }

    /**
     * Same as passing null options, so the JS function receives no arguments.
     */
    fun createStreamingSession(): StreamingSession? {
        return createStreamingSession(null)
    }

    /**
     * Follows the same path as createAnalyticsSession but calls the JS createStreamingSession and
     * wraps the resulting object in a StreamingSession. It returns null on an uninitialized
     * engine.
     */
    fun createStreamingSession(streamingSessionOptions: StreamingSessionOptions?): StreamingSession? {
        if (!CoreEngine.getInstance().isInitialized) {
            LoggerManager.instance.printErrorLogs(
                "BpkSmartLib",
                "Please call SmartLib.getInstance().init(...) before any calls."
            )
            Thread.dumpStack()
            return null
        }
        val atomicReference = AtomicReference<StreamingSession?>(null)
        CoreEngine.getInstance().getSingleton("SmartLib") { jsObject: JSObject ->
            val streamingSessionObject = if (streamingSessionOptions == null) {
                jsObject.getProperty("createStreamingSession").cast(
                    JSFunction::class.java
                ).invoke(jsObject, arrayOfNulls<JSValue>(0)).cast(
                    JSObject::class.java
                )
            } else {
                jsObject.getProperty("createStreamingSession").cast(
                    JSFunction::class.java
                ).invoke(
                    jsObject,
                    arrayOf<JSValue?>(streamingSessionOptions.getJSObject())
                ).cast(JSObject::class.java)
            }
            atomicReference.set(StreamingSession(streamingSessionObject))
        }
        return atomicReference.get()
    }

    /**
     * Returns "" when the engine is not initialized. JS getQuery returns a promise-like object
     * whose then receives the callback. A resolved value that is not a JSString becomes null
     * through the as? cast, so callers can receive null as well as a string.
     */
    fun getQuery(): String? {
        if (!CoreEngine.getInstance().isInitialized) {
            LoggerManager.instance.printErrorLogs(
                "BpkSmartLib",
                "Please call SmartLib.getInstance().init(...) before any calls."
            )
            Thread.dumpStack()
            return ""
        }
        val atomicReference = AtomicReference<String?>("")
        val callback = object : MotorJSValueCallback() {
            override fun callback(value: JSValue?) {
                atomicReference.set((value as? JSString)?.string)
                super.callback(value)
            }
        }
        CoreEngine.getInstance().getSingleton(
            "SmartLib"
        ) { jsObject: JSObject? -> applyGetQuery(callback, jsObject) }
        callback.waitCallback()
        return atomicReference.get()
    }

    /**
     * Detaches the player on the current thread first, then releaseResources calls the JS release
     * and tears down the Kotlin-side resources inside the singleton block. On an uninitialized
     * engine it only logs a warning, and the network monitor and object pool are left untouched.
     */
    fun release() {
        if (CoreEngine.getInstance().isInitialized) {
            val currentHandler = playerHandler

            currentHandler?.detachPlayerOnSameThread()
            CoreEngine.getInstance().getSingleton("SmartLib") { jsObject: JSObject ->
                this.releaseResources(
                    jsObject
                )
            }
        } else {
            LoggerManager.instance
                .printWarnLogs("BpkSmartLib", "SmartLib was not initialized when released")
        }
    }

    /**
     * A null receiver is passed to JS as undefined; otherwise the receiver's three methods are
     * exposed as a JS object.
     */
    fun registerNanoCDNReceiver(receiver: NanoCDNReceiver?) {
        CoreEngine.getInstance().getSingleton("SmartLib") { jsObject: JSObject ->
            registerNanoCDNReceiverInternal(
                receiver,
                jsObject
            )
        }
    }

    /**
     * Checks two levels: the engine must be initialized, and the JS isInitialized must return
     * true. A started engine whose JS init has not completed therefore reports false.
     */
    fun isInitialized(): Boolean {
        if (!CoreEngine.getInstance().isInitialized) {
            return false
        }
        val atomicBoolean = AtomicBoolean(false)
        CoreEngine.getInstance().getSingleton("SmartLib") { jsObject: JSObject ->
            atomicBoolean.set(
                jsObject.getProperty("isInitialized").cast(JSFunction::class.java)
                    .invoke(jsObject, arrayOfNulls<JSValue>(0))
                    .cast(JSBoolean::class.java).getBoolean()
            )
        }
        return atomicBoolean.get()
    }

    /**
     * Returns a newly constructed NanoCDNHostManager on each call; nothing is cached on this
     * instance.
     */
    fun getNanoCDNHostManager(): NanoCDNHostManager {
        val coreEngine = CoreEngine.getInstance()
        val nanoCDNHostManager = NanoCDNHostManager()
        coreEngine.jsContext
        return nanoCDNHostManager
    }

    /**
     * Same as the two-argument form with global set to false.
     */
    fun setNanoCDNHttpsEnabled(enabled: Boolean) {
        setNanoCDNHttpsEnabled(enabled, false)
    }

    /**
     * Both strings go to the JS startStreamingSession as JS strings, null included, and pending
     * jobs are drained so any promise work that was started can proceed. With an uninitialized
     * engine it only logs and dumps the stack.
     */
    fun startStreamingSession(manifestUrl: String?, localProxyListeningInfo: String?) {
        if (!CoreEngine.getInstance().isInitialized) {
            LoggerManager.instance.printErrorLogs(
                "BpkSmartLib",
                "Please call SmartLib.getInstance().init(...) before any calls."
            )
            Thread.dumpStack()
        } else {
            CoreEngine.getInstance().getSingleton("SmartLib") { jsObject: JSObject ->
                applyStartStreamingSession(
                    manifestUrl,
                    localProxyListeningInfo,
                    jsObject
                )
            }
        }
    }

    /**
     * Returns the sessionReport of the object that the JS stopStreamingSession returns. If JS
     * returns something that is not an object, the result is null.
     */
    fun stopStreamingSession(): SessionReportWrapper? {
        if (!CoreEngine.getInstance().isInitialized) {
            LoggerManager.instance.printErrorLogs(
                "BpkSmartLib",
                "Please call SmartLib.getInstance().init(...) before any calls."
            )
            Thread.dumpStack()
            return null
        }
        val atomicReference = AtomicReference<SessionReportWrapper?>(null)
        CoreEngine.getInstance().getSingleton(
            "SmartLib"
        ) { jsObject: JSObject? ->
            onStopStreamingSession(
                atomicReference,
                jsObject
            )
        }
        return atomicReference.get()
    }

    /**
     * The Int is sent as the only, numeric argument of the JS stopStreamingSession; the
     * FORCE_TEARDOWN_* constants are values of that kind. Apart from that argument it behaves like
     * the no-argument form.
     */
    fun stopStreamingSession(dialect: Int): SessionReportWrapper? {
        if (!CoreEngine.getInstance().isInitialized) {
            LoggerManager.instance.printErrorLogs(
                "BpkSmartLib",
                "Please call SmartLib.getInstance().init(...) before any calls."
            )
            Thread.dumpStack()
            return null
        }
        val atomicReference = AtomicReference<SessionReportWrapper?>(null)
        CoreEngine.getInstance().getSingleton("SmartLib") { jsObject: JSObject? ->
            onStopStreamingSession(
                atomicReference,
                dialect,
                jsObject
            )
        }
        return atomicReference.get()
    }

    /**
     * Runs inside the singleton block in a fixed order: JS release, then the handler is detached
     * from the singleton and cleared, then the network monitor is torn down, then the object pool
     * is emptied. The on-thread detach of the player already happened in release.
     */
    private fun releaseResources(jsObject: JSObject) {
        val method = jsObject.getProperty("release").cast(JSFunction::class.java)
        method.invoke(jsObject, arrayOfNulls<JSValue>(0))
        if (playerHandler != null) {

            playerHandler?.detachPlayerFromSmartLibSingleton()
            playerHandler = null
        }
        // NetworkReceiver ressource released
        val currentNetworkMonitor = networkMonitor
        if (currentNetworkMonitor != null) {
            // unregisterReceiver is posted to the main looper, so it runs on the main thread after
            // this method returns. The other unregistrations below run immediately on the current
            // thread.
            Handler(Looper.getMainLooper()).post { currentNetworkMonitor.context.unregisterReceiver(currentNetworkMonitor) }
            val context = currentNetworkMonitor.context
            // networkCallback is reset to null only when the monitor still has a context; with a
            // null context the field keeps its old value.
            if (context != null) {
                if (currentNetworkMonitor.networkCallback != null) {
                    val connectivityManager =
                        context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager?
                    connectivityManager?.unregisterNetworkCallback(
                        currentNetworkMonitor.networkCallback!!
                    )
                }
                currentNetworkMonitor.networkCallback = null
            }
            // cancel(true) lets a running poll task be interrupted. The field is reset to null
            // whether or not a future existed.
            val future = currentNetworkMonitor.pollFuture
            if (future != null) {
                future.cancel(true)
            }
            currentNetworkMonitor.pollFuture = null
            val settingsObserver = currentNetworkMonitor.contentObserver
            // The settings observer can only be unregistered when both the observer and the
            // context exist.
            if (settingsObserver != null && context != null) {
                val contentResolver =
                    context.getContentResolver()
                if (contentResolver != null) {

                    contentResolver.unregisterContentObserver(settingsObserver)
                }
            }
            // Only the flag is reset; the monitor object stays in networkMonitor, and the next
            // init calls initialize on it again.
            currentNetworkMonitor.initialized = false
        }
        // End ressource released
        val objectPool = ObjectPool.getInstance()
        // This loop only logs the id of each entry, and the clear that follows removes them. Each
        // entry is cast to ObjectPool.Entry, so an entry of another type throws
        // ClassCastException.
        val it = objectPool.entries.iterator()
        while (it.hasNext()) {
            val id = (it.next() as ObjectPool.Entry).id
            LoggerManager.instance.printVerboseLogs("BpkCoreMemory", "id $id removed")
        }
        objectPool.entries.clear()
    }

    companion object {
        /**
         * The session end and error codes are compile-time constants. Kotlin inlines const val
         * values into calling code, so changing one requires recompiling its callers.
         */
        const val BPAccessRightError = 3004
        const val BPDecodingError = 3002
        const val BPFormatNotSupportedError = 3001
        const val BPNetworkingError = 3003
        const val BPSessionEndsNormally = 200
        const val BPUnspecifiedError = 3005
        /**
         * The allowed values for setForceTeardown and stopStreamingSession(Int): -1 disabled, 0
         * default, 1 enabled.
         */
        const val FORCE_TEARDOWN_DEFAULT = 0
        const val FORCE_TEARDOWN_DISABLED = -1
        const val FORCE_TEARDOWN_ENABLED = 1

        @JvmField
        var instance: SmartLib? = null

        /**
         * The first call creates the instance, and later calls return it until the field is
         * replaced.
         */
        @JvmStatic
        fun getInstance(): SmartLib {
            if (instance == null) {
                instance = SmartLib()
            }
            return instance!!
        }

        /**
         * Builds a JS object with onNanoCDNFound, onNanoCDNNotFound and onNanoCDNLost, each bound
         * to the receiver and a reflected interface method with a Void return, so a JS call such
         * as onNanoCDNFound(name, url) runs receiver.onNanoCDNFound(name, url). If a lookup
         * throws, the stack trace is printed and the object is still registered, holding only the
         * properties set before the failure.
         */
        private fun registerNanoCDNReceiverInternal(
            receiver: NanoCDNReceiver?, jsObject: JSObject
        ) {
            val jsContext = CoreEngine.getInstance().jsContext
            val jsValue: JSValue = if (receiver != null) {
                jsContext.createJSObject().also { receiverObject: JSObject ->
                    try {
                        receiverObject.cast(JSObject::class.java).setProperty(
                            "onNanoCDNFound",
                            jsContext.createJSFunction(
                                receiver,
                                JavaMethod.create(
                                    Void::class.java,
                                    NanoCDNReceiver::class.java.getMethod(
                                        "onNanoCDNFound",
                                        String::class.java,
                                        String::class.java
                                    )
                                )
                            )
                        )
                        receiverObject.cast(JSObject::class.java).setProperty(
                            "onNanoCDNNotFound",
                            jsContext.createJSFunction(
                                receiver,
                                JavaMethod.create(
                                    Void::class.java,
                                    NanoCDNReceiver::class.java.getMethod(
                                        "onNanoCDNNotFound",
                                        String::class.java
                                    )
                                )
                            )
                        )
                        receiverObject.cast(JSObject::class.java).setProperty(
                            "onNanoCDNLost",
                            jsContext.createJSFunction(
                                receiver,
                                JavaMethod.create(
                                    Void::class.java,
                                    NanoCDNReceiver::class.java.getMethod(
                                        "onNanoCDNLost",
                                        String::class.java
                                    )
                                )
                            )
                        )
                    } catch (e: NoSuchMethodException) {
                        e.printStackTrace()
                    }
                }
            } else {
                jsContext.createJSUndefined()
            }
            val method = jsObject.getProperty("registerNanoCDNReceiver").cast(
                JSFunction::class.java
            )
            method.invoke(jsObject, arrayOf<JSValue>(jsValue))
        }

        /**
         * The JS function is called with no arguments, and executePendingJobs then lets the
         * asynchronous work it queued advance before returning.
         */
        private fun applyRestartNanoCDNResolving(jsObject: JSObject) {
            val jsContext = CoreEngine.getInstance().jsContext
            jsObject.getProperty("restartNanoCDNResolving").cast(
                JSFunction::class.java
            ).invoke(jsObject, arrayOfNulls<JSValue>(0))
            executePendingJobs(jsContext)
        }

        /**
         * A null deviceType is passed to createJSString as is. No pending jobs are drained
         * afterwards.
         */
        private fun applySetDeviceType(deviceType: String?, jsObject: JSObject) {
            val jsContext = CoreEngine.getInstance().jsContext
            val method =
                jsObject.getProperty("setDeviceType").cast(JSFunction::class.java)
            method.invoke(jsObject, arrayOf<JSValue?>(jsContext.createJSString(deviceType)))
        }

        /**
         * Calls the JS resetCustomParameters with no arguments. Nothing on the Kotlin side tracks
         * the parameters set earlier.
         */
        private fun applyResetCustomParameters(jsObject: JSObject) {
            val method = jsObject.getProperty(
                "resetCustomParameters"
            ).cast(JSFunction::class.java)
            method.invoke(jsObject, arrayOfNulls<JSValue>(0))
        }

        /**
         * Calls the JS getURL(url, fn), where fn invokes callback.callback(String).
         * executePendingJobs runs the promise reactions so fn can fire during this call. If
         * getMethod throws NoSuchMethodException, the trace is printed and the JS getURL is never
         * invoked.
         */
        private fun applyGetURL(url: String?, callback: MotorJSStringCallback, jsObject: JSObject) {
            val jsContext = CoreEngine.getInstance().jsContext
            try {
                val javaMethod = JavaMethod.create(
                    Void::class.java,
                    MotorJSStringCallback::class.java.getMethod("callback", String::class.java)
                )
                val method = jsObject.getProperty("getURL").cast(JSFunction::class.java)
                method.invoke(
                    jsObject, arrayOf<JSValue>(
                        jsContext.createJSString(url),
                        jsContext.createJSFunction(callback, javaMethod)
                    )
                )
                executePendingJobs(jsContext)
            } catch (e: NoSuchMethodException) {
                e.printStackTrace()
            }
        }

        /**
         * Only the JS side is updated here; setUserAgent has already updated the native request
         * handler before this runs.
         */
        private fun applyUserAgent(userAgent: String?, jsObject: JSObject) {
            val jsContext = CoreEngine.getInstance().jsContext
            val method =
                jsObject.getProperty("setUserAgent").cast(JSFunction::class.java)
            method.invoke(jsObject, arrayOf<JSValue?>(jsContext.createJSString(userAgent)))
        }

        /**
         * The manifest URL and proxy info go to JS as strings in that order, and the jobs are
         * drained afterwards, as in the other calls that start asynchronous JS work.
         */
        private fun applyStartStreamingSession(
            manifestUrl: String?, localProxyListeningInfo: String?, jsObject: JSObject
        ) {
            val jsContext = CoreEngine.getInstance().jsContext
            jsObject.getProperty("startStreamingSession").cast(
                JSFunction::class.java
            ).invoke(
                jsObject, arrayOf<JSValue>(
                    jsContext.createJSString(manifestUrl),
                    jsContext.createJSString(localProxyListeningInfo)
                )
            )
            executePendingJobs(jsContext)
        }

        /**
         * jsObject!! throws if the block receives null. The getQuery result is cast to JSObject,
         * which throws for a non-object, and its then method is called with the callback wrapper.
         * Promise reactions in QuickJS run as jobs, so executePendingJobs is what delivers the
         * resolved value to the callback.
         */
        private fun applyGetQuery(callback: MotorJSValueCallback, jsObject: JSObject?) {
            val jsContext = CoreEngine.getInstance().jsContext
            val cast =
                jsObject!!.getProperty("getQuery").cast(JSFunction::class.java).invoke(
                    jsObject,
                    arrayOfNulls<JSValue>(0)
                ).cast(JSObject::class.java)
            try {
                val javaMethod = JavaMethod.create(
                    Void::class.java,
                    MotorJSValueCallback::class.java.getMethod("callback", JSValue::class.java)
                )
                cast.getProperty("then").cast(JSFunction::class.java).invoke(
                    cast, arrayOf<JSValue?>(jsContext.createJSFunction(callback, javaMethod))
                )
                executePendingJobs(jsContext)
            } catch (e: NoSuchMethodException) {
                e.printStackTrace()
            }
        }

        /**
         * When the JS stopStreamingSession returns an object, its sessionReport is cast to
         * JSObject and stored in the caller's reference; otherwise the reference keeps null. Jobs
         * are drained only after the report has been taken.
         */
        private fun onStopStreamingSession(
            atomicReference: AtomicReference<SessionReportWrapper?>, jsObject: JSObject?
        ) {
            val jsContext = CoreEngine.getInstance().jsContext
            val invoke = jsObject!!.getProperty("stopStreamingSession").cast(
                JSFunction::class.java
            ).invoke(
                jsObject, arrayOfNulls<JSValue>(0)
            )
            if (invoke is JSObject) {
                atomicReference.set(
                    SessionReportWrapper(
                        (invoke.cast(JSObject::class.java) as JSObject).getProperty("sessionReport")
                            .cast(JSObject::class.java)
                    )
                )
            }
            executePendingJobs(jsContext)
        }

        /**
         * Sends the teardown mode as a JS number, for example 1 for FORCE_TEARDOWN_ENABLED, and
         * otherwise extracts the report exactly as the no-argument variant does.
         */
        private fun onStopStreamingSession(
            atomicReference: AtomicReference<SessionReportWrapper?>,
            forceTeardownMode: Int,
            jsObject: JSObject?
        ) {
            val jsContext = CoreEngine.getInstance().jsContext
            val invoke = jsObject!!.getProperty("stopStreamingSession").cast(
                JSFunction::class.java
            ).invoke(
                jsObject, arrayOf<JSValue>(
                    jsContext.createJSNumber(forceTeardownMode)
                )
            )
            if (invoke is JSObject) {
                atomicReference.set(
                    SessionReportWrapper(
                        (invoke.cast(JSObject::class.java) as JSObject).getProperty("sessionReport")
                            .cast(JSObject::class.java)
                    )
                )
            }
            executePendingJobs(jsContext)
        }
    }
}
