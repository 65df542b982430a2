/*
 * Decides, from the household's prepaid balance, whether an order needs a PIN first. A missing or
 * failed response posts an empty error; otherwise the first pricing option's cost is compared with
 * the balance, a missing balance or price counting as zero.
 */
package app.contentdetail.viewmodel

import app.vo.ErrorVO
import app.vps.Event
import app.vps.NewVpsVo
import app.vps.TransactionState
import app.vps.TransactionVO
import com.orange.es.wasabi.rtv.model.RMGetHousehold
import com.orange.es.wasabi.util.WasABIResponse

internal class HouseholdBalanceHandler(
    private val viewModel: ContentDetailViewModel,
    private val selection: NewVpsVo?,
    private val canPurchase: Boolean,
    private val mode: TransactionVO?,
    private val source: String?,
    private val pendingItem: TransactionState.Verify,
) : (WasABIResponse<*, *>?) -> Unit {
    override fun invoke(response: WasABIResponse<*, *>?) {
        if (response == null || response.hasError) {
            viewModel.getContentSource().value = ErrorVO()
            return
        }
        val model = response.model as RMGetHousehold
        val balance = model.household?.internalPrepaidBalance ?: 0.0
        val option = selection?.pricingInfo?.firstOrNull()
        // The discounted price wins over the regular one when present
        val cost = option?.discount ?: option?.price ?: 0.0f
        // Example: balance 2.0 and cost 3.99 gives no balance, so with canPurchase the pending
        // verify state is stored and a PIN is requested; in every other case the order goes ahead
        // with hasBalance passed along.
        val hasBalance = balance >= cost
        if (!hasBalance && canPurchase) {
            viewModel.reduceState { copy(transactionStatus = pendingItem) }
            viewModel.emitEvent(Event.RequestTransactionPin(selection, pendingItem))
        } else {
            viewModel.orderVideo(selection, hasBalance, false, mode, source)
        }
    }
}
