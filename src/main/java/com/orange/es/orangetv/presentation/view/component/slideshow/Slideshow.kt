/*
 * A slideshow view that wraps a ViewPager2 driven by lifecycle events. On resume it schedules
 * autoAdvanceTask on the main-thread handler after seven seconds and, when currentPage is above 0,
 * registers a callback that wraps scrolling from one end to the other. On pause it cancels the
 * pending task and removes the callback. The instance must be added as a lifecycle observer for
 * these methods to run.
 */
package com.orange.es.orangetv.presentation.view.component.slideshow

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import androidx.room.j_2
import androidx.viewpager2.widget.ViewPager2
import ca.SlideshowBinding

class Slideshow @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null
) : ConstraintLayout(context, attrs), LifecycleObserver {

    private val binding: SlideshowBinding
    private val handler = Handler(Looper.getMainLooper())
    private val autoAdvanceTask = j_2(this, 1)
    private var currentPage = DEFAULT_PAGE

    // Once scrolling settles twice on the same end page, jumps to the opposite end
    private val pageChangeListener = object : ViewPager2.OnPageChangeCallback() {

        private var selectedPage = 0
        private var settledPage = 0
        private var jumping = false

        // A jump needs two idle events in a row on the same page. For example, with currentPage 3,
        // reaching page 3 from page 2 only records it, and a further idle on page 3 jumps to page
        // 0 without animation.
        override fun onPageScrollStateChanged(state: Int) {
            if (state == ViewPager2.SCROLL_STATE_IDLE) {
                if (settledPage == selectedPage && !jumping) {
                    // Set before the jump so that the next idle event clears it instead of jumping
                    // back.
                    jumping = true
                    when (selectedPage) {
                        0 -> this@Slideshow.binding.viewPager.setCurrentItem(this@Slideshow.currentPage, false)
                        this@Slideshow.currentPage -> this@Slideshow.binding.viewPager.setCurrentItem(0, false)
                    }
                } else {
                    jumping = false
                }
                settledPage = selectedPage
            }
        }

        override fun onPageSelected(position: Int) {
            selectedPage = position
        }
    }

    init {
        LayoutInflater.from(context).also {
            binding = SlideshowBinding.inflate(it, this, true)
        }
    }

    companion object {
        private const val DEFAULT_PAGE: Int = 0
    }

    @Suppress("unused")
    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    fun onPause() {
        // Removing the task here keeps it from running while paused, and onResume posts it again.
        handler.removeCallbacks(autoAdvanceTask)
        binding.viewPager.unregisterOnPageChangeCallback(pageChangeListener)
    }

    @Suppress("unused")
    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    fun onResume() {
        if (currentPage > 0) {
            binding.viewPager.registerOnPageChangeCallback(pageChangeListener)
        }
        handler.postDelayed(autoAdvanceTask, 7000L)
    }
}
