package com.orange.es.orangetv.presentation.view.component.squareindicator

import android.content.Context
import android.util.AttributeSet
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import app.download.indicator.IndicatorAdapter

/**
 * Page dots under a ViewPager2: a list of IndicatorAdapter dots whose selected dot follows the
 * pager's current page. The pager callback is dropped when the observed lifecycle is destroyed.
 */
class SquarePageIndicator @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    RecyclerView(context, attrs), DefaultLifecycleObserver {

    /** Set by the caller once this view is added to a lifecycle, so it is added only once. */
    var isLifecycleObserved = false

    private val pageCallback = object : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {
            (adapter as? IndicatorAdapter)?.run {
                val previous = selectedPosition
                selectedPosition = position
                notifyItemChanged(previous)
                notifyItemChanged(position)
            }
        }
    }

    var viewPager: ViewPager2? = null
        set(value) {
            field?.unregisterOnPageChangeCallback(pageCallback)
            field = value
            value?.registerOnPageChangeCallback(pageCallback)
        }

    override fun setAdapter(adapter: Adapter<*>?) {
        // A new set of dots starts at the page the pager already shows.
        (adapter as? IndicatorAdapter)?.selectedPosition = viewPager?.currentItem ?: 0
        super.setAdapter(adapter)
    }

    override fun onDestroy(owner: LifecycleOwner) {
        viewPager = null
    }
}
