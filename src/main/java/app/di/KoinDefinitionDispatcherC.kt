/*
 * Runs one of six single-argument lambda bodies, chosen by the id fixed at construction: a Koin
 * module declaration, two UI state copies, a navigation transition, a settings state copy and a
 * call to an imported helper. Where a branch uses the argument, it casts it to the type that
 * branch needs, so a wrong type throws ClassCastException.
 */
package app.di

import androidx.compose.animation.slideInHorizontally
import androidx.compose.animation.slideOutHorizontally
import androidx.compose.animation.togetherWith
import androidx.compose.animation.core.tween
import androidx.compose.foundation.gestures.o
import androidx.compose.foundation.text.selection.d
import androidx.compose.material3.f7_2
import androidx.compose.animation.core.AnimationVector2D
import com.orange.es.wasabi.refactor.data.di.declareRemoteModule
import org.koin.core.module.Module
import profile.pin.ProfileSelectionUiState
import app.state.PinUiState
import ui.SettingsDetailUiState
import app.settings.SettingsSection

/**
 * Single-argument lambda bodies, selected by [definitionId].
 */
class KoinDefinitionDispatcherC(val definitionId: Int) : Function1<Any?, Any?> {
    override fun invoke(value: Any?): Any? = when (definitionId) {
        0 -> {
            (value as Module).declareRemoteModule()
        }
        1 -> {
            d(value as AnimationVector2D)
        }
        // The positional copy changes only the first constructor property and keeps every other
        // field.
        2 -> {
            (value as ProfileSelectionUiState).copy(false)
        }
        3 -> {
            (value as PinUiState).copy(null)
        }
        4 -> {
            // Horizontal slide transition between navigation destinations
            slideInHorizontally(tween(300), f7_2(8) as (Int) -> Int) togetherWith
                // This branch ignores its argument, and togetherWith pairs the slide-in with the
                // slide-out into one content transform.
                slideOutHorizontally(targetOffsetX = o(3) as (Int) -> Int)
        }
        else -> {
            (value as SettingsDetailUiState).copy(section = SettingsSection.TEAMS)
        }
    }
}
