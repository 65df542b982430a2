@file:JvmName("EpgPagerKt")

package epg.ui.screen

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import ui.components.generic.GenericSelectableChip
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.unit.dp
import app.compose.utils.getPreviewCompatibleWording
import app.epg.ui.PisEpgModal
import app.epg.ui.ViewEvent
import app.viewmodel.EpgCategoryVo
import app.viewmodel.EpgEvent
import app.viewmodel.EpgUiState
import ui.components.generic.PageData
import ui.components.generic.GenericHorizontalPager

/**
 * Shows the live and by-channel EPG pages in a horizontal pager, with an optional row of category
 * chips above it.
 */
@Composable
fun EpgPager(
    uiState: EpgUiState,
    requestFocus: Boolean,
    sendIntent: (EpgEvent) -> Unit,
    // The sheet's requests the guide leaves to its host (a programme to play).
    onEvent: (ViewEvent) -> Unit = {}
) {
    // Shared by the page change handler and the category click handler
    val selectedPage = remember { mutableIntStateOf(0) }

    // The live page comes first and the by-channel page second, so page indices 0 and 1 follow
    // this order.
    val pages = listOf(
        livePage(uiState, sendIntent, requestFocus),
        byChannelPage(uiState, sendIntent, requestFocus)
    )

    GenericHorizontalPager(
        pages = pages,
        onPageChanged = remember(sendIntent) {
            { index: Int ->
                // The first page loads the live guide of every category, the second the by-channel
                // guide; the index is kept for the category chips.
                selectedPage.intValue = index
                if (index == 0) sendIntent(EpgEvent.LoadEpgLive(null))
                else if (index == 1) sendIntent(EpgEvent.LoadEpgByChannel())
            }
        },
        barContent = {
            val categories = uiState.channelCategories
            if (categories != null) {
                ChannelCategories(
                    categories = categories,
                    // A category reloads the page on show with that category.
                    onClick = remember(sendIntent) {
                        { category: String ->
                            sendIntent(if (selectedPage.intValue == 0) EpgEvent.LoadEpgLive(category) else EpgEvent.LoadEpgByChannel(category = category))
                        }
                    }
                )
            }
        }
    )

    // The programme clicked in the guide opens its sheet; closing it (or its back) tells the guide.
    if (uiState.showPISModal) uiState.programSelected?.let { program ->
        PisEpgModal(
            program = program,
            isFullscreen = false,
            onDismiss = { sendIntent(EpgEvent.ProgramAction.Dismiss) },
            onEvent = { event -> if (event is ViewEvent.BackPressed) sendIntent(EpgEvent.ProgramAction.Dismiss) else onEvent(event) }
        )
    }
}

@Composable
private fun livePage(
    uiState: EpgUiState,
    sendIntent: (EpgEvent) -> Unit,
    requestFocus: Boolean
): PageData = PageData(
    title = getPreviewCompatibleWording("epg.live.title", "En directo")
) {
    EpgLiveContent(uiState, sendIntent, requestFocus)
}

@Composable
private fun byChannelPage(
    uiState: EpgUiState,
    sendIntent: (EpgEvent) -> Unit,
    requestFocus: Boolean
): PageData = PageData(
    title = getPreviewCompatibleWording("epg.by.channel.title", "Por canal")
) {
    ScreenContent(uiState, sendIntent, requestFocus)
}

@Composable
fun ChannelCategories(
    categories: List<EpgCategoryVo>,
    onClick: (String) -> Unit
) {
    // Rebuilt only when onClick or categories change, so the row content is not recreated on every
    // recomposition.
    val content: LazyListScope.() -> Unit = remember(onClick, categories) {
        {
            items(categories) { category ->
                GenericSelectableChip(label = category.name, selected = category.isSelected, onClick = { onClick(category.name) })
            }
        }
    }
    LazyRow(
        contentPadding = PaddingValues(horizontal = 16.dp),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        content = content
    )
}
