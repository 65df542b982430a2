/*
 * A vertical RecyclerView that lists navigation content through one of two adapters, chosen by
 * whichever entry point runs first. setRows builds a grid with a NavigationRowAdapter and shows
 * only the first row's items. bindRows uses a NavigationAdapter of sections, and setEditMode works
 * only with that adapter, adding or removing a placeholder row. Each entry point sets up its
 * adapter and listeners only on its first call and later just submits lists, so calling the other
 * entry point afterwards fails its cast.
 */
package com.orange.es.orangetv.presentation.view.component.newnavigation

import android.content.Context
import android.content.res.Configuration
import android.graphics.Rect
import android.util.AttributeSet
import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import app.channels.fillPlaceholders
import app.content.model.ContentItem
import app.content.model.CornerVO
import app.content.model.MediaItem
import app.content.model.NavigationRowVO
import app.content.model.Section
import app.navigation.ActionHandler
import app.navigation.ActionLongClickHandler
import app.navigation.isTablet
import app.navigation3.NavigationAdapter
import app.navigation3.NavigationRowAdapter
import app.snap.EndlessScrollListener
import app.snap.LayoutChangeListener
import com.orange.es.orangetv.R
import com.orange.es.wasabi.util.notNull
import kotlin.jvm.JvmOverloads

class NavigationComponent @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    RecyclerView(context, attrs) {
    /**
     * Starts as a vertical list, which setRows replaces with a grid; bottom padding with
     * clipToPadding off lets the last items scroll clear of the bottom area.
     */
    init {
        layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        isNestedScrollingEnabled = false
        (itemAnimator as? SimpleItemAnimator)?.supportsChangeAnimations = false
        // Removing the animator after disabling change animations means list updates apply with no
        // item animation at all.
        itemAnimator = null
        clipToPadding = false
        setPadding(
            paddingLeft, paddingTop, paddingRight,
            context.resources.getDimensionPixelSize(R.dimen.bottom_navigation_height)
        )
    }

    /**
     * Tablets get 4 columns in portrait and 6 otherwise, other devices get 2; getVerticalSpanCount
     * returns the same values.
     */
    private fun getHorizontalSpanCount(): Int = when {
        context.isTablet -> when (resources.configuration.orientation) {
            Configuration.ORIENTATION_PORTRAIT -> 4
            else -> 6
        }

        else -> 2
    }

    private fun getVerticalSpanCount(): Int = when {
        context.isTablet -> when (resources.configuration.orientation) {
            Configuration.ORIENTATION_PORTRAIT -> 4
            else -> 6
        }

        else -> 2
    }

    fun setRows(
        rows: List<NavigationRowVO>,
        actionHandler: ActionHandler?,
        longClickHandler: ActionLongClickHandler?,
        scrollListener: EndlessScrollListener?
    ) {
        // Only the first call, when no adapter is set, picks the span count and adds the scroll
        // listener and decoration; rows must then hold at least one row, because rows[0] is read.
        if (adapter == null) {
            val firstItem = rows[0].items.firstOrNull()
            // The span follows the first item of the first row, e.g. a MediaItem on a landscape
            // tablet gives 6 and a ContentItem on a phone gives 2, while an empty first row or
            // another type falls back to 2.
            val spanCount = when {
                firstItem is MediaItem -> getHorizontalSpanCount()
                firstItem is ContentItem -> getVerticalSpanCount()
                firstItem is CornerVO -> getVerticalSpanCount()
                else -> 2
            }
            layoutManager = GridLayoutManager(context, spanCount)
            adapter = NavigationRowAdapter(actionHandler, longClickHandler, null, 0)
            scrollListener?.notNull { addOnScrollListener(it) }
            addItemDecoration(object : ItemDecoration() {
                override fun getItemOffsets(
                    outRect: Rect,
                    v: View,
                    p: RecyclerView,
                    state: State
                ) {
                    // Each item gets the layout_margin_1 dimension above and below, so neighbours
                    // sit two margins apart, e.g. 8px each side leaves a 16px gap.
                    outRect.top = resources.getDimensionPixelSize(R.dimen.layout_margin_1)
                    outRect.bottom = outRect.top
                }
            })
        }
        (adapter as NavigationRowAdapter).run {
            // Only the first row's items are shown, and any further rows are ignored.
            submitList(rows.first().items)
        }
    }

    /**
     * Has no effect unless bindRows set the adapter; each call with true appends another empty
     * placeholder row.
     */
    fun setEditMode(editMode: Boolean) {
        (adapter as? NavigationAdapter)?.run {
            showLoading = editMode
            val emptySection = NavigationRowVO(id = FAKE_SECTION_ID, items = emptyList())
            if (editMode) {
                submitList(currentList + emptySection)
            } else {
                // The row is removed only when the last row is the placeholder, so repeated calls
                // with false change nothing, nor does an empty list.
                if (currentList.lastOrNull()?.id == FAKE_SECTION_ID) {
                    submitList(currentList - currentList.last())
                }
            }
        }
    }

    fun bindRows(
        rows: List<Section>,
        actionHandler: ActionHandler?,
        scrollListener: EndlessScrollListener? = null,
        longClickHandler: ActionLongClickHandler? = null,
        lifecycle: Lifecycle? = null,
        orientation: Int? = null,
        spanCount: Int? = null,
        itemWidthPlaceHolder: String? = null,
        itemHeightPlaceHolder: String? = null,
    ) {
        // The adapter and both scroll hooks are set up once, so later calls keep the first call's
        // handlers, lifecycle, orientation and span count. The scroll listener is registered
        // directly and is also wrapped in a LayoutChangeListener.
        if (adapter == null) {
            adapter = NavigationAdapter(
                actionHandler,
                longClickHandler,
                lifecycle,
                orientation,
                spanCount
            )
            scrollListener?.let {
                addOnScrollListener(it)
                addOnLayoutChangeListener(LayoutChangeListener(it))
            }
        }
        // Each section's title, or an empty string when it is null, has its placeholders filled
        // from the height and width values. The result is passed to select before the list is
        // submitted.
        rows.forEach {
            it.select(
                it.title
                    .orEmpty()
                    .fillPlaceholders(
                        itemHeightPlaceHolder,
                        itemWidthPlaceHolder
                    )
            )
        }
        (adapter as NavigationAdapter).submitList(rows)
    }

    companion object {
        // Id of the placeholder row appended while in edit mode
        private const val FAKE_SECTION_ID = "fake"
    }
}
