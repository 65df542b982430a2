package app.contentdetail.viewmodel

import androidx.lifecycle.viewModelScope
import app.vo.DialogAction
import app.vo.ErrorVO
import app.vps.Event
import app.vps.TransactionState
import app.vps.TransactionVO
import com.orange.es.wasabi.WasABI
import com.orange.es.wasabi.model.WAMOrderVideoStatusCode
import com.orange.es.wasabi.util.WasABIResponse
import app.browse.ActiveTicketsUseCase

/**
 * Maps the order status code to a dialog, error, or follow-up after a successful order.
 */
internal class OrderVideoStatusHandler(
    private val viewModel: ContentDetailViewModel,
    private val orderDetails: TransactionVO?,
    private val showConfirmation: Boolean,
) : (WasABIResponse<*, *>) -> Unit {
    override fun invoke(response: WasABIResponse<*, *>) {
        val status = response.requestStatus as WAMOrderVideoStatusCode
        // The three refusals have their own messages, any other refusal the generic error; only an
        // accepted order (or a ticket that already exists, as every order result reads it) goes on.
        when (status) {
            WAMOrderVideoStatusCode.NOT_AUTHORIZED -> {
                viewModel.getDialogEventsSource().value = app.navigation.Event(Unit)
            }
            WAMOrderVideoStatusCode.TIME_OUT -> {
                viewModel.getContentSource().value = ErrorVO(
                    description = WasABI.getWordingString("error.timeout.detail"),
                )
            }
            WAMOrderVideoStatusCode.INSUFFICIENT_CREDIT -> {
                viewModel.getContentSource().value = ErrorVO(
                    title = WasABI.getWordingString("common.error"),
                    description = WasABI.getWordingString("vps.error.insufficientCredit"),
                    action = DialogAction.DISMISS,
                )
            }
            // Going on to Play here (e.g. after EXISTS_IN_USER_SUBSCRIPTIONS) ordered it again without end.
            else if response.hasError && status != WAMOrderVideoStatusCode.TICKET_EXISTS -> {
                viewModel.getContentSource().value = ErrorVO(description = WasABI.getWordingString("common.error"))
            }
            else -> {
                // The else branch applies this reduction first, then runs exactly one follow-up.
                // The content now holds a ticket, so the Play below plays it instead of ordering it again.
                viewModel.reduceState { copy(vpsVo = vpsVo?.copy(videoAssetId = null, isOpenTicket = true)) }
                val details = orderDetails
                if (details != null) {
                    viewModel.getTVODActiveTicketsUseCase.execute(viewModel.viewModelScope, ActiveTicketsUseCase.Params())
                    viewModel.reduceState { copy(transactionStatus = TransactionState.Finished(details)) }
                } else if (showConfirmation) {
                    // A forced order is the content's download (its "converged" option, handleDownloadStateChange):
                    // once ordered, the content is downloaded for the selected profile.
                    viewModel.getStateFlow().value.vpsVo?.let(viewModel::downloadContent)
                } else {
                    // The item read here is the current state value at this moment.
                    viewModel.emitEvent(Event.PlayRequest.Play(viewModel.getStateFlow().value.vpsVo, true))
                }
            }
        }
    }
}
