/*
 * Picks one of eight one-argument bodies by the index a, so one class stands in for several
 * lambdas that capture nothing. Each branch casts p1 to its own type, so an argument that does not
 * match the chosen index throws ClassCastException when invoked, not when built.
 */
package androidx.compose.foundation.lazy

import androidx.compose.foundation.text.TextFieldScrollerPosition
import androidx.compose.material3.internal.ChildSemanticsNode
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.node.TraversableNode
import androidx.fragment.app.Fragment
import androidx.navigation.NavBackStackEntry
import androidx.navigation.internal.NavControllerImpl
import com.orange.es.orangetv.presentation.view.feature.profiles.model.ProfileVO
import kotlinx.serialization.SerializersCacheKt
import app.navigation.DismissListener
import profile.pin.ProfileSelectionUiState
import app.profile2.LockState
import app.result2.Result2
import kotlin.reflect.KClass

/** Non-capturing lambdas, selected by [a]. */
class ProfileListFilterLambdas(
    @JvmField val a: Int,
) : Function1<Any?, Any?> {
    /**
     * Indices 0 to 4 pass p1 on to another class's function and return its result; the remaining
     * branches build their result here.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?): Any? = when (a) {
        0 -> LazyListMeasureKt.a(p1 as Placeable.PlacementScope)
        1 -> TextFieldScrollerPosition.b(p1 as List<Any>)
        2 -> ChildSemanticsNode.b(p1 as TraversableNode)
        3 -> NavControllerImpl.d(p1 as NavBackStackEntry)
        4 -> SerializersCacheKt.b(p1 as KClass<Any>)
        5 -> (p1 as ProfileSelectionUiState).let {
            // The placeholder entry with id ADD_PROFILE is dropped; every other profile keeps its
            // order.
            it.copy(profiles = it.profiles.filterNot { profile -> (profile as ProfileVO).id == "ADD_PROFILE" })
        }
        // Only a successful LOCKED result yields true; an unlock result or any failure yields
        // false.
        6 -> when (val result = p1 as Result2<*>) {
            is Result2.Success -> result.value as LockState == LockState.LOCKED
            is Result2.Failure -> false
        }
        else -> {
            (p1 as Fragment as? DismissListener)?.dismiss()
            // A Fragment that is not a DismissListener is skipped silently, but a non-Fragment
            // argument still throws at the first cast.
            Unit
        }
    }
}
