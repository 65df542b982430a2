/*
 * A Coil image target that shows placeholder, error and result drawables in an ImageView. As a
 * lifecycle observer, it runs animated drawables only between its owner's onStart and onStop. Each
 * drawable change stops the outgoing animation and then reapplies the current started state.
 */
package app.image2

import android.graphics.drawable.Animatable
import android.graphics.drawable.Drawable
import android.view.View
import android.widget.ImageView
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import coil.target.ViewTarget
import coil.transition.TransitionTarget

class LifecycleImageViewTarget(
    val imageView: ImageView
) : DefaultLifecycleObserver, TransitionTarget, ViewTarget<View> {
    var isStarted = false

    override val view: View
        get() = imageView

    override val drawable: Drawable?
        get() = imageView.drawable

    override fun onStart(placeholder: Drawable?) {
        setDrawable(placeholder)
    }

    override fun onError(error: Drawable?) {
        setDrawable(error)
    }

    override fun onSuccess(result: Drawable) {
        setDrawable(result)
    }

    /**
     * Lifecycle callback, separate from the Coil onStart overload that takes a placeholder
     * drawable.
     */
    override fun onStart(owner: LifecycleOwner) {
        isStarted = true
        updateAnimation()
    }

    override fun onStop(owner: LifecycleOwner) {
        isStarted = false
        updateAnimation()
    }

    fun setDrawable(drawable: Drawable?) {
        (imageView.drawable as? Animatable)?.stop()
        imageView.setImageDrawable(drawable)
        updateAnimation()
    }

    // Runs an animated drawable only while the lifecycle is started
    fun updateAnimation() {
        val animatable = imageView.drawable as? Animatable ?: return
        if (isStarted) animatable.start() else animatable.stop()
    }

    override fun equals(other: Any?): Boolean {
        // Equality and hash code follow the wrapped ImageView, so two targets on the same view
        // compare equal.
        return this === other || (other is LifecycleImageViewTarget && imageView == other.imageView)
    }

    override fun hashCode(): Int {
        return imageView.hashCode()
    }
}
