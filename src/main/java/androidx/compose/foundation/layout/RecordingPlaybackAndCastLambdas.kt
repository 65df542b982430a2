/*
 * Calls one of five bodies, chosen by the int field. Two forward placement to static helpers. One
 * starts playback of a successfully fetched recording through the view model's playRecording use
 * case, in the view model's scope. One attaches a new CastSessionListener for the
 * ChromeCastActivity to a session's listeners. The fallback builds an adapter ViewHolder.
 */
package androidx.compose.foundation.layout

import androidx.compose.foundation.text.modifiers.TextAnnotatedStringNode
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.platform.ComposeView
import androidx.lifecycle.viewModelScope
import carousel.ComposeRowAdapter
import cast.CastSessionHolder
import chromecast.ui.CastSessionListener
import com.orange.es.orangetv.presentation.view.feature.cast.chromecast.activiy.ChromeCastActivity
import com.orange.es.wasabi.model.WAMRecording
import kotlin.jvm.functions.Function1
import app.result.Outcome
import playback.PlaybackRequest
import recordings.RecordingsViewModel
import usecase.UseCaseRunner

/**
 * Single-argument callback whose body is selected by [a]; [b] is the value
 * captured for that body.
 */
class RecordingPlaybackAndCastLambdas(@JvmField val b: Any?, @JvmField val a: Int) : Function1<Any?, Any?> {
    /**
     * Any a above 3 builds a ComposeRowAdapter.ViewHolder around the ComposeView. ViewHolder is an
     * inner class, so each holder is bound to the captured adapter.
     */
    override fun invoke(p1: Any?): Any? = when (a) {
        0 -> RulerAlignmentKt.d(b as Measurable, p1 as Placeable.PlacementScope)
        1 -> TextAnnotatedStringNode.b(b as Placeable, p1 as Placeable.PlacementScope)
        2 -> {
            val result = p1 as Outcome<*>
            // A success that carries null starts nothing, and a failure is ignored in the same
            // way. Only an Outcome that is neither Success nor Failure throws.
            if (result is Outcome.Success<*>) {
                val recording = result.value as WAMRecording?
                if (recording != null) {
                    val id = recording.id
                    val viewModel = b as RecordingsViewModel
                    val scope = viewModel.viewModelScope
                    // The last arguments are default-argument masks.
                    val request = PlaybackRequest.Recording(id, false, false, null, 126)
                    UseCaseRunner.run(viewModel.playRecording, scope, null, request, null, 10)
                }
            } else if (result !is Outcome.Failure<*>) throw NoWhenBranchMatchedException()
            Unit
        }
        3 -> {
            val session = p1 as CastSessionHolder
            val sessionListener = CastSessionListener(session, b as ChromeCastActivity)
            com.google.android.gms.common.internal.k.d("Must be called from the main thread.")
            session.listeners.add(sessionListener)
            Unit
        }
        else -> (b as ComposeRowAdapter).ViewHolder(p1 as ComposeView)
    }
}
