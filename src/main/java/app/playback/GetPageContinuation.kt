/*
 * Resume state for DeepLinkResolver.getNextConsumableItem, holding one saved Int besides the label
 * and result. On resumption it calls that method again with null, zero and itself.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.playback

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

internal class GetPageContinuation(
    val owner: DeepLinkResolver,
    completion: Continuation<Any?>?
) : ContinuationImpl(completion) {
    var savedInt: Int = 0
    var label: Int = 0
    var result: Any? = null

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result.value
        // Flags the call as a resumption before re-entering the owner's state machine.
        label = label or Int.MIN_VALUE
        return owner.getNextConsumableItem(null, 0, this)
    }
}
