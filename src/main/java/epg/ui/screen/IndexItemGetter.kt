/*
 * Content-type lookup that indexes the list, so an out-of-range index throws, then returns null.
 */
package epg.ui.screen

internal class IndexItemGetter(
    private val items: List<Any>,
): (Int) -> Any? {
    override fun invoke(p1: Int): Any? {
        items[p1]
        return null
    }
}
