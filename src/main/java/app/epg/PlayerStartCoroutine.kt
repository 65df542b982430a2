package app.epg

import com.orange.es.orangetv.presentation.view.feature.player.model.PlayerVO
import epg.ui.EpgEffect
import kotlinx.coroutines.delay

/**
 * Starts the player for [playerVO] after a short delay.
 */
class PlayerStartCoroutine(
    private val viewModel: EpgProgramViewModel,
    private val playerVO: PlayerVO
) {
    /**
     * Wait for a delay and then send a player initialization effect.
     */
    public final suspend fun invoke() {
        // Waits two seconds on the calling coroutine before the init effect is sent; cancelling
        // the scope during the wait means the player is never initialised.
        delay(2000L)
        viewModel.sendEvent(EpgEffect.PlayerEffect.InitPlayer(playerVO))
    }
}
