/*
 * Calls notifyCallback whenever callback runs and ignores the JSValue; subclasses may override
 * callback.
 */
package tv.zenmetor.smartlib.engine.executor

import app.concurrency.CallbackSignal
import com.hippo.quickjs.android.JSValue

open class MotorJSValueCallback : CallbackSignal() {
    @Suppress("unused")
    open fun callback(value: JSValue?) {
        notifyCallback()
    }
}
