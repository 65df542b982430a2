/*
 * Chooses how one section is drawn, first by its runtime type and then, for navigation rows, by
 * flags. Clicks go to one of two callbacks: onActionClick takes a destination plus an optional
 * item, and onItemClick takes an item with its section, row index and an optional item position. A
 * SectionHeader clicked inside a row goes to onActionClick with its own nested action. Section
 * types that no branch matches draw nothing.
 */
package app.navigation.compose2

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.content.header.SectionHeader
import app.content.model.EmptyTeamRowVO
import app.content.model.FilterRow
import app.content.model.MyTeamRowVO
import app.content.model.NavigationRowVO
import app.content.model.ActionItem
import app.content.model.Playable
import app.content.model.Section
import app.ui.row.ContentRow
import app.ui.row.EmptyTeamRow
import app.ui.row.FiltersRow
import app.ui.row.HighlightRowCompose
import app.ui.row.MyTeamRow
import app.ui.row.ObviZaRow
import navigation2.Destination
import ui.slideshow.SlideShowRow

@Composable
fun NavigationRow(
    modifier: Modifier,
    row: Section,
    index: Int,
    selectable: Boolean,
    limit: Int?,
    onActionClick: (Destination, ActionItem?) -> Unit,
    onItemClick: (ActionItem, Section?, Int?, Int?) -> Unit
) {
    // A Section matching none of these branches falls through to the empty else and emits nothing.
    when (row) {
        is MyTeamRowVO -> {
            // A team row with a blank name is skipped entirely, so it takes no space or padding.
            if (row.name.isNotBlank()) {
                // A header selected inside the row opens its own action with the header as the
                // item, while any other item reports this row and index with no item position.
                MyTeamRow(
                    modifier = modifier.fillMaxWidth().padding(vertical = 16.dp),
                    viewModel = row,
                    selectable = selectable,
                    // The row's own action opens the team selection.
                    onActionClicked = { onActionClick(Destination.BadgeDestination(row.id), null) },
                    onItemSelected = { item ->
                        if (item is SectionHeader) onActionClick(item.action.action, item) else onItemClick(item, row, index, null)
                    },
                )
            }
        }

        is EmptyTeamRowVO -> {
            // The caller's modifier goes on a wrapping Box, not on EmptyTeamRow itself.
            Box(modifier) {
                // Its action opens BadgeDestination without this row's id and passes no item.
                EmptyTeamRow(
                    row.title,
                    { onActionClick(Destination.BadgeDestination(""), null) },
                    null
                )
            }
        }

        is FilterRow -> {
            Box(modifier) {
                // The more click does nothing when moreAction is null, and item clicks go through
                // FilterItemClickListener with this row and index.
                FiltersRow(
                    row = row,
                    onMoreClick = { row.moreAction?.let { onActionClick(it.action, null) } },
                    onItemClick = FilterItemClickListener(index, row, onActionClick, onItemClick)
                )
            }
        }

        is NavigationRowVO -> {
            // The flags are tested in order and the first one set wins, so a row that is both
            // ObviZa and highlight draws as ObviZa. A row with none of them set falls back to
            // ContentRow.
            when {
                row.isObviZa -> {
                    // Null when showAllItem is not a SectionHeader, which turns the more click
                    // into a no-op.
                    val header = row.showAllItem as? SectionHeader
                    // Items that are not Playable are left out of this row, and the rest are
                    // copied into a new ArrayList for ObviZaRow.
                    val playables = row.items.filterIsInstance<Playable>()
                    Box(modifier) {
                        // A clicked playable that is not an ActionItem is ignored. Headers go to
                        // onActionClick and other items to onItemClick without a position.
                        ObviZaRow(
                            header,
                            ArrayList(playables),
                            row.rowLogo,
                            row.rowBackgroundImage,
                            row.description,
                            onMoreClick = { header?.let { onActionClick(it.action.action, it) } },
                            onItemClick = { playable ->
                                val item = playable as? ActionItem
                                if (item is SectionHeader) onActionClick(item.action.action, item) else if (item != null) onItemClick(item, row, index, null)
                            }
                        )
                    }
                }
                row.isHighlightRow -> {
                    Box(modifier) {
                        // Remembered with onActionClick as its key, so the same lambda is reused
                        // across recompositions until that callback changes. Values that are not
                        // an ActionItem are ignored.
                        val onActionItemClicked: (Any?) -> Unit =
                            remember(key1 = onActionClick) {
                                { item -> (item as? ActionItem)?.let { onActionClick(it.action.action, it) } }
                            }
                        // Gets a bare Modifier because the caller's modifier already sits on the
                        // enclosing Box.
                        HighlightRowCompose(
                            row.items,
                            row,
                            index,
                            selectable,
                            onActionItemClicked,
                            onItemClick,
                            Modifier
                        )
                    }
                }

                row.isSlideshowRow -> {
                    Box(modifier) {
                        // A null format falls back to 100 for selectedIndex, and limit is passed
                        // as selectedValue. Each slide's position is found with indexOf in
                        // row.items, so equal items all get the first match's index.
                        SlideShowRow(
                            selectedIndex = row.format ?: 100,
                            items = row.items,
                            selectedValue = limit,
                            itemContent = { item ->
                                NavigationItem(
                                    item as ActionItem,
                                    row,
                                    index,
                                    row.items.indexOf(item),
                                    selectable,
                                    onActionClick,
                                    onItemClick
                                )
                            }
                        )
                    }
                }

                else -> {
                    Box(modifier) {
                        // Any other navigation row is drawn by ContentRow with both callbacks and
                        // a null last argument.
                        ContentRow(
                            row,
                            index,
                            selectable,
                            onActionClick,
                            onItemClick,
                            null
                        )
                    }
                }
            }
        }
        else -> {}
    }
}
