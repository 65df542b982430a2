/*
 * Shows navigation content as a horizontally scrolling strip with the same 300dp height, padding
 * and spacing as the contributors row, and leaves item building to ItemsBuilder.
 */
package app.vps.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.orange.es.orangetv.presentation.view.feature.navigation.model.NavigationContentVO

@Composable
fun RecommendationsRow(
    recommendations: List<NavigationContentVO>,
    compact: Boolean,
    onItemClick: (NavigationContentVO) -> Unit
) {
    LazyRow(
        modifier = Modifier.fillMaxWidth().height(300.dp),
        contentPadding = PaddingValues(horizontal = 16.dp),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        content = remember(recommendations, compact, onItemClick) {
            // ItemsBuilder is a plain (LazyListScope) -> Unit, which Kotlin accepts where a
            // LazyListScope receiver lambda is expected. Remembering it on all three inputs keeps
            // one instance until the list, the compact flag or the callback changes.
            ItemsBuilder(recommendations, compact, onItemClick)
        }
    )
}
