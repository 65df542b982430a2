/*
 * Renders one titled carousel of content cards, and the card for each entry. CastAppearancesRow
 * places the optional title above a LazyRow, and CastAppearancesItem wraps each
 * NavigationContentVO in a ContentThumbnailCard. The hasSeries flag and the click callback pass
 * unchanged from the row down to every card, so a tap reports the exact item back to the caller.
 */
package app.navigation.compose

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.ui.components.ContentThumbnailCard
import com.orange.es.orangetv.presentation.view.feature.navigation.model.NavigationContentVO
import navigation.NavigationRowVO

@Composable
fun CastAppearancesRow(
    row: NavigationRowVO<NavigationContentVO>,
    hasSeries: Boolean,
    onItemClick: (NavigationContentVO) -> Unit
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(vertical = 8.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // isNotBlank also drops titles made only of whitespace, so no empty text line or its
        // padding is shown.
        if (row.title.isNotBlank()) {
            Text(
                text = row.title,
                color = Color.White,
                style = MaterialTheme.typography.titleMedium,
                modifier = Modifier.padding(vertical = 8.dp)
            )
        }
        LazyRow(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(8.dp)
        ) {
            // No key is given, so items are tracked by their position in the list.
            items(
                items = row.items
            ) { item ->
                CastAppearancesItem(
                    recommendation = item,
                    hasSeries = hasSeries,
                    onItemClick = onItemClick
                )
            }
        }
    }
}

@Composable
fun CastAppearancesItem(
    recommendation: NavigationContentVO,
    hasSeries: Boolean,
    onItemClick: (NavigationContentVO) -> Unit
) {
    // isMediaItem comes from the row-wide flag, not from this item's own type.
    ContentThumbnailCard(
        content = recommendation,
        isMediaItem = hasSeries,
        onClick = { onItemClick(recommendation) }
    )
}
