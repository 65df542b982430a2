/*
 * Applies one stateless mapping to its argument, chosen by kind, with no other inputs. Kind 0
 * unwraps a string result, kinds 1 to 5 delegate to layout, semantics and navigation helpers, and
 * the remaining kinds return a copied UI state with a single flag set.
 */
package app.callbacks

import androidx.compose.foundation.layout.WindowInsetsHolder
import androidx.compose.foundation.layout.WindowInsetsPadding_androidKt
import androidx.compose.material3.DateRangePickerKt
import androidx.compose.material3.SheetDefaultsKt
import androidx.compose.material3.SheetValue
import androidx.compose.material3.TabIndicatorOffsetNode
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.navigation.compose.NavBackStackEntryProviderKt
import profileedit.ProfileEditionUiState
import app.result2.Result2
import app.scene.SceneUiState

/**
 * Shared mapping callback; [kind] selects which mapping is applied.
 */
class MappingLambda(val kind: Int) : Function1<Any?, Any?> {
    override fun invoke(it: Any?): Any? = when (kind) {
        // A success yields its value as a nullable string and a failure yields null, so callers
        // see the same null for a failure and for an empty value.
        0 -> when (val result = it as Result2<*>) {
            is Result2.Success -> result.value as String?
            is Result2.Failure -> null
        }

        1 -> WindowInsetsPadding_androidKt.j(it as WindowInsetsHolder)
        2 -> DateRangePickerKt.g(it as SemanticsPropertyReceiver)
        3 -> SheetDefaultsKt.b(it as SheetValue)
        4 -> TabIndicatorOffsetNode.a(it as Placeable.PlacementScope)
        5 -> NavBackStackEntryProviderKt.a(it as CreationExtras)
        // Kind 6 and every kind above it change only one flag, leaving the rest of the copied
        // state as it was.
        6 -> (it as SceneUiState).copy(isCompleted = true)
        else -> (it as ProfileEditionUiState).copy(isLoading = true)
    }
}
