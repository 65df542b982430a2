/*
 * Moves a TextView inside a ConstraintLayout to a point given as fractions of the container's
 * width and height. As a Runnable it reads the measured sizes of both views, so it gives sensible
 * positions only after layout has run.
 */
package app.navigation

import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout

internal class ArrowPositioner(
    private val horizontalRatio: Double,
    private val targetView: TextView,
    private val container: ConstraintLayout,
    private val verticalRatio: Double
) : Runnable {

    override fun run() {
        // Ratios of .5 or more shift left by the full width so the view ends at the point;
        // otherwise it is centred, e.g. container 1000, ratio 0.6, width 200 gives x 400.
        val arrowXOffset = if (horizontalRatio >= .5) targetView.width else targetView.width / 2
        val arrowYOffset = targetView.height / 2
        val baseXPosition = (container.width * horizontalRatio - arrowXOffset).toInt()
        val baseYPosition = (container.height * verticalRatio - arrowYOffset).toInt()
        val layoutParams = targetView.layoutParams as ConstraintLayout.LayoutParams
        ViewUtils.setPosition(
            x = baseXPosition,
            view = targetView,
            y = baseYPosition
        )
        targetView.layoutParams = layoutParams
    }

}
