/*
 * Shows a promo image as it arrives: an empty URL triggers back navigation, otherwise the fragment
 * is marked paused, the image is bound and the fragment's runnable is scheduled after the image's
 * duration.
 */
package app.player

import androidx.lifecycle.Observer
import app.vo.PlayerAdImage

class ImageUrlObserver(
    private val fragment: PromoWarningFragment
) : Observer<PlayerAdImage> {
    override fun onChanged(image: PlayerAdImage) {
        if (image.imageUrl.isEmpty()) {
            fragment.requireActivity().onBackPressed()
            return
        }
        fragment.isPaused = true
        fragment.binding.setImageUrl(image.imageUrl)
        fragment.handler.postDelayed(fragment.runnable, image.duration)
    }
}
