/*
 * Adapts a one-argument block: kind 0 forwards it and a Long to e, and any other kind wraps the
 * String argument in a ConfirmPinEntered intent before passing it to block.
 */
package androidx.compose.animation.core

import app.pin.ProfileIntent

class MultiplexFunctionC(
        @JvmField val block: Function1<Any?, Any?>,
        @JvmField val kind: Int
) : Function1<Any?, Any?> {
    override fun invoke(arg: Any?): Any? {
        when (kind) {
            0 -> return e(block, (arg as Long))
            else -> {
                block.invoke(ProfileIntent.PinIntent.ConfirmPinEntered((arg as String)))
                return Unit
            }
        }
    }
}
