package app.ui.row

import androidx.compose.foundation.pager.PagerScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import app.content.model.ActionItem
import app.content.model.HighlightVO
import app.content.model.Section
import navigation2.Destination

/**
 * Content of a single page of the highlight row pager.
 */
class HighlightRowPageContent(
    val items: List<HighlightVO>,
    val onItemEvent: (Destination) -> Unit,
    val pageContent: (ActionItem, Section, Int, Int) -> Unit,
    val rowState: Section,
    val itemCount: Int
) {
    @Composable
    operator fun invoke(pagerScope: PagerScope, page: Int) {
        // page must be a valid index into items, otherwise this throws; the pager's page count has
        // to match items.size.
        val item = items[page]
        HighlightItemCompose(
            item,
            remember(onItemEvent, item, pageContent, rowState, itemCount, page) {
                HighlightItemClickHandler(
                    onItemEvent,
                    item,
                    pageContent,
                    rowState,
                    itemCount,
                    page
                )
            }
        )
    }
}
