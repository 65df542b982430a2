/*
 * Runs one of four bodies, picked by the index fixed at construction, each using the two captured
 * values b and c. Indexes 0 to 2 cast their values and forward them to AbstractClickableNode.c,
 * UpdatableAnimationState.a and RecordingsDao_Impl.storeRecording. Any higher index builds a
 * profile UiState. That body mutates the captured ProfileSection before copying it into the new
 * state, so the caller's section object and the one held by the returned state are the same
 * instance.
 */
package androidx.compose.foundation

import androidx.compose.foundation.gestures.UpdatableAnimationState
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.PressInteraction
import androidx.sqlite.SQLiteConnection
import com.orange.es.wasabi.database.RecordingsDao_Impl
import com.orange.es.wasabi.database.model.RecordingEntity
import model.ProfileInfo
import profile.ProfileSection
import result.Resource
import uistate.UiState

/**
 * Merged lambda bodies taking two captured values; [a] selects the body.
 */
class PressCancelAndProfileSectionLambdas(index: Int, first: Any?, second: Any?) : Function1<Any?, Any?> {
    @JvmField val a: Int = index
    @JvmField val b: Any? = first
    @JvmField val c: Any? = second

    override fun invoke(arg: Any?): Any? {
        when (a) {
            0 -> {
                val cancel = c as PressInteraction.Cancel
                // The cause may be null and is forwarded as it is.
                val cause = arg as Throwable?
                return AbstractClickableNode.c(b as MutableInteractionSource, cancel, cause)
            }
            1 -> {
                val longValue = arg as Long
                return UpdatableAnimationState.a(b as UpdatableAnimationState, c as Function1<*, *>, longValue)
            }
            2 -> {
                val entity = c as RecordingEntity
                val connection = arg as SQLiteConnection
                return RecordingsDao_Impl.storeRecording(b as RecordingsDao_Impl, entity, connection)
            }
            else -> {
                val state = arg as UiState
                val resource = b as Resource<*>
                // A Failure leaves section.data untouched but still places the section in the new
                // state; a Success overwrites data from ProfileInfo.toData(); any other subtype
                // throws NoWhenBranchMatchedException.
                val isFailure = resource is Resource.Failure<*>
                val section = c as ProfileSection
                if (!isFailure) {
                    if (resource !is Resource.Success<*>) {
                        throw NoWhenBranchMatchedException()
                    }
                    // The captured Resource must hold a ProfileInfo on success, or the cast throws
                    // ClassCastException before any state is built.
                    section.data = (resource.value as ProfileInfo).toData()
                }
                // 30719 is the default-argument mask: only the section argument is replaced
                return UiState.copyWithDefaults(
                    state, false, null, null, null, null, false, null, false, false, null, false, section,
                    null, false, false, 30719
                )
            }
        }
    }
}
