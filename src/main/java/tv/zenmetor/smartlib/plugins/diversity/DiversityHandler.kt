package tv.zenmetor.smartlib.plugins.diversity

import android.content.Context

import com.hippo.quickjs.android.JSObject
import com.hippo.quickjs.android.JavaMethod

import java.lang.reflect.InvocationTargetException

import tv.zenmetor.motorjs.JSContext
import tv.zenmetor.smartlib.engine.CoreEngine
import tv.zenmetor.smartlib.engine.manager.LoggerManager

/**
 * Construction throws one of the declared exceptions if the Diversity class or its getVersion
 * method cannot be found or invoked, so callers must handle these before the handler exists.
 */
class DiversityHandler @Throws(
    ClassNotFoundException::class,
    IllegalAccessException::class,
    NoSuchMethodException::class,
    InvocationTargetException::class
) constructor(mApplicationContext: Context, coreEngine: CoreEngine) {
    private val TAG = "BpkDiversityHandler"
    @JvmField
    val jsContext: JSContext

    init {
        coreEngine.coreSingleton
        // The engine's context is kept so that createJSObject builds its objects and functions in
        // it.
        this.jsContext = coreEngine.jsContext

        LoggerManager.instance.printInfoLogs(
            TAG,
            "Init Diversity..."
        )
        // The Diversity library is optional and resolved by reflection
        val diversityClass = Class.forName("tv.zenmetor.diversity.Diversity")
        val getVersion = diversityClass.getMethod("getVersion")
        // The receiver is null because getVersion is looked up as a static method, and its result
        // is only logged.
        val version = getVersion.invoke(null)
        LoggerManager.instance.printInfoLogs(
            TAG,
            "Version: $version"
        )
    }

    /**
     * Exposes this handler's init and release methods to scripts as same-named properties, each
     * wrapped as returning Void.
     */
    fun createJSObject(): JSObject {
        val jsObject = jsContext.createJSObject()

        try {
            jsObject.setProperty(
                "init", jsContext.createJSFunction(
                    this, JavaMethod.create(
                        Void::class.java,
                        DiversityHandler::class.java.getMethod("init")
                    )
                )
            )
            jsObject.setProperty(
                "release", jsContext.createJSFunction(
                    this, JavaMethod.create(
                        Void::class.java,
                        DiversityHandler::class.java.getMethod("release")
                    )
                )
            )
        } catch (e: Exception) {
            // If a lookup throws, the object is still returned with whatever properties were set
            // before the failure.
            e.printStackTrace()
        }
        return jsObject
    }

    fun init() {

    }

    fun release() {

    }

    companion object

}
