/*
 * Draws the content of one lazy-list slot by looking up the item at the given index and choosing a
 * layout by its subtype. Channel items become a channel card flagged as selected or not. Genre and
 * day items become selectable chips. Each click handler is remembered per onItemClick and item
 * pair and passes the original FilterItem back to onItemClick.
 */
package app.ui.row

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import app.channels.ui.ChannelItemVO
import app.channels2.ChannelItemComponent
import app.content.model.FilterItem
import ui.ChannelFlag
import ui.components.generic.GenericSelectableChip

class ItemsIndexedContent(
    private val items: ArrayList<FilterItem>,
    private val onItemClick: (FilterItem) -> Unit
) : @Composable (LazyItemScope, Int) -> Unit {

    @Composable
    override fun invoke(scope: LazyItemScope, index: Int) {
        when (val item = items[index]) {
            is FilterItem.Channel2 -> {
                // The channel id is the label unless it is null or blank, in which case the name
                // is used; for example, id "  " with name "News" shows "News".
                val displayLabel = item.channelId?.takeIf { it.isNotBlank() } ?: item.name
                ChannelItemComponent(
                    channelItemVO = ChannelItemVO(
                        null,
                        displayLabel,
                        item.name,
                        item.imageUrl,
                        if (item.selected) {
                            // A selected channel gets the check flag and any other gets NONE, so
                            // the flag list always has exactly one entry.
                            listOf(ChannelFlag.SELECTED_WITH_CHECK)
                        } else {
                            listOf(ChannelFlag.NONE)
                        }
                    ),
                    onClick = remember(onItemClick, item) {
                        { _: ChannelItemVO -> onItemClick(item) }
                    }
                )
            }

            is FilterItem.Genre2 -> GenericSelectableChip(
                label = item.name ?: "",
                selected = item.selected,
                onClick = remember(onItemClick, item) { { onItemClick(item) } }
            )

            is FilterItem.Day -> GenericSelectableChip(
                label = item.name ?: "",
                selected = item.selected,
                onClick = remember(onItemClick, item) { { onItemClick(item) } }
            )
        }
    }
}
