/*
 * Shows a list of PageData pages in one horizontal pager, with an optional scrolling title row, an
 * optional bar and an optional footer that all share one pager state. A tap on a title or a footer
 * control animates the pager to that page and reports the new index through onPageChanged, while
 * the page the pager settles on is reported through onPageSelected. The title row follows the
 * pager's target page: it scrolls so the chosen title comes into view and animates an underline
 * beneath it. A pageCount value from the caller can also move the pager when it names a valid page
 * other than the current one.
 */
package ui.components.generic

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import kotlinx.coroutines.launch

/**
 * Wraps footer content in a full-width box set 4dp below whatever is above it.
 */
@Composable
fun BarContainer(content: @Composable () -> Unit) {
    Box(modifier = Modifier.fillMaxWidth().padding(top = 4.dp)) {
        content()
    }
}

@Composable
fun GenericHorizontalPager(
    pages: List<PageData>,
    initialPage: Int = 0,
    enabled: Boolean = true,
    pageCount: Int? = null,
    onPageChanged: (Int) -> Unit = {},
    onPageSelected: (Int) -> Unit = {},
    barContent: (@Composable () -> Unit)? = null,
    contentPadding: PaddingValues = PaddingValues(0.dp),
    footer: (@Composable (Int, Int, (Int) -> Unit) -> Unit)? = null
) {
    // The page-count lambda reads pages.size, so the pager's count follows the list; initialPage
    // is expected to be a valid index into pages.
    val pagerState = rememberPagerState(initialPage = initialPage) { pages.size }
    val coroutineScope = rememberCoroutineScope()
    val size = pages.size
    // targetPage changes as soon as a scroll heads for a new page, so the title highlight and the
    // footer index update before the pager settles.
    val selectedIndex = remember { derivedStateOf { pagerState.targetPage } }

    // Moves the pager to the requested page and reports the current one.
    LaunchedEffect(pageCount, pagerState.currentPage) {
        // Because the effect is keyed on currentPage, it reruns on every page change, swipes
        // included. The scroll is launched in the remembered scope so that it is not cancelled
        // when the effect restarts partway through. Example: with 3 pages, pageCount 5 is ignored,
        // while pageCount 2 from page 0 starts an animation and the effect reruns as currentPage
        // passes 1 and 2.
        if (pageCount != null && pageCount in 0 until size && pageCount != pagerState.currentPage) {
            coroutineScope.launch { pagerState.animateScrollToPage(pageCount) }
        }
        // Runs before the launched animation finishes, so it reports the page the pager is on now,
        // not pageCount.
        onPageChanged(pagerState.currentPage)
    }
    LaunchedEffect(pagerState) {
        // snapshotFlow emits the settled page when collection starts and again each time the value
        // changes.
        snapshotFlow { pagerState.settledPage }.collect { onPageSelected(it) }
    }

    Column(
        modifier = Modifier.fillMaxSize().padding(vertical = 16.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp)
    ) {
        // enabled only hides the title row; the pager can still be swiped.
        if (enabled) {
            val titles = ArrayList<String>(pages.size)
            for (page in pages) {
                titles.add(page.title)
            }
            PageTitleRow(titles, selectedIndex.value) { index ->
                coroutineScope.launch { pagerState.animateScrollToPage(index) }
                // Reports the tapped index right away, before the animation reaches it.
                onPageChanged(index)
            }
        }
        if (barContent != null) {
            barContent()
        }
        HorizontalPager(
            state = pagerState,
            modifier = Modifier.fillMaxWidth(),
            contentPadding = contentPadding,
            pageSpacing = 16.dp
        ) { page ->
            pages[page].content()
        }
        if (footer != null) {
            BarContainer {
                // The footer gets the target index, the page total and a callback that navigates
                // to a page.
                footer(selectedIndex.value, size) { index ->
                    coroutineScope.launch {
                        pagerState.animateScrollToPage(index)
                        // Runs only after animateScrollToPage returns, once the scroll has
                        // completed.
                        onPageSelected(index)
                    }
                    onPageChanged(index)
                }
            }
        }
    }
}

@Composable
fun PageTitle(
    title: String,
    isSelected: Boolean,
    onClick: () -> Unit,
    selectedColor: Color
) {
    // Holds the title width in pixels from text layout; it stays 0 until the first layout, so the
    // underline starts at zero width.
    val textWidth = remember { mutableIntStateOf(0) }
    // An unselected title's underline is scaled to width 0 and so cannot be seen; on selection it
    // grows out from the centre to full width.
    val scale = animateFloatAsState(if (isSelected) 1.0f else 0.0f, label = "scale")
    val textColor = if (isSelected) {
        selectedColor
    } else {
        // Unselected titles use the theme colour, while selected ones use the colour the caller
        // passes in.
        MaterialTheme.colorScheme.onPrimaryContainer
    }
    Column(
        modifier = Modifier.wrapContentWidth().clickable { onClick() },
        verticalArrangement = Arrangement.spacedBy(8.dp, Alignment.Bottom),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Text(
            text = title,
            color = textColor,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            onTextLayout = { textWidth.intValue = it.size.width },
            style = TextStyle(fontSize = 14.sp, fontWeight = FontWeight.Bold)
        )
        // Underline as wide as the title, scaled in when the page is selected.
        Box(
            modifier = Modifier
                .height(2.dp)
                .width(with(LocalDensity.current) { textWidth.intValue.toDp() })
                .graphicsLayer { scaleX = scale.value }
        ) {
            // Fills the 2dp-high box with a solid bar.
            Canvas(modifier = Modifier.fillMaxSize()) {
                drawRect(color = selectedColor)
            }
        }
    }
}

@Composable
fun PageTitleRow(
    titles: ArrayList<String>,
    selectedIndex: Int,
    onItemClick: (Int) -> Unit
) {
    // Colours are read here during composition because the Canvas draw block below cannot read the
    // theme.
    val onPrimaryContainer = MaterialTheme.colorScheme.onPrimaryContainer
    val white = Color.White
    val lazyListState = rememberLazyListState()
    val currentIndex = remember { mutableIntStateOf(selectedIndex) }
    LaunchedEffect(selectedIndex) {
        currentIndex.intValue = selectedIndex
        // Scrolls the row so that the selected title is the first visible item, as far as the end
        // of the list allows.
        lazyListState.animateScrollToItem(selectedIndex)
    }
    Box(modifier = Modifier.padding(horizontal = 16.dp)) {
        // Draws a thin line across the full width at the bottom of the box, beneath every title.
        Canvas(modifier = Modifier.fillMaxWidth().align(Alignment.BottomStart)) {
            drawLine(
                color = onPrimaryContainer,
                start = Offset(0f, size.height),
                end = Offset(size.width, size.height)
            )
        }
        LazyRow(
            modifier = Modifier.fillMaxWidth(),
            state = lazyListState,
            horizontalArrangement = Arrangement.spacedBy(16.dp)
        ) {
            // Each title compares its own index with selectedIndex and passes its index back when
            // tapped.
            itemsIndexed(titles) { index, title ->
                PageTitle(
                    title = title,
                    isSelected = index == selectedIndex,
                    onClick = { onItemClick(index) },
                    selectedColor = white
                )
            }
        }
    }
}
