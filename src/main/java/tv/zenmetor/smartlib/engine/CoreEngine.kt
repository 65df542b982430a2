/*
 * Holds one process-wide wrapper around a QuickJS runtime and the native handlers the bundled
 * JavaScript library calls into. init stores the context, starts the ad manager on the caller's
 * thread, queues an InitTask with executeFirst and then starts the executor. initEngine builds the
 * runtime, evaluates the bundled script and wraps its global "smartlib" object. It then attaches
 * each native handler object to that wrapper as a named property. getManager and getSingleton
 * queue their lookups on the same executor and hand the result to a callback, and release queues
 * the teardown before shutting that executor down.
 */
package tv.zenmetor.smartlib.engine

import android.content.Context
import com.hippo.quickjs.android.JSObject
import com.hippo.quickjs.android.JSValue
import com.hippo.quickjs.android.JavaMethod
import app.concurrency.TaskExecutor
import io.SimidControllerManager
import core.CoreSingleton
import core.GetSingletonTask
import core.InitTask
import kotlin.jvm.JvmName
import java.io.IOException
import java.io.InputStream
import java.nio.charset.StandardCharsets
import tv.zenmetor.motorjs.JSContext
import tv.zenmetor.motorjs.JSRuntime
import tv.zenmetor.motorjs.QuickJS
import tv.zenmetor.smartlib.ad.InternalAdManager
import tv.zenmetor.smartlib.engine.executor.CoreJSCallback
import tv.zenmetor.smartlib.engine.executor.CoreWorker
import tv.zenmetor.smartlib.engine.manager.LoggerManager
import tv.zenmetor.smartlib.engine.player.PlayerManagerHandler
import tv.zenmetor.smartlib.engine.system.CacheHandler
import tv.zenmetor.smartlib.engine.system.LoggerHandler
import tv.zenmetor.smartlib.engine.system.MdnsHandler
import tv.zenmetor.smartlib.engine.system.RequestHandler
import tv.zenmetor.smartlib.plugins.diversity.DiversityHandler
import tv.zenmetor.smartlib.plugins.omsdk.OMSDKPlugin

/**
 * Core engine holding QuickJS context
 */
class CoreEngine {

    /**
     * Taken from the LoggerManager singleton when the object is built, so it is ready before
     * initEngine exposes it to JavaScript as "LoggerManager".
     */
    private val loggerHandler: LoggerHandler

    private lateinit var jsRuntime: JSRuntime
    /**
     * Without JvmName, Java callers would see the getter as getJsContext.
     */
    @get:JvmName("getJSContext")
    lateinit var jsContext: JSContext
        private set
    /**
     * These lateinit fields are filled in by initEngine; reading one before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var worker: CoreWorker
        private set
    lateinit var coreSingleton: CoreSingleton
        private set
    lateinit var requestHandler: RequestHandler
        private set
    private lateinit var mdnsHandler: MdnsHandler
    private lateinit var cacheHandler: CacheHandler
    lateinit var internalAdManager: InternalAdManager
        private set
    lateinit var playerManager: PlayerManagerHandler
        private set
    lateinit var simidControllerManager: SimidControllerManager
        private set
    private lateinit var omsdkPlugin: OMSDKPlugin

    lateinit var context: Context

    /**
     * Replaced with a new instance on release, so callers should not keep a reference to an old
     * executor.
     */
    var coreExecutor: TaskExecutor = TaskExecutor()
        private set
    /**
     * Set at the end of init and cleared at the start of release, so repeated calls to either one
     * do nothing.
     */
    private var engineReady = false

    init {
        loggerHandler = LoggerManager.instance.loggerHandler
    }

    /**
     * The lookup runs as a queued task, so it sees whatever state earlier tasks on this executor
     * left behind.
     */
    fun getManager(name: String?, callback: CoreJSCallback) {
        coreExecutor.execute { getSmartLibProperty(this, name, callback) }
    }

