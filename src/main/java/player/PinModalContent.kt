/*
 * Shows the PIN modal over the player: dismissing it finishes the player activity, while a correct
 * PIN only calls onClose.
 */
package player

import androidx.compose.runtime.Composable
import com.orange.es.orangetv.presentation.view.feature.player.activity.PlayerActivity
import pin.ui.pinModal

internal class PinModalContent(private val activity: PlayerActivity) {
    @Composable
    operator fun invoke(onClose: () -> Unit) {
        pinModal(
            onDismiss = { activity.finish() },
            onPinSuccess = { onClose() }
        )
    }
}
