/*
 * Runs as a no-argument callback whose kind picks the action on target. Kind 0 sends back to a
 * CustomDialog, and kind 1 leaves a VOD player, possibly through an ad first. Any other kind
 * clears a MutableState by setting it to null.
 */
package player

import androidx.compose.runtime.MutableState
import app.player.VodPlayerFragment
import app.snap.CustomDialog
import com.orange.es.wasabi.WasABI

internal class PlayerCallback(
    private val target: Any,
    private val kind: Int,
) : () -> Unit {

    override fun invoke() {
        when (kind) {
            0 -> { (target as CustomDialog).onBackPressed() }
            1 -> {
                val player = target as VodPlayerFragment
                player.dialog?.dismiss()
                val hasAdUrl = !player.infoPlayer.adInfo?.adsPalUrl.isNullOrEmpty()
                val episodeIndex = player.infoPlayer.contentInfo.episodeIndex
                // Zero autoPlayAdInsertion skips ad loading.
                if (hasAdUrl && WasABI.wamConfig.autoPlayAdInsertion != 0 &&
                    (episodeIndex % WasABI.wamConfig.autoPlayAdInsertion != 0)) {
                    // Example: with autoPlayAdInsertion 3, episode index 4 leaves remainder 1 and
                    // loads an ad, while index 3 or 6 leaves through back press. The zero check
                    // runs first, so the modulo never divides by zero.
                    player.pauseRequested = true
                    // Reached only with a non-empty ad URL.
                    player.adHandler?.loadAd(player.infoPlayer.adInfo?.adsPalUrl!!)
                } else {
                    player.requireActivity().onBackPressed()
                }
            }
            else -> { (target as MutableState<Any?>).value = null }
        }
    }
}
