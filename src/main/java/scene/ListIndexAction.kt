package scene

/**
 * Reads the row at the given index and assigns it no content type.
 */
internal class ListIndexAction(private val items: List<*>) : (Int) -> Any? {
    /**
     * An index outside items throws before null is returned.
     */
    override fun invoke(index: Int): Any? {
        items[index]
        return null
    }
}
