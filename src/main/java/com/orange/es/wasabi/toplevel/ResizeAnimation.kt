/*
 * Animates a view's layout height, requesting a new layout on every frame.
 */
package com.orange.es.wasabi.toplevel

import android.view.View
import android.view.animation.Animation
import android.view.animation.Transformation

class ResizeAnimation(
    var view: View,
    val targetHeight: Int,
    var startHeight: Int
) : Animation() {

    public override fun applyTransformation(interpolatedTime: Float, t: Transformation?) {
        // targetHeight is added proportionally: start 100, target 50 gives 125 at time 0.5 and 150
        // at the end.
        val newHeight = (startHeight + targetHeight * interpolatedTime).toInt()
        view.layoutParams.height = newHeight
        view.requestLayout()
    }

    override fun initialize(width: Int, height: Int, parentWidth: Int, parentHeight: Int) {
        super.initialize(width, height, parentWidth, parentHeight)
    }

    override fun willChangeBounds(): Boolean = true
}
