/*
 * Passes device details to JavaScript through a bridge object by calling its setDeviceInfo with
 * the platform, OS release and device name, then its bind function.
 */
package app.jsbridge

import android.os.Build
import com.hippo.quickjs.android.JSFunction
import com.hippo.quickjs.android.JSObject
import tv.zenmetor.smartlib.engine.executor.CoreJSCallback
import tv.zenmetor.smartlib.engine.manager.NetworkStateReceiver

class DeviceInfoCallback(
    private val manager: NetworkStateReceiver,
    private val deviceName: String
) : CoreJSCallback {
    override fun run(bridge: JSObject) {
        val context = manager.coreEngine.jsContext
        val func = bridge.getProperty("setDeviceInfo").cast(JSFunction::class.java)
        func.invoke(
            bridge, arrayOf(
                context.createJSString("Android"),
                context.createJSString(Build.VERSION.RELEASE),
                context.createJSString(deviceName)
            )
        )
        // bind runs after setDeviceInfo, so the device values have already been passed in when
        // bind is called with an empty argument list.
        bridge.getProperty("bind").cast(JSFunction::class.java).invoke(bridge, emptyArray())
    }
}
