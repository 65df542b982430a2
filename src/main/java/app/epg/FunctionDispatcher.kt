/*
 * Applies one of six functions, chosen by the construction-time type code, to one untyped argument
 * after casting it. Type 0 returns the EPG state with the record confirmation dialog shown. Any
 * code other than 0–4 passes a Koin module to KoinModules.defineBeans.
 */
package app.epg

import androidx.compose.animation.core.AnimationVector2D
import androidx.compose.animation.core.VectorConvertersKt
import androidx.compose.foundation.gestures.TargetedFlingBehaviorKt
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.lifecycle.viewmodel.navigation3.ViewModelStoreNavEntryDecoratorKt
import androidx.navigation3.runtime.NavEntryDecoratorKt
import app.di3.KoinModules
import epg.ui.EpgProgramUiState
import org.koin.core.module.Module

internal class FunctionDispatcher(private val type: Int) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        return when (type) {
            0 -> (p1 as EpgProgramUiState).copy(showEpgRecordConfirmationDialog = true)
            1 -> VectorConvertersKt.n(p1 as AnimationVector2D)
            2 -> TargetedFlingBehaviorKt.a(p1 as Float)
            3 -> ViewModelStoreNavEntryDecoratorKt.b(p1 as CreationExtras)
            // Type 4 passes p1 on without a cast.
            4 -> NavEntryDecoratorKt.b(p1)
            else -> KoinModules.defineBeans(p1 as Module)
        }
    }
}
