/*
 * Stateless single-argument mapper in which the kind given at construction picks the conversion.
 * Kinds 0, 1, 4 and 5 forward the cast argument to other functions, and every kind above 5 lands
 * in the final branch.
 */
package androidx.compose.animation.core

import androidx.compose.ui.text.SaversKt
import com.orange.es.wasabi.refactor.superAggregator.di.SaModuleKt
import labels.LabeledText
import scene.SceneLandingUiState
import recommendations.state.RecommendationsUiState
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlin.jvm.functions.Function1
import org.koin.core.module.Module

class MappingLambda(private val kind: Int) : Function1<Any?, Any?> {
	override fun invoke(p1: Any?): Any? = when (kind) {
		0 -> VectorConvertersKt.l(p1 as Int)
		1 -> SaversKt.E(p1)
		2 -> {
			val labeledText = p1 as LabeledText
			androidx.browser.trusted.TextConcat.concat("\t\t", labeledText.text)
		}

		3 -> {
			(p1 as SceneLandingUiState).copy(false)
		}

		4 -> JsonObject.i(p1 as Map.Entry<String, JsonElement>)
		5 -> SaModuleKt.defineSaModule(p1 as Module)
		else -> {
			p1 as RecommendationsUiState
			// The argument is only cast and never read, so the result is a new state built from
			// false rather than a copy.
			RecommendationsUiState(false)
		}
	}
}
