/*
 * Resume state for DeepLinkResolver.findNextConsumableItem, with three untyped saved slots, the
 * label and the last result. invokeSuspend records the outcome, marks the resumption and re-enters
 * findNextConsumableItem with a null first argument and itself.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.playback

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

internal class ListContinuation(
    val owner: DeepLinkResolver,
    completion: Continuation<Any?>?
) : ContinuationImpl(completion) {
    var savedFirst: Any? = null
    var savedSecond: Any? = null
    var savedThird: Any? = null
    var label: Int = 0
    var result: Any? = null

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result.value
        // Flags the call as a resumption before re-entering the owner's state machine.
        label = label or Int.MIN_VALUE
        return owner.findNextConsumableItem(null, this)
    }
}
