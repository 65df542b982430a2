/*
 * Hides the player's rewind time hint when the animation it listens to ends. Cancel, repeat and
 * start are ignored, and because Android follows a cancel with an end callback, a cancelled
 * animation still hides the hint.
 */
package app.player

import android.animation.Animator
import app.navigation.ViewUtils

class RewindHintAnimatorListener(
    private val fragment: BasePlayerFragment<*>
) : Animator.AnimatorListener {
    override fun onAnimationCancel(animation: Animator) = Unit

    override fun onAnimationEnd(animation: Animator) {
        ViewUtils.setVisible(
            fragment.commonLayout.rewindTimeHint,
            false
        )
    }

    override fun onAnimationRepeat(animation: Animator) = Unit

    override fun onAnimationStart(animation: Animator) = Unit
}
