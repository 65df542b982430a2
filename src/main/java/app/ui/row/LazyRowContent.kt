package app.ui.row

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import app.content.model.ActionItem
import app.content.model.NavigationRowVO

 /**
  * A content block that can be passed to a LazyRow. It adds one lazy item for each entry in
  * row.items.
  */
 class LazyRowContent(
    private val row: NavigationRowVO,
   private val rowIndex: Int,
   private val showTitle: Boolean,
   private val onItemSelected: (Int, ActionItem) -> Unit,
   private val itemContent: LazyItemScope.(
        rowIndex: Int,
        item: ActionItem,
        highlighted: Boolean
    ) -> Unit

): (LazyListScope) -> Unit{
    override fun invoke(scope: LazyListScope) {
        val items = row.items
        // Keys come from RowItemKeyFactory, so they stay unique across rows. Content types group
        // items by class so compositions are reused only between items of the same kind.
        scope.items(
            count = items.size,
            key = IndexedItemLambda(RowItemKeyFactory(row), items),
            contentType = ItemClassNameMapper(items),
            itemContent = LazyIndexedItemsLambda(items, row, rowIndex, showTitle, onItemSelected, itemContent)
        )
    }
}
