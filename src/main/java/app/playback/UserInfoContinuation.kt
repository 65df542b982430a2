@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.playback

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

/**
 * Continuation for the owner's awaitFetch. It stores the step label and the result handed back on
 * resumption.
 */
internal class UserInfoContinuation(
    val owner: UserInfoProvider,
    completion: Continuation<Any?>?
) : ContinuationImpl(completion) {
    var label: Int = 0
    var result: Any? = null

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result.value
        // Flags the call as a resumption before re-entering the owner's state machine.
        label = label or Int.MIN_VALUE
        // Re-enters awaitFetch with this object, so it continues at the saved label.
        return owner.awaitFetch(this)
    }
}
