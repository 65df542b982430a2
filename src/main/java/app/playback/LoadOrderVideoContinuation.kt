/*
 * Resume state for GetOrderVideoUseCase.loadOrderVideo, with typed slots for the use case, two
 * strings, a flag and a DMRecorules.Recorule next to the label and result. When resumed it calls
 * loadOrderVideo again, passing nulls and false for the arguments and itself as the continuation.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.playback

import com.orange.es.wasabi.dcs.model.DMRecorules
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

internal class LoadOrderVideoContinuation(
    val owner: GetOrderVideoUseCase,
    completion: Continuation<Any?>?
) : ContinuationImpl(completion) {
    var useCase: GetOrderVideoUseCase? = null
    var text: String? = null
    var flag: Boolean? = null
    var otherText: String? = null
    var recorule: DMRecorules.Recorule? = null
    var label: Int = 0
    var result: Any? = null

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result.value
        // Flags the call as a resumption before re-entering the owner's state machine.
        label = label or Int.MIN_VALUE
        return owner.loadOrderVideo(null, null, null, null, false, this)
    }
}
