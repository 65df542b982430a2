package app.ui.row

import app.content.model.FilterItem

/**
 * Content type lookup for the filter items: the item is read, but every item
 * shares the same (null) content type.
 */
class ItemLookup(private val items: ArrayList<FilterItem>) : (Int) -> Any? {

    /**
     * Every index maps to the same null content type, so all items share one reuse pool; an index
     * out of range still throws.
     */
    override fun invoke(index: Int): Any? {
        items[index]
        return null
    }
}
