/*
 * Drives a view's width from an integer ValueAnimator and hides the view once its width reaches
 * zero.
 */
package app.channels

import android.animation.ValueAnimator
import android.view.View

/**
 * Updates the view width on animation frames.
 */
class WidthUpdateListener(val view: View) : ValueAnimator.AnimatorUpdateListener {
	
	override fun onAnimationUpdate(animation: ValueAnimator) {
		view.layoutParams.width = animation.animatedValue as Int
		
		if (view.layoutParams.width == 0) {
			view.visibility = View.GONE
		}
		
		// The new width takes effect only after a relayout.
		view.requestLayout()
	}
}
