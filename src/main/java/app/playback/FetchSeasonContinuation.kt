/*
 * Keeps the paused state of GetOrderVideoUseCase.execute between suspensions: one saved value, two
 * Params slots, the label and the last result. Resuming stores the result, flags the label and
 * calls execute again with null params and this continuation.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.playback

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

internal class FetchSeasonContinuation(
    val owner: GetOrderVideoUseCase,
    completion: Continuation<Any?>?
) : ContinuationImpl(completion) {
    var savedValue: Any? = null
    var params: GetOrderVideoUseCase.Params? = null
    var otherParams: GetOrderVideoUseCase.Params? = null
    var label: Int = 0
    var result: Any? = null

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result.value
        // Flags the call as a resumption before re-entering the owner's state machine.
        label = label or Int.MIN_VALUE
        return owner.execute(null, this)
    }
}
