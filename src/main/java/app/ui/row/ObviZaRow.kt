@file:JvmName("ObviZaRowKt")

package app.ui.row

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.content.header.SectionHeader
import app.content.model.Playable
import java.util.ArrayList

/**
 * The card with the video club header, description, logo and horizontal list of playables.
 */
@Composable
fun ObviZaRow(
    header: SectionHeader?,
    items: ArrayList<Playable>,
    imageUrl: String?,
    title: String?,
    description: String?,
    onMoreClick: () -> Unit,
    onItemClick: (Playable) -> Unit,
) {
    // The list state is remembered here, outside the card content, so the scroll position
    // survives recomposition of the content.
    val listState = rememberLazyListState()
    // Full width with content-based height, 4 dp on all sides and an extra 28 dp on top. The same
    // 8 dp value sets both the corner radius and the default elevation.
    Card(
        modifier = Modifier.fillMaxWidth().wrapContentHeight().padding(4.dp).padding(top = 28.dp),
        shape = RoundedCornerShape(8.dp),
        elevation = CardDefaults.cardElevation(defaultElevation = 8.dp),
    ) {
        ObviZaRowContent(title, header, listState, items, onItemClick, description, imageUrl, onMoreClick)
    }
}
