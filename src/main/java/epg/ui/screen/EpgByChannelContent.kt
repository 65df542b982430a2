/*
 * Builds the EPG-by-channel screen from EpgUiState: a day label that opens the days modal, a
 * horizontal row of channels, a loading indicator and a program pager with one page per channel.
 * The channel row and the program pager share one PagerState. Tapping a channel starts a scroll to
 * its page and sends LoadEpgByChannel with its id. Every page change runs ScrollToCurrentPage with
 * the row's LazyListState. User actions leave this code only as EpgEvent values through
 * sendIntent, and new state comes back through uiState. A ticker refreshes the current time once a
 * minute for the program pager.
 */
@file:JvmName("EpgScreenKt")

package epg.ui.screen

import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.togetherWith
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.produceState
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.channels.ui.ChannelItemVO
import app.channels2.ChannelItemComponent
import app.channels.ui.hasSelectedWithBorder
import app.compose.utils.EdgeLength
import app.compose.utils.EdgeSide
import app.compose.utils.fadeEdgesWithDefaultColor
import app.ui.components.LoadingComponent
import app.viewmodel.EpgEvent
import app.viewmodel.EpgUiState
import com.orange.es.orangetv.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

@Composable
fun ScreenContent(
    uiState: EpgUiState,
    sendIntent: (EpgEvent) -> Unit,
    enabled: Boolean,
) {
    val channels: List<ChannelItemVO> = uiState.channels.orEmpty()

    // indexOfFirst returns -1 when no channel has the selected border, or when the list is empty,
    // and coerceAtLeast turns that into page 0.
    val selectedIndex: Int = channels.indexOfFirst { it.hasSelectedWithBorder() }.coerceAtLeast(0)
    // The initial page is only used when the state is first created. The page count lambda reads
    // channels.size on each call, so the count follows a changed list.
    val pagerState = rememberPagerState(selectedIndex) { channels.size }

    val listState = rememberLazyListState()
    val scope = rememberCoroutineScope()

    // Emits the time at once and then every 60 seconds. The loop stops only when this coroutine is
    // cancelled as the composable leaves composition.
    val currentTimeState = produceState(initialValue = System.currentTimeMillis()) {
        while (true) {
            value = System.currentTimeMillis()
            delay(60_000L)
        }
    }

    // Restarts on every change of currentPage. Each time, a new ScrollToCurrentPage is built and
    // invoked with this effect's CoroutineScope.
    LaunchedEffect(
        pagerState.currentPage,
    ) {
        ScrollToCurrentPage(channels, pagerState, sendIntent, listState)(this)
    }
    // This is null when there are no categories or none is selected, and null counts as a category
    // value in the comparison below.
    val categoryName = uiState.channelCategories.orEmpty().firstOrNull { it.isSelected }?.name
    val lastCategoryName = remember { mutableStateOf(categoryName) }
    // Acts only when the category differs from the last one seen, not on first composition;
    // animateScrollToItem suspends until the row animation ends, so the pager jumps afterwards.
    LaunchedEffect(categoryName) {
        if (lastCategoryName.value != categoryName) {
            lastCategoryName.value = categoryName
            listState.animateScrollToItem(0)
            pagerState.scrollToPage(0)
        }
    }


    val days = uiState.days
    // This falls back to an empty label when days is null or no day is selected.
    val selectedDayLabel = days?.firstOrNull { it.isSelected }?.labelExtended.orEmpty()
    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(top = 16.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp),
        horizontalAlignment = Alignment.Start,
    ) {
        TextOrFeed(
            text = selectedDayLabel,
            onClick = { sendIntent.invoke(EpgEvent.HandleDaysModalVisibility(true)) },
        )


        // The trailing lambda receives the tapped channel's id.
        PagerScreen(channels, listState, scope, pagerState) {
            sendIntent.invoke(EpgEvent.LoadEpgByChannel(channelId = it))
        }

        LoadingComponent(uiState.isLoading)

        // Reading currentTimeState.value here makes ScreenContent recompose once per minute.
        ProgramPager(pagerState, channels, currentTimeState.value, sendIntent)

        // If showDaysModal is true but days is null or empty, nothing is shown and the flag stays
        // set.
        if (uiState.showDaysModal) {
            if (days?.isNotEmpty() == true) {
                DaysModal(
                    items = days,
                    enabled = enabled,
                    onDismissRequest = { sendIntent.invoke(EpgEvent.HandleDaysModalVisibility(false)) },
                    onItemClick = { sendIntent.invoke(EpgEvent.LoadEpgByChannel(day = it)) },
                )
            }
        }
    }
}


/**
 * Lays out the channels in a LazyRow with faded edges. Each item gets a ChannelSelectHandler that
 * knows its page index, so a tap keeps the pager and the selected channel in step.
 */
@Composable
fun PagerScreen(
    channels: List<ChannelItemVO>,
    listState: LazyListState,
    scope: CoroutineScope,
    pagerState: PagerState,
    onClick: (channelId: String) -> Unit,
) {
    // The content lambda is remembered on its four inputs, so LazyRow receives the same lambda
    // until one of them changes.
    val itemContent: LazyListScope.() -> Unit = remember(
        channels,
        scope,
        pagerState,
        onClick,
    ) {
        {
            // IndexItemGetter returns null for every index, so all items share one content type.
            items(channels.size, contentType = IndexItemGetter(channels)) {
                val channel = channels[it]
                // Keyed only on the channel object, so the captured page index is kept until a
                // different channel occupies this slot.
                val handler = remember(channel) {
                    ChannelSelectHandler(
                        scope = scope,
                        channel = channel,
                        pagerState = pagerState,
                        page = it,
                        onClick = onClick
                    )
                }
                ChannelItemComponent(
                    channelItemVO = channel,
                    onClick = handler,
                )
            }
        }
    }
    LazyRow(
        modifier = Modifier
            .fillMaxWidth()
            .fadeEdgesWithDefaultColor(
                mapOf(
                    EdgeSide.Start to EdgeLength.EdgeLengthDp(24.dp),
                    EdgeSide.End to EdgeLength.EdgeLengthDp(24.dp),
                )
            ),
        state = listState,
        contentPadding = PaddingValues(horizontal = 16.dp, vertical = 0.dp),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        content = itemContent,
    )
}

/**
 * The whole row, icon included, is one click target; the icon has no content description.
 */
@Composable
fun TextOrFeed(text: String, onClick: () -> Unit) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 24.dp)
            .clickable { onClick.invoke() },
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Icon(
            painter = painterResource(R.drawable.ic_filter),
            contentDescription = null,
            modifier = Modifier.size(16.dp),
            tint = Color.White,
        )
        // With no enter or exit transition, a new label replaces the old one at once. The
        // remembered transitionSpec keeps the same lambda across recompositions.
        AnimatedContent(
            targetState = text,
            transitionSpec = remember { { EnterTransition.None togetherWith ExitTransition.None } },
            label = "DaySelectorAnimation",
            content = EpgComposables.epgTextLambda
        )
    }
}
