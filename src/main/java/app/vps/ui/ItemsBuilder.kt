/*
 * Holds the body of a lazy list as an object that a row can take as its content. When invoked, it
 * adds one item per entry of items, and each item is drawn by a composable lambda built from
 * items, compact and onItemClick.
 */
package app.vps.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance
import com.orange.es.orangetv.presentation.view.feature.navigation.model.NavigationContentVO

class ItemsBuilder(
    val items: List<NavigationContentVO>,
    val compact: Boolean,
    val onItemClick: (NavigationContentVO) -> Unit
) : (LazyListScope) -> Unit {
    override fun invoke(scope: LazyListScope) {
        // Passing null as the key leaves items keyed by their position, so item state does not
        // follow an entry when the list is reordered. ListItemGetter fills the content-type slot.
        scope.items(
            items.size,
            null,
            ListItemGetter(items),
            composableLambdaInstance(
                802480018,
                true,
                ResolveSeriesVideoContinuation(items, compact, onItemClick)
            ) as @Composable LazyItemScope.(Int) -> Unit
        )
    }
}
