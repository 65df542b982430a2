package app.snap

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Runs the endless-scroll check again after each layout of the list, so a page that does not fill
 * the screen (and so is never scrolled) still asks for the next one.
 */
class LayoutChangeListener(private val scrollListener: EndlessScrollListener) : View.OnLayoutChangeListener {

    override fun onLayoutChange(
        v: View, left: Int, top: Int, right: Int, bottom: Int,
        oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int
    ) {
        (v as? RecyclerView)?.let { scrollListener.loadMoreIfNeeded(it) }
    }
}
