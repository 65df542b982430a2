package app.ui.row

import androidx.compose.foundation.pager.PagerScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import app.content.model.ActionItem
import app.content.model.HighlightVO
import app.content.model.Section

/**
 * Content of a single page of the highlight row pager: the page's highlight, whose click opens its
 * action and reports the item with its row, row index and page.
 */
@Composable
fun HighlightRowPageContent(
    page: Int,
    highlightItems: List<HighlightVO>,
    onActionClick: (Any?) -> Unit,
    onItemClick: (ActionItem, Section, Int, Int) -> Unit,
    section: Section?,
    sectionIndex: Int,
) {
    // page must be a valid index into highlightItems; the pager's page count matches its size.
    val item = highlightItems[page]
    HighlightItemCompose(
        item,
        remember(onActionClick, item, onItemClick, section, sectionIndex, page) {
            {
                onActionClick(item.action)
                if (section != null) onItemClick(item, section, sectionIndex, page)
            }
        }
    )
}
