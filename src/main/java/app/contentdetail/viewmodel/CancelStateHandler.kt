/*
 * Handles cancelling a pending transaction: unpaid content first tracks a click, then the view
 * model shows the trailer and emits a player Cancel event, and the returned state has its
 * transaction status cleared.
 */
package app.contentdetail.viewmodel

import app.vps.DetailAction
import app.vps.Event
import app.vps.VpsUiState
import com.orange.es.wasabi.WasABI

internal class CancelStateHandler(
    private val isPaid: Boolean,
    private val isRental: Boolean,
    private val viewModel: ContentDetailViewModel,
) : (VpsUiState) -> VpsUiState {
    override fun invoke(state: VpsUiState): VpsUiState {
        if (!isPaid) {
            // isRental picks the rental or the purchase cancel event, and the cancel wording is
            // sent as both labels; paid content sends no event at all.
            val event = if (isRental) "alquilerCancel" else "compraCancel"
            ContentDetailViewModel.trackVpsClick(
                event,
                WasABI.getWordingString("common.cancel"),
                WasABI.getWordingString("common.cancel"),
                state.vpsVo?.externalId,
                state.vpsVo?.title,
            )
        }
        viewModel.dispatchIntent(DetailAction.ShowTrailer)
        viewModel.emitEvent(Event.PlayerAction.Cancel)
        return state.copy(transactionStatus = null)
    }
}
