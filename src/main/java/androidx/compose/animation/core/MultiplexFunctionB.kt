/*
 * A one-argument adapter over a two-argument block: kind 0 forwards block and an AnimationScope to
 * h, and any other kind calls block with the Destination and null, then returns Unit.
 */
package androidx.compose.animation.core

import navigation2.Destination

class MultiplexFunctionB(
        @JvmField val block: Function2<Any?, Any?, Any?>,
        @JvmField val kind: Int,
) : Function1<Any?, Any?> {
    override fun invoke(arg: Any?): Any? {
        when (kind) {
            0 -> return h(block, (arg as AnimationScope<*, *>))
            else -> {
                block.invoke((arg as Destination), null)
                return Unit
            }
        }
    }
}
