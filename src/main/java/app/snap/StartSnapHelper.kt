/*
 * findSnapView picks the item to snap to, and calculateDistanceToFinalSnap turns it into a scroll
 * offset for each axis. Both use orientation helpers that are cached on first use.
 */
package app.snap

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSnapHelper
import androidx.recyclerview.widget.OrientationHelper
import androidx.recyclerview.widget.RecyclerView

/**
 * Snaps horizontal and vertical positioning to the start of the first visible item,
 * or to the next one when less than half of the first item is still shown.
 *
 * No snap is made once the last item is completely visible.
 */
class StartSnapHelper : LinearSnapHelper() {
    /**
     * Each helper is created on first use and reused on later calls.
     */
    private var verticalHelper: OrientationHelper? = null
    private var horizontalHelper: OrientationHelper? = null

    override fun calculateDistanceToFinalSnap(
        layoutManager: RecyclerView.LayoutManager,
        targetView: View
    ): IntArray {
        // One entry per axis, x then y; an axis that cannot scroll stays 0. Example: a decorated
        // start of 40 px with 16 px start padding gives 24.
        val out = IntArray(2)

        if (layoutManager.canScrollHorizontally()) {
            val helper = getHorizontalHelper(layoutManager)
            out[0] = helper.getDecoratedStart(targetView) - helper.startAfterPadding
        } else {
            out[0] = 0
        }

        if (layoutManager.canScrollVertically()) {
            val helper = getVerticalHelper(layoutManager)
            out[1] = helper.getDecoratedStart(targetView) - helper.startAfterPadding
        } else {
            out[1] = 0
        }

        return out
    }

    override fun findSnapView(layoutManager: RecyclerView.LayoutManager): View? {
        return if (layoutManager is LinearLayoutManager) {
            if (layoutManager.canScrollHorizontally()) {
                findSnapViewWithHelper(layoutManager, getHorizontalHelper(layoutManager))
            } else {
                findSnapViewWithHelper(layoutManager, getVerticalHelper(layoutManager))
            }
        } else {
            // Other layout managers use LinearSnapHelper's own choice.
            super.findSnapView(layoutManager)
        }
    }

    private fun findSnapViewWithHelper(
        manager: LinearLayoutManager?,
        helper: OrientationHelper
    ): View? {
        manager?.let {
            val firstVisiblePosition = manager.findFirstVisibleItemPosition()
            // For an empty list, itemCount - 1 is -1, which equals NO_POSITION, so no snap is
            // made.
            val isLastItem = manager.findLastCompletelyVisibleItemPosition() == manager.itemCount - 1
            if (firstVisiblePosition == RecyclerView.NO_POSITION || isLastItem) {
                return null
            }

            val firstVisibleView = manager.findViewByPosition(firstVisiblePosition)
            // Example: a 300 px item ending at 120 px falls short of 150, so the next item is
            // chosen; an end at 200 keeps the first item.
            return if (helper.getDecoratedEnd(firstVisibleView) >= helper.getDecoratedMeasurement(
                    firstVisibleView
                ) / 2 && helper.getDecoratedEnd(firstVisibleView) > 0
            ) {
                firstVisibleView
            } else {
                if (manager.findLastCompletelyVisibleItemPosition() == manager.itemCount - 1) {
                    return null
                } else {
                    // Null when that item has not been laid out.
                    manager.findViewByPosition(firstVisiblePosition + 1)
                }
            }

        } ?: run {
            // Reached only when manager is null.
            return super.findSnapView(manager)
        }
    }

    private fun getVerticalHelper(layoutManager: RecyclerView.LayoutManager) =
        verticalHelper
            ?: OrientationHelper.createVerticalHelper(layoutManager).also { verticalHelper = it }

    private fun getHorizontalHelper(layoutManager: RecyclerView.LayoutManager) =
        horizontalHelper
            ?: OrientationHelper.createHorizontalHelper(layoutManager)
                .also { horizontalHelper = it }
}
