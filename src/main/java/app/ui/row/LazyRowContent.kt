/*
 * Registers each item of one navigation row into a lazy list. An instance is itself a
 * LazyListScope lambda, so it can be passed where list content is expected. Each index is rendered
 * by NavigationItem, which receives the row, both indices, the title flag and both callbacks.
 */
package app.ui.row

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import app.content.model.ActionItem
import app.content.model.NavigationRowVO
import app.content.model.Section
import app.navigation.compose2.NavigationItem
import navigation2.Destination

 class LazyRowContent(
    private val row: NavigationRowVO,
   private val rowIndex: Int,
   private val showTitle: Boolean,
   private val onItemSelected: (Destination, ActionItem) -> Unit,
   private val itemContent: (ActionItem, Section?, Int, Int) -> Unit

): (LazyListScope) -> Unit{
    override fun invoke(scope: LazyListScope) {
        // The list is read once, so count, key, content type and every itemContent index all refer
        // to the same list.
        val items = row.items
        scope.items(
            count = items.size,
            key = IndexedItemLambda(RowItemKeyFactory(row), items) as (Int) -> Any,
            contentType = ItemClassNameMapper(items),
            itemContent = { index -> NavigationItem(items[index], row, rowIndex, index, showTitle, onItemSelected, itemContent) }
        )
    }
}
