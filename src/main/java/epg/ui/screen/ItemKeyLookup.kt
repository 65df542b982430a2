package epg.ui.screen

class ItemKeyLookup(private val items: List<*>) : (Int) -> Any? {
    override fun invoke(index: Int): Any? {
        // The item is fetched, but no value is derived from it
        items[index]
        return null
    }
}
