/*
 * Binds an ImageView as a Cast UI controller button. On construction it clears the view's
 * background, forwards taps to the buttonClick lambda and shows the drawable that matches the
 * button type.
 */
package app.cast2

import android.graphics.Color
import android.widget.ImageView
import com.google.android.gms.cast.framework.media.uicontroller.UIController
import com.orange.es.orangetv.R

class PlayerIconBinder(
    val imageView: ImageView,
    val button: PlaybackButtonType,
    val buttonClick: () -> Unit
) : UIController() {
    init {
        bindView()
    }

    fun bindView() {
        imageView.setBackgroundColor(Color.TRANSPARENT)
        imageView.setOnClickListener { buttonClick() }
        // With no else branch, this when must cover every button type to compile, so any new type
        // needs its drawable here.
        val resId = when (button) {
            PlaybackButtonType.FORWARD -> R.drawable.cast_ic_expanded_controller_forward30
            PlaybackButtonType.REWIND -> R.drawable.cast_ic_expanded_controller_rewind30
            PlaybackButtonType.START_OVER -> R.drawable.ic_start_over_new
            PlaybackButtonType.GO_LIVE -> R.drawable.ic_go_live_new
        }
        imageView.setImageResource(resId)
    }
}
