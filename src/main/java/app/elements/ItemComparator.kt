package app.elements

import app.content.MediaItem

/**
 * Orders the providers of a recordings row by their names (as the recordings title sort does);
 * unnamed ones come first.
 */
class ItemComparator<T> : Comparator<T> {
    override fun compare(o1: T, o2: T): Int = compareValues((o1 as? MediaItem)?.name, (o2 as? MediaItem)?.name)
}
