/*
 * Dispatches on an Int mode to one of six actions on an untyped argument. Mode 0 writes a
 * looked-up error title into the program screen state. Modes 1 to 4 pass the cast argument to
 * library functions and return their result. Every other mode registers GetProgramListDataSource
 * in the given Koin module. The argument type must match the mode, or the cast throws.
 */
package app.epg

import androidx.compose.animation.core.AnimationVector2D
import androidx.compose.animation.core.VectorConvertersKt
import androidx.compose.material3.TimePickerKt
import androidx.compose.material3.carousel.CarouselKt
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.text.SaversKt
import androidx.window.embedding.l0_2
import com.orange.es.wasabi.WasABI
import com.orange.es.wasabi.remote.GetProgramListDataSource
import epg.ui.EpgProgramUiState
import app.vo.DialogAction
import org.koin.core.definition.BeanDefinition
import org.koin.core.definition.Kind
import org.koin.core.definition.KoinDefinition
import org.koin.core.registry.ScopeRegistry
import org.koin.core.module.Module
import app.di2.EpgDefinitions

class ErrorStateReducer(private val mode: Int) : (Any?) -> Any? {
    override fun invoke(
        p1: Any?
    ): Any? {
        when (mode) {
            0 -> {
                val uiState = p1 as EpgProgramUiState
                // The title is fetched on every call, so it follows whatever wording the lookup
                // holds at that moment.
                val title = WasABI.getWordingString("common.error")
                val description = WasABI.getWordingString("recordings.error.removeRecord")
                val action = DialogAction.DISMISS
                val handleAction = l0_2(1)
                val buttons = emptyList<Any>()
                // Only the title ends up in the state.
                return uiState.copy(
                    errorMessage = title
                )
            }
            1 -> {
                return VectorConvertersKt.i(p1 as AnimationVector2D)
            }
            2 -> {
                return TimePickerKt.a(p1 as SemanticsPropertyReceiver)
            }
            3 -> {
                return CarouselKt.h(p1 as SemanticsPropertyReceiver)
            }
            4 -> {
                return SaversKt.y(p1)
            }
            else -> {
                // Registers the program list data source as a factory.
                val module = p1 as Module
                // EpgDefinitions(0) is passed as the definition that Koin invokes to build each
                // GetProgramListDataSource.
                val definition = EpgDefinitions(0)
                // The bean sits in the root scope with no qualifier and no secondary types.
                // Kind.Factory makes Koin create a new instance on each resolution instead of
                // sharing one.
                val rootScopeQualifier = ScopeRegistry.rootScopeQualifier
                val factory = androidx.compose.ui.layout.a_2.b(
                    BeanDefinition(
                        rootScopeQualifier,
                        GetProgramListDataSource::class,
                        null,
                        definition,
                        Kind.Factory,
                        emptyList()
                    ),
                    module
                )
                KoinDefinition(module, factory)
                return Unit
            }
        }
    }
}
