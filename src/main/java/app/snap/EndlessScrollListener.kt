package app.snap

import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * Triggers loadMore when the list nears its end, unless isLastPage or isLoading is true.
 */
abstract class EndlessScrollListener : RecyclerView.OnScrollListener() {

    /**
     * Items below the visible range counted as near the end (used for the upward-scroll check).
     */
    val visibleThreshold = 5

    abstract fun isLastPage(): Boolean

    abstract fun isLoading(): Boolean

    abstract fun loadMore()

    final override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        super.onScrolled(recyclerView, dx, dy)

        // When the list sits inside a NestedScrollView, only go on once the scroll view has reached the bottom of the list
        val nestedScrollView = recyclerView.parent?.parent as? NestedScrollView

        // Example: list height 2000, scroll view 800, so nothing loads until scrollY reaches 1200.
        if (nestedScrollView != null && nestedScrollView.scrollY < recyclerView.measuredHeight - nestedScrollView.measuredHeight) {
            return
        }

        // Upward scrolls only count when the list holds no more items than the threshold
        val childCount = recyclerView.layoutManager?.itemCount ?: 0
        if (dy < 0 && childCount > visibleThreshold) {
            return
        }

        loadMoreIfNeeded(recyclerView)
    }

    fun loadMoreIfNeeded(recyclerView: RecyclerView) {
        if (!isLastPage() && !isLoading()) {
            val layoutManager = recyclerView.layoutManager as? LinearLayoutManager
            layoutManager?.let {
                val childCount = it.itemCount // Total item count
                val firstVisibleIndex: Int = it.findFirstVisibleItemPosition() // First visible item
                // For a GridLayoutManager this is the number of visible items; otherwise it is the
                // number of attached children.
                val lastVisibleIndex: Int =
                    if (it is GridLayoutManager) {
                        it.findLastVisibleItemPosition() - firstVisibleIndex + 1 // Visible item count
                    } else {
                        it.getChildCount()
                    }

                // Example: 20 items, first visible 12, 8 visible gives 20 >= 20, so it loads; a
                // first index of -1 means nothing is laid out.
                if (lastVisibleIndex + firstVisibleIndex >= childCount &&
                    firstVisibleIndex >= 0 &&
                    childCount > 0
                ) {
                    // End has been reached
                    loadMore()
                }
            }
        }
    }
}
