package app.vps.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import app.ui.components.ContentThumbnailCard
import com.orange.es.orangetv.presentation.view.feature.navigation.model.NavigationContentVO

/**
 * Item content of the recommendations row: the recommendation at the index as a content card, a
 * poster when compact, a landscape card otherwise.
 */
internal fun ResolveSeriesVideoContinuation(
    items: List<NavigationContentVO>,
    compact: Boolean,
    onItemClick: (NavigationContentVO) -> Unit
): @Composable LazyItemScope.(Int) -> Unit = { index ->
    ContentThumbnailCard(content = items[index], isMediaItem = !compact, onClick = { onItemClick(items[index]) })
}
