/*
 * Chooses one of six actions on an untyped argument by the Int mode given at construction. Mode 0
 * clears the loading flag of the program screen state, and modes 1 and 2 pass the argument to
 * library functions. Mode 3 registers InjectedService as a Koin factory, and mode 4 unwraps a
 * profile result. Any other mode only checks that the argument is an Int.
 */
package app.epg

import androidx.compose.animation.core.VectorConvertersKt
import androidx.compose.material3.BottomSheetScaffoldKt
import androidx.compose.material3.SheetValue
import androidx.compose.ui.unit.DpOffset
import androidx.compose.ui.text.SpanStyleFactoryDispatcher
import epg.ui.EpgProgramUiState
import app.result2.Result2
import services.InjectedService
import userprofile.UserProfileResult
import org.koin.core.definition.BeanDefinition
import org.koin.core.definition.Kind
import org.koin.core.definition.KoinDefinition
import org.koin.core.registry.ScopeRegistry
import org.koin.core.module.Module

class MixedStateHandler(private val mode: Int) : (Any?) -> Any? {
    /**
     * Runs the block selected by [mode].
     */
    override fun invoke(
        p1: Any?
    ): Any? {
        when (mode) {
            0 -> {
                val uiState = p1 as EpgProgramUiState
                return uiState.copy(
                    isLoading = false
                )
            }
            1 -> {
                return VectorConvertersKt.g(p1 as DpOffset)
            }
            2 -> {
                return BottomSheetScaffoldKt.g(p1 as SheetValue)
            }
            3 -> {
                // Registers a factory definition in the module.
                val module = p1 as Module
                val definition = SpanStyleFactoryDispatcher(1)
                // The bean uses the root scope, no qualifier and no secondary types. With
                // Kind.Factory, Koin calls SpanStyleFactoryDispatcher(1) for a fresh
                // InjectedService on each lookup.
                val rootScopeQualifier = ScopeRegistry.rootScopeQualifier
                val factory = androidx.compose.ui.layout.a_2.b(
                    BeanDefinition(
                        rootScopeQualifier,
                        InjectedService::class,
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
            4 -> {
                // A Failure yields null. A Success must hold UserProfileResult.Data or the cast
                // throws, so callers must accept a nullable Data.
                return when (val result = p1 as Result2<*>) {
                    is Result2.Failure -> null
                    is Result2.Success -> result.value as UserProfileResult.Data
                }
            }
            else -> {
                p1 as Int
                return Unit
            }
        }
    }
}