    fun getSingleton(name: String, callback: CoreJSCallback) {
        coreExecutor.execute(GetSingletonTask(this, name, callback))
    }

    /**
     * Synchronized, so two threads calling init at once set up only once; the second caller finds
     * engineReady already true.
     */
    @Synchronized
    fun init(applicationContext: Context) {
        if (!engineReady) {
            val loadingStartTime = System.currentTimeMillis()
            LoggerManager.instance.printDebugLogs("BpkCoreEngine", "Loading engine...")
            LoggerManager.instance.printDebugLogs("BpkCoreEngine", "Version: 7781ae6")

            this.context = applicationContext

            // Only the same-thread part of the ad manager runs here; its init() is called later
            // inside initEngine, once the JS context exists.
            internalAdManager = InternalAdManager(this.context, this)
            internalAdManager.initOnSameThread()

            // The task is queued with executeFirst before start() is called, and the load start
            // time is passed along with it.
            coreExecutor.executeFirst(InitTask(this, applicationContext, loadingStartTime))
            coreExecutor.start()

            try {
                omsdkPlugin.activate()
            } catch (e: Exception) {
                e.printStackTrace()
            }

            // This becomes true once the setup is queued, not once the JS context exists, so work
            // that needs the context still has to go through coreExecutor.
            engineReady = true
        }
    }

    val isInitialized: Boolean
        get() = engineReady

    fun release() {
        if (engineReady) {
            engineReady = false
            // The release task is queued before shutdown, which lets queued tasks finish and
            // accepts no new ones.
            coreExecutor.execute { releaseEngine(this) }
            // The safe call skips shutdown when the executor is null; the release task queued just
            // above was submitted before this call.
            coreExecutor.executor?.shutdown()
            // The fresh executor is not started here; a later init starts it.
            coreExecutor = TaskExecutor()
        }
    }

