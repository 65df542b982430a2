@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.playback

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

/**
 * Continuation for the owner's resolvePricingType. It keeps only the step label and the last
 * result.
 */
internal class ResolvePricingTypeContinuation(
    val owner: PlaybackPositionLogic,
    completion: Continuation<Any?>?
) : ContinuationImpl(completion) {
    var label: Int = 0
    var result: Any? = null

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result.value
        // Flags the call as a resumption before re-entering the owner's state machine.
        label = label or Int.MIN_VALUE
        // The null argument is ignored on resumption, because state is read back from this
        // continuation.
        return owner.resolvePricingType(null, this)
    }
}
