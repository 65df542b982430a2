/*
 * Turns a list of arbitrary items into lazy-list entries, drawing each through ItemRenderer with
 * its selection flag and sending its index to the click callback.
 */
package ui.components.generic

import androidx.compose.foundation.lazy.LazyListScope

/**
 * Contenido de un LazyRow: un elemento por cada entrada de [items].
 */

class LazyRowItems(
    private val items: ArrayList<Any>,
    private val selectedIndex: Int,
    private val onItemClick: (Int?) -> Unit,
    private val itemKey: Long,
) : (LazyListScope) -> Unit  {

    override fun invoke(scope: LazyListScope) {
        val original = items
        val count = original.size

        // Content type is the item's runtime class, so Compose reuses compositions only between
        // entries of the same class; no key is given, so entries are identified by position.
        scope.items( count = count, contentType = { index -> original[index]::class }, itemContent = { index ->
            val item = original[index]

            ItemRenderer(
                item = item,
                isSelected = index == selectedIndex,
                itemKey = itemKey,
                index = index,

            ){onItemClick.invoke (index)}
        }
        )
    }
}
