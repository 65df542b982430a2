/*
 * Draws the card body as three layers in one Box: a black fill, a cropped image loaded from a URL,
 * and the content column on top. The content column holds a header, which is a logo, an optional
 * "see more" button and a description, and then a horizontal list of thumbnail cards that snaps to
 * items. The caller passes in the list state, so whoever remembers it also owns the scroll
 * position. Item and "see more" clicks go straight out through the callbacks, and the composable
 * keeps no state of its own.
 */
package app.ui.row

import androidx.compose.foundation.background
import androidx.compose.foundation.gestures.snapping.rememberSnapFlingBehavior
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.content.header.SectionHeader
import com.orange.es.orangetv.R
import app.content.model.MediaItem
import app.content.model.Playable
import app.ui.components.ContentThumbnailCard
import ui.components.generic.GenericImage
import ui.components.generic.GenericText
import ui.components.generic.LoadImageByUrl
import ui.components.generic.TextStyleType
import java.util.ArrayList

/**
 * Card body for the video club row: a background image under the header (logo, "see more" and
 * description) and the horizontal list of playables.
 */
@Composable
fun ColumnScope.ObviZaRowContent(
    backgroundImageUrl: String?,
    item: SectionHeader?,
    listState: LazyListState,
    items: ArrayList<Playable>,
    onItemClick: (Playable) -> Unit,
    description: String?,
    imageUrl: String?,
    onMoreClick: () -> Unit
) {
    // The Box draws its children in order, so each later child paints over the earlier ones.
    Box {
        // matchParentSize takes the size from the content column without adding to it, so the
        // black layer and the image always cover exactly that area. The black shows wherever the
        // image leaves gaps.
        Box(Modifier.matchParentSize().background(Color.Black))
        // The row's own background image wins; the header image is the fallback.
        LoadImageByUrl(
            url = backgroundImageUrl ?: item?.imageUrl.orEmpty(),
            contentDescription = "obviza",
            modifier = Modifier.matchParentSize(),
            fillMaxSize = false,
            contentScale = ContentScale.Crop,
            errorIcon = R.drawable.background_obviza_row,
        )
        // The vertical padding covers both the header and the list. Horizontal padding is set only
        // on the header, because the list insets its items through contentPadding instead.
        Column(modifier = Modifier.padding(vertical = 16.dp)) {
            Column(modifier = Modifier.padding(horizontal = 16.dp)) {
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    Column {
                        // SpaceBetween pushes the logo to the start and the button to the end.
                        // With no header there is only the logo, which stays at the start.
                        Row(
                            modifier = Modifier.fillMaxSize(),
                            horizontalArrangement = Arrangement.SpaceBetween,
                            verticalAlignment = Alignment.CenterVertically,
                        ) {
                            // Without a logo URL the bundled logo is shown at the same size.
                            if (!imageUrl.isNullOrEmpty()) {
                                // The height is fixed at 56 dp and the width is capped at 102 dp,
                                // and Fit keeps the aspect ratio. A 200×100 image scales by
                                // min(102/200, 56/100) = 0.51 to 102×51 dp.
                                LoadImageByUrl(
                                    url = imageUrl,
                                    contentDescription = null,
                                    modifier = Modifier.height(56.dp).widthIn(max = 102.dp),
                                    fillMaxSize = false,
                                    contentScale = ContentScale.Fit,
                                )
                            } else {
                                // The bundled image gets a fixed 102 dp width instead of a cap, so
                                // it always fills the largest slot a loaded logo can take.
                                GenericImage(
                                    painterResource(R.drawable.rakuten_logo),
                                    Modifier.height(56.dp).width(102.dp),
                                    ContentScale.Fit,
                                )
                            }
                            // The "see more" button only shows when the row has a header to open.
                            if (item != null) {
                                // The button content comes from seeMoreLambda, and a click calls
                                // onMoreClick with no arguments.
                                TextButton(onClick = onMoreClick, content = seeMoreLambda)
                            }
                        }
                        // A blank description falls back to the wording key.
                        GenericText(
                            modifier = Modifier.widthIn(max = 400.dp),
                            type = TextStyleType.BODY_LARGE,
                            previewText = if (description.isNullOrBlank()) "vps.obviza.desc" else null,
                            text = if (description.isNullOrBlank()) null else description,
                            bold = true,
                        )
                    }
                }
            }
            // Fixed 24 dp gap between the header block and the list.
            Spacer(Modifier.height(24.dp))
            // With contentPadding, the first and last cards are inset by 16 dp while scrolled
            // cards still reach the card edges. The snap fling uses the same listState as the
            // list, so a fling settles on an item.
            LazyRow(
                state = listState,
                contentPadding = PaddingValues(horizontal = 16.dp),
                horizontalArrangement = Arrangement.spacedBy(8.dp),
                flingBehavior = rememberSnapFlingBehavior(listState),
            ) {
                // isMediaItem is worked out for each entry by a type check. A click hands the
                // whole playable to onItemClick.
                items(items) { playable ->
                    ContentThumbnailCard(content = playable, isMediaItem = playable is MediaItem, onClick = onItemClick)
                }
            }
        }
    }
}
