@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.playback

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

/**
 * Continuation for the owner's search. It carries only the step label and result.
 */
internal class FetchStepContinuation(
    val owner: SearchExplorer,
    completion: Continuation<Any?>?
) : ContinuationImpl(completion) {
    var label: Int = 0
    var result: Any? = null

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result.value
        // Flags the call as a resumption before re-entering the owner's state machine.
        label = label or Int.MIN_VALUE
        // Resumes search at the saved label.
        return owner.search(this)
    }
}
