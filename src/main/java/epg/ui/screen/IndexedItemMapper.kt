package epg.ui.screen

import androidx.compose.animation.core.d0_2

class IndexedItemMapper(
    private val multiplexFunction: d0_2,
    private val items: List<*>
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? {
        // Throws IndexOutOfBoundsException when index is outside items.
        return multiplexFunction.invoke(items[index])
    }
}