    companion object {
        /**
         * Created eagerly, so getEngine and getInstance always return the same object; JvmStatic
         * lets Java code call CoreEngine.getInstance() directly.
         */
        private val instance: CoreEngine = CoreEngine()

        @Synchronized
        fun getEngine(): CoreEngine {
            return instance
        }

        @JvmStatic
        @Synchronized
        fun getInstance(): CoreEngine {
            return CoreEngine.getEngine()
        }

        fun initEngine(engine: CoreEngine, context: Context, loadingStartTime: Long) {
            val quickJS = QuickJS.Builder().build()

            engine.jsRuntime = quickJS.createJSRuntime()
            engine.jsRuntime.setMaxStackSize(10000000)
            engine.jsContext = engine.jsRuntime.createJSContext()

            // The script is read from the asset smartlib.min.js but evaluated under the name
            // "smartlib.js".
            engine.jsContext.evaluate(
                try {
                    val source: String
                    var inputStream: InputStream?
                    try {
                        inputStream = context.assets.open("smartlib.min.js")
                    } catch (e: IOException) {
                        e.printStackTrace()
                        inputStream = null
                    }
                    // The buffer is sized from available() and filled by a single read call, then
                    // decoded as UTF-8.
                    val buffer = ByteArray(inputStream!!.available())
                    inputStream.read(buffer)
                    inputStream.close()
                    source = String(buffer, StandardCharsets.UTF_8)
                    source
                } catch (ex: IOException) {
                    ex.printStackTrace()
                    null
                }
                , "smartlib.js")

            // The evaluated script must define a global "smartlib" object; every handler below is
            // attached to this wrapper, so it has to exist first.
            engine.coreSingleton = CoreSingleton(
                engine.jsContext.getGlobalObject().getProperty("smartlib").cast(JSObject::class.java)!!
            )

            LoggerManager.instance
                .printDebugLogs("BpkCoreEngine", "Registering system functions...")

            engine.worker = CoreWorker(engine)
            engine.coreSingleton.setProperty(
                "LoggerManager", engine.loggerHandler.createJSObject(
                    engine.jsContext
                )
            )
            engine.requestHandler = RequestHandler(engine.context, engine.jsContext)
            engine.coreSingleton.setProperty("RequestManager", engine.requestHandler.createJSObject())
            engine.mdnsHandler = MdnsHandler(engine.context, engine)
            engine.coreSingleton.setProperty("MdnsManager", engine.mdnsHandler.createJSObject())
            // Second stage of the ad manager, begun by initOnSameThread in init.
            engine.internalAdManager.init()

            engine.omsdkPlugin = OMSDKPlugin(engine.context, engine)
            engine.omsdkPlugin.init()

            // Uses the application context when there is one, and otherwise falls back to the
            // stored context.
            var ctx: Context? = engine.context
            if(ctx!!.applicationContext != null) {
                ctx = ctx!!.applicationContext
            }
            try {
                // Registered through callFunction rather than setProperty; if it throws, only the
                // cause is logged and setup continues without the plugin.
                engine.coreSingleton.callFunction("DiversityPluginManager", DiversityHandler(ctx!!, engine).createJSObject())
                LoggerManager.instance.printDebugLogs("BpkDiversityPlugin", "Diversity plugin loaded")
            } catch (e: Exception) {
                LoggerManager.instance.printDebugLogs(
                    "BpkDiversityPlugin", "Diversity plugin not loaded " +
                        "(${e.cause})")
            }

            engine.playerManager = PlayerManagerHandler(engine.jsContext)
            engine.coreSingleton.setProperty("PlayerManager", engine.playerManager.createJSObject())
            engine.cacheHandler = CacheHandler(engine.context, engine.jsContext)
            engine.coreSingleton.setProperty("CacheManager", engine.cacheHandler.createJSObject())
            engine.simidControllerManager = SimidControllerManager(engine.jsContext)

            // Expose the SIMID adapter loader to the JS side; the Java method is resolved by name
            val simidControllerManager = engine.simidControllerManager
            // The function is bound to this manager instance, so calls from JavaScript invoke its
            // method "a" with a JSValue return type.
            val simidContext = simidControllerManager.jsContext
            val simidObject = simidContext.createJSObject()
            try {
                simidObject.setProperty(
                    "loadSimidControllerAdapters",
                    simidContext.createJSFunction(
                        simidControllerManager,
                        JavaMethod.create(JSValue::class.java, SimidControllerManager::class.java.getMethod("a"))
                    )
                )
            } catch (e: Exception) {
                e.printStackTrace()
            }
            // The object is attached even if adding the function failed, in which case JavaScript
            // gets an object with no loader on it.
            engine.coreSingleton.setProperty(
                "SimidControllerManager",
                simidObject
            )

            // The elapsed time is measured from the timestamp taken in init, so it includes any
            // time the task spent waiting in the queue.
            LoggerManager.instance.printDebugLogs(
                "BpkCoreEngine",
                "Took " + (System.currentTimeMillis() - loadingStartTime) + "ms to load"
            )
        }

        /**
         * Handlers are released first, then the context is closed before the runtime that created
         * it.
         */
        fun releaseEngine(engine: CoreEngine) {
            engine.mdnsHandler.release()
            engine.internalAdManager.release()

            try {
                engine.omsdkPlugin!!.release()
            } catch(e: Exception) {
                e.printStackTrace()
            }

            engine.jsContext.close()
            engine.jsRuntime.close()
        }

        /**
         * Returns the named property straight from the singleton without a cast.
         */
        fun deliverSingleton(callback: CoreJSCallback, engine: CoreEngine, name: String) {
            val property = engine.coreSingleton.getProperty(name)
            callback.run(property)
        }

        fun getSmartLibProperty(engine: CoreEngine, name: String?, callback: CoreJSCallback) {
            // Looks the name up under SmartLib and casts it to JSObject; if the cast yields null,
            // the !! below throws.
            val property = engine.coreSingleton.getProperty("SmartLib").getProperty(name).cast(JSObject::class.java)
            callback.run(property!!)
        }
    }
}
