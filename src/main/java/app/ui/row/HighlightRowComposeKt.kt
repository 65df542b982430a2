/*
 * Renders a horizontally paged row of highlight cards from a mixed item list, with indicator dots
 * underneath when there is more than one card. HighlightRowCompose keeps only the HighlightVO
 * entries, sizes a pager to their count, and hands each page index to HighlightRowPageContent
 * along with the click callbacks and section data. HighlightItemCompose draws a single card: a
 * cropped full-width image with optional text lines stacked over its bottom-left corner. The pager
 * state is shared by the pager and the dots: its currentPage picks the highlighted dot, and dot
 * taps go through the remembered coroutine scope.
 */
package app.ui.row

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp
import app.content.model.ActionItem
import app.content.model.HighlightVO
import app.content.model.Section
import ui.components.generic.GenericText
import ui.components.generic.LoadImageByUrl
import ui.components.generic.TextStyleType

/**
 * Draws one highlight card. Each text line is shown only when its field is non-null, so a card
 * with none of them set shows just the image. A tap anywhere in the box, image included, calls
 * onClick.
 */
@Composable
fun HighlightItemCompose(
    highlightVO: HighlightVO,
    onClick: () -> Unit
) {

    // Copying the fields into local vals lets the null checks below smart-cast each value to
    // non-null.
    val imageUrl = highlightVO.imageUrl
    val highlightTitle = highlightVO.highlightTitle
    val name = highlightVO.name
    val year = highlightVO.year
    val duration = highlightVO.duration

    Box(
        modifier = Modifier
            .fillMaxWidth()
            .clickable(onClick = onClick),
        contentAlignment = Alignment.TopStart
    ) {

        // Crop scales the image to fill its bounds and cuts off the overflow. The name doubles as
        // the accessibility description, even when it is null.
        LoadImageByUrl(
            url = imageUrl,
            modifier = Modifier.fillMaxWidth(),
            contentDescription = name,
            contentScale = ContentScale.Crop,
        )

        // Box stacks its children in declaration order, so this column is drawn over the image,
        // pinned to its bottom-start corner.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(16.dp)
                .align(Alignment.BottomStart),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {

            if (highlightTitle != null)
                GenericText(
                    text = highlightTitle,
                    type = TextStyleType.BODY_LARGE,
                    singleLine = true,
                )

            if (name != null)
                GenericText(
                    text = name,
                    type = TextStyleType.TITLE_MEDIUM,
                    singleLine = true,
                )

            if (year != null || duration != null) {
                // Only the non-null values are joined. With year 2021 and duration "1h 50m" the
                // line reads "2021 • 1h 50m". With only one of them set, no separator appears.
                val infoText = listOfNotNull(year, duration).joinToString(" • ")
                GenericText(
                    text = infoText,
                    type = TextStyleType.BODY_SMALL,
                    singleLine = false
                )
            }
        }
    }
}

@OptIn(ExperimentalFoundationApi::class)
@Composable
fun HighlightRowCompose(
    items: List<Any?>,
    section: Section?,
    sectionIndex: Int,
    hasLiveAccess: Boolean,
    onActionClick: (Any?) -> Unit,
    onItemClick: (ActionItem, Section, Int, Int) -> Unit,
    modifier: Modifier = Modifier
) {
    // An empty list renders nothing and skips all pager state setup.
    if (items.isEmpty()) return

    // The filter reruns only when a list that is not equal to the previous one is passed. Nulls
    // and non-HighlightVO entries are dropped, so pager page indices count positions in
    // highlightItems, not in items.
    val highlightItems = remember(items) {
        items.filterIsInstance<HighlightVO>()
    }

    // A list with no HighlightVO entries also renders nothing.
    if (highlightItems.isEmpty()) return

    val pagerState = rememberPagerState(pageCount = { highlightItems.size })
    val coroutineScope = rememberCoroutineScope()

    Column(
        modifier = modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The height follows the width at 16:9, so a 360dp-wide row is about 202dp tall. The
        // vertical padding is applied inside that box. The 16dp horizontal content padding lets
        // neighbouring pages show at the edges.
        HorizontalPager(
            state = pagerState,
            modifier = Modifier
                .fillMaxWidth()
                .aspectRatio(16f / 9f)
                .padding(vertical = 8.dp),
            contentPadding = PaddingValues(horizontal = 16.dp),
            pageSpacing = 16.dp
        ) { page ->
            HighlightRowPageContent(
                page = page,
                highlightItems = highlightItems,
                onActionClick = onActionClick,
                onItemClick = onItemClick,
                section = section,
                sectionIndex = sectionIndex
            )
        }

        // Page indicator dots; tapping a dot moves the pager to that page
        if (highlightItems.size > 1) {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 8.dp),
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.Top
            ) {
                // One dot per page, in page order, so dot index equals page index.
                repeat(highlightItems.size) { pageIndex ->
                    val isSelected = pagerState.currentPage == pageIndex
                    val dotColor = if (isSelected) {
                        MaterialTheme.colorScheme.primary
                    } else {
                        // Unselected dots use the surface content colour at half opacity.
                        MaterialTheme.colorScheme.onSurface.copy(alpha = 0.5f)
                    }
                    Box(
                        modifier = Modifier
                            .padding(4.dp)
                            .size(8.dp)
                            .clip(CircleShape)
                            .background(dotColor)
                            .clickable {
                                // The launcher is built with the scope, pager state and target
                                // page, and the function it returns is invoked straight away
                                // inside the click handler.
                                PageScrollLauncher(coroutineScope, pagerState, pageIndex)()
                            }
                    )
                }
            }
        }
    }
}
