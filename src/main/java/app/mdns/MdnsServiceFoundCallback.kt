/*
 * Carries one discovered service into JavaScript. When the engine runs it with the MdnsManager JS
 * object, it calls that object's onServiceFound function with the service name and host address,
 * built as JS strings through the listener's context.
 */
package app.mdns

import com.hippo.quickjs.android.JSFunction
import com.hippo.quickjs.android.JSObject
import javax.jmdns.ServiceInfo
import tv.zenmetor.smartlib.engine.executor.CoreJSCallback

/**
 * A [CoreJSCallback] implementation for handling the MDNS onServiceFound JS function callback.
 */
class MdnsServiceFoundCallback(
    private val listener: MdnsDiscoveryListener,
    private val serviceInfo: ServiceInfo,
    private val hostAddress: String?,
) : CoreJSCallback {
    /**
     * The JS object is also the receiver of the call. A null hostAddress is passed to
     * createJSString as it is.
     */
    override fun run(jsObject: JSObject) {
        jsObject.getProperty("onServiceFound").cast(JSFunction::class.java).invoke(
            jsObject,
            arrayOf(
                listener.jsContext.createJSString(serviceInfo.name),
                listener.jsContext.createJSString(hostAddress)
            )
        )
    }
}
