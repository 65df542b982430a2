/*
 * Bundles several unrelated single-argument lambdas into one function object whose kind, fixed at
 * construction, picks the branch that invoke runs. Each branch casts its untyped argument to the
 * type it expects, so pairing a kind with the wrong argument throws ClassCastException.
 */
package androidx.navigation.compose

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.navigation.NavBackStackEntry
import com.orange.es.orangetv.presentation.view.feature.epg.model.EpgProgramVO
import com.orange.es.wasabi.WasABI
import com.orange.es.wasabi.compass.model.CMVideoRecommendation
import kotlinx.serialization.json.JsonBuilder
import app.login3.LoginUiState
import app.vps.VpsUiState

@Suppress("UNCHECKED_CAST")
class ComposeLambdaDispatcher(val kind: Int) : (Any?) -> Any? {
    override fun invoke(
        p0: Any?,
    ): Any? {
        return when(kind) {
            0 -> {
                val transition: AnimatedContentTransitionScope<NavBackStackEntry> = p0 as AnimatedContentTransitionScope<NavBackStackEntry>
                j(transition)
            }

            1 -> {
                val motivation: String = p0 as String
                CMVideoRecommendation.isNonEmpty(motivation)
            }

            2 -> {
                val it: EpgProgramVO = p0 as EpgProgramVO
                EpgProgramVO.copyWithDefaults(it, false, false, false, null, -134217729, 31)
            }

            3 -> {
                val builder: JsonBuilder = p0 as JsonBuilder
                // Changes the Json builder in place and returns Unit, as a builder lambda needs.
                builder.ignoreUnknownKeys = true
                builder.isLenient = true
                Unit
            }

            4 -> {
                val state_one: VpsUiState = p0 as VpsUiState
                state_one.copy(showTrailer = true)
            }

            else -> {
                // Every kind other than 0 to 4, negatives included, lands here and expects a
                // LoginUiState; the error text is looked up by its wording key on each call.
                val state: LoginUiState = p0 as LoginUiState
                state.copy(errorMessage = WasABI.getWordingString("settings.password.errorMail"))
            }
        }
    }
}
