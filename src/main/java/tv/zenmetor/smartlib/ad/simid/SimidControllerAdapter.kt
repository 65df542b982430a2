package tv.zenmetor.smartlib.ad.simid

import com.hippo.quickjs.android.JSFunction
import com.hippo.quickjs.android.JSObject
import com.hippo.quickjs.android.JSValue
import com.hippo.quickjs.android.JavaMethod
import app.concurrency.TaskExecutor
import tv.zenmetor.motorjs.JSContext
import tv.zenmetor.smartlib.engine.CoreEngine

/**
 * Base SimidControllerAdapter
 *
 */
abstract class SimidControllerAdapter {
    companion object {
        internal fun dispatchMessageReceived(adapter: SimidControllerAdapter, message: String) {
            if (adapter.jsSimidControllerAdapter != null) {
                val messageReceived = adapter.jsSimidControllerAdapter?.getProperty("onMessageReceived")?.cast(JSFunction::class.java)
                messageReceived?.invoke(adapter.jsSimidControllerAdapter, arrayOf<JSValue>(adapter.jsContext.createJSString(message)))
            }
        }

        internal fun dispatchMessageSent(adapter: SimidControllerAdapter, message: String) {
            if (adapter.jsSimidControllerAdapter != null) {
                val messageSent = adapter.jsSimidControllerAdapter?.getProperty("onMessageSent")?.cast(JSFunction::class.java)
                messageSent?.invoke(adapter.jsSimidControllerAdapter, arrayOf<JSValue>(adapter.jsContext.createJSString(message)))
            }
        }
    }

    internal val executor: TaskExecutor = CoreEngine.getEngine().coreExecutor
    internal val jsContext: JSContext = CoreEngine.getEngine().jsContext
    var jsSimidControllerAdapter: JSObject? = null

    /**
     * Keeps a reference to the JS adapter and exposes getName and detachSimidController on it.
     *
     * @param jsSimidControllerAdapter The JSObject that is used to communicate with the SmartLib
     * @param player The SIMID controller itself
     * @param origin The origin of the messages that this SIMID Controller can handle.
     * @return true if SmartLib has been immediately attached, false if going to be a bit later
     */
    open fun attachSimidController(jsSimidControllerAdapter: JSObject, player: Any, origin: String?): Boolean {
        // Make a reference to the object
        this.jsSimidControllerAdapter = jsSimidControllerAdapter
        try {
            jsSimidControllerAdapter.setProperty("getName", jsContext.createJSFunction(this, JavaMethod.create(java.lang.String::class.java, SimidControllerAdapter::class.java.getMethod("getName"))))
            jsSimidControllerAdapter.setProperty("detachSimidController", jsContext.createJSFunction(this, JavaMethod.create(java.lang.String::class.java, SimidControllerAdapter::class.java.getMethod("detachSimidController"))))
        } catch (e: NoSuchMethodException) {
            e.printStackTrace()
        }

        return false
    }

    /**
     * Hook for subclasses; does nothing by default.
     *
     * @param player The SIMID controller itself
     * @param origin The origin of the messages that this SIMID Controller can handle.
     */
    open fun attachSimidControllerOnSameThread(player: Any, origin: String?) {
    }

    /**
     * Releases the reference to the JS adapter.
     */
    open fun detachSimidController() {
        jsSimidControllerAdapter = null
    }

    /**
     * Hook for subclasses; does nothing by default.
     */
    open fun detachSimidControllerOnSameThread() {
    }

    /**
     * Forwards a received message to the JS adapter on the core executor.
     *
     * @param message The message that was received
     */
    open fun onMessageReceived(message: String) {
        executor.execute(Runnable { SimidControllerAdapter.dispatchMessageReceived(this@SimidControllerAdapter, message) })
    }

    /**
     * Forwards a sent message to the JS adapter on the core executor.
     *
     * @param message The message that was sent
     */
    open fun onMessageSent(message: String) {
        executor.execute(Runnable { SimidControllerAdapter.dispatchMessageSent(this@SimidControllerAdapter, message) })
    }

    /**
     * Checks whether a particular object can be used as a SIMID controller by this adapter.
     *
     * @param player The SIMID controller you need to check
     * @return true if your object is a SIMID Controller, false otherwise
     */
    abstract fun checkSimidController(player: Any): Boolean

    /**
     * @return The name of the SIMID controller
     */
    abstract fun getName(): String
}
