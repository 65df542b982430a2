/*
 * Single-argument function holding one captured value whose meaning depends on the kind: a
 * transition, a value passed along with an index, a lookup map, or a consent view model.
 */
package androidx.compose.animation.core

import androidx.compose.foundation.lazy.grid.LazyGridIntervalContent
import androidx.compose.runtime.DisposableEffectScope
import com.orange.es.wasabi.WasABI
import app.consent.ConsentViewModel
import recommendations.state.UiEvent
import kotlin.Unit
import kotlin.jvm.functions.Function1
import kotlin.text.MatchResult

class MixedLambda(
	private val captured: Any?,
	private val kind: Int,
) : Function1<Any?, Any?> {
	override fun invoke(p1: Any?): Any? = when (kind) {
		0 -> TransitionKt.f(captured as Transition<Any>, p1 as DisposableEffectScope)
		1 -> LazyGridIntervalContent.e(p1 as Int, captured)
		2 -> {
			val result = p1 as MatchResult
			val s = result.groupValues.get(1)
			// Group 1 of the match is the map key; a missing key or a null value yields an empty
			// string.
			val s1 = (captured as Map<*, *>).get(s) as String?
			s1 ?: ""
		}

		else -> {
			val booleanValue = p1 as Boolean
			// The suspended flag is written to the config before the event is sent to the view
			// model.
			WasABI.wamConfig.setCompassProfileSuspended(booleanValue)
			val event = UiEvent.CompassSuspendedEvent
			(captured as ConsentViewModel).sendEvent(event)
			Unit
		}
	}
}
