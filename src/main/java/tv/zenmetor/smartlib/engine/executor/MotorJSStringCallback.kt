/*
 * Calls notifyCallback whenever callback runs and ignores the string it receives.
 */
package tv.zenmetor.smartlib.engine.executor

import app.concurrency.CallbackSignal

open class MotorJSStringCallback : CallbackSignal() {
    @Suppress("unused")
    open fun callback(value: String?) {
        notifyCallback()
    }
}
