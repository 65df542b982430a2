package splash

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import app.connection.ConnectionState

/** Leaves the splash once its animation has played to the end. */
class AnimationEndListener(private val fragment: MainFragment, private val connectionState: ConnectionState) :
    AnimatorListenerAdapter() {

    override fun onAnimationEnd(animation: Animator) {
        fragment.onAnimationEnd(connectionState)
    }
}
