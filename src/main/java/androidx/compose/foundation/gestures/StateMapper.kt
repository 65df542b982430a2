/*
 * Maps one input to one output per variant, with no captured state. Variants 0 to 2 forward to
 * helper functions, 3 returns its input as an Int, and 4 clears a scene list. Any other variant
 * configures a Koin module.
 */
package androidx.compose.foundation.gestures

import androidx.compose.foundation.layout.WindowInsetsHolder
import androidx.compose.foundation.layout.e
import androidx.compose.foundation.text.LegacyTextFieldState
import androidx.compose.ui.text.input.TextFieldValue
import com.orange.es.wasabi.refactor.compass.di.configureCompassModule
import org.koin.core.module.Module
import app.scene.SceneUiState

// Runs one of several merged one-argument functions, chosen by [variant].
class StateMapper(
    @JvmField val variant: Int,
) : Function1<Any?, Any?> {
    override fun invoke(input: Any?): Any? =
        when (variant) {
            0 -> {
                AnchoredDraggableState.Companion.f(
                    input,
                )
            }

            1 -> {
                e(
                    input as WindowInsetsHolder,
                )
            }

            2 -> {
                LegacyTextFieldState.d(
                    input as TextFieldValue,
                )
            }

            3 -> {
                // The cast throws ClassCastException for any non-Int input, including null.
                input as Int
            }

            // copy keeps every field except scenesList, which becomes empty.
            4 -> {
                (
                    input as SceneUiState
                ).copy(
                    scenesList =
                        emptyList(),
                )
            }

            else -> {
                configureCompassModule(input as Module)
            }
        }
}
