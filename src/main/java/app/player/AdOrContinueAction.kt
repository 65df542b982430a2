/*
 * Runs when the continue-watching choice is taken. For VOD content with an ad id, it pauses
 * playback and asks the ad controller to show that ad. Otherwise it plays the given episode. In
 * every case the dialog is dismissed afterwards.
 */
package app.player

import app.model2.ContentType
import app.vps.EpisodeModelVO

class AdOrContinueAction(private val player: VodPlayerFragment,
                         private val continueWatchingAction: EpisodeModelVO) : () -> Unit {
    override fun invoke() {
        if (player.infoPlayer.contentType == ContentType.VOD) {
            if (!player.infoPlayer.adData?.adId.isNullOrEmpty()) {
                player.player.pause()
                player.pauseRequested = true
                val adController = player.adController
                if (adController != null) {
                    // The !! holds because the enclosing check already required a non-empty adId.
                    val adId = player.infoPlayer.adData?.adId!!
                    adController.showAd(adId)
                }
            }
            else {
                player.playEpisode(continueWatchingAction)
            }
        }
        else {
            player.playEpisode(continueWatchingAction)
        }

        player.dialog2?.dismiss()
    }

}
