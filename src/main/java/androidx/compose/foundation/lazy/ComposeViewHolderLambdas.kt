/*
 * Pairs a captured value b with the single call argument and runs one of four bodies, chosen by a;
 * each branch casts both values to the types it expects.
 */
package androidx.compose.foundation.lazy

import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.navigation.internal.NavControllerImpl
import app.navigation3.NavigationRowAdapter

/** Lambdas capturing [b], selected by [a]. */
class ComposeViewHolderLambdas(
    @JvmField val b: Any?,
    @JvmField val a: Int,
) : Function1<Any?, Any?> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?): Any? = when (a) {
        0 -> LazyListState.d(b as LazyListPrefetchStrategy, p1 as List<LazyListItemInfo>)
        1 -> NavControllerImpl.a(b as String, p1 as String)
        // This builds and returns a view holder through the adapter held in b.
        2 -> (b as NavigationRowAdapter).ComposeViewHolder(p1 as ComposeView)
        else -> {
            (b as SoftwareKeyboardController?)?.hide()
            // The safe call skips hide when b is null, and the branch returns Unit in both cases.
            Unit
        }
    }
}
