/*
 * Resume state for DeepLinkResolver.loadAsset, saving a resolver, a boxed and a plain Int, plus
 * the label and last result. invokeSuspend stores the result, sets the resumption bit and calls
 * loadAsset with null, zero, null and itself.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.playback

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

internal class RetryContinuation(
    val owner: DeepLinkResolver,
    completion: Continuation<Any?>?
) : ContinuationImpl(completion) {
    var resolver: DeepLinkResolver? = null
    var boxedNumber: Int? = null
    var number: Int = 0
    var label: Int = 0
    var result: Any? = null

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result.value
        // Flags the call as a resumption before re-entering the owner's state machine.
        label = label or Int.MIN_VALUE
        return owner.loadAsset(null, 0, null, this)
    }
}
