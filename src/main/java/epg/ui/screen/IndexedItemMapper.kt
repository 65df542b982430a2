/*
 * Maps a list position to its entry passed through the given function.
 */
package epg.ui.screen

class IndexedItemMapper(
    private val multiplexFunction: (Any?) -> Any?,
    private val items: List<*>
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? {
        return multiplexFunction.invoke(items[index])
    }
}
