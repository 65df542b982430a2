/*
 * Reads wording strings and config flags from WasABI once, at construction, and exposes the
 * household subscription list as LiveData events. getSubscriptions runs the sorted-household use
 * case in viewModelScope. It maps each item of a successful result to a SubscriptionItem made from
 * its description and name, and stores null for any other result.
 */
package app.subscriptions

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import app.result2.Result2
import app.subscriptions.model.SubscriptionItem
import app.navigation.Event
import app.subscription.HouseholdSubscriptionsUseCase
import app.ui.base.BaseViewModel
import app.usecases.GetSortedHouseholdItemsUseCase
import com.orange.es.wasabi.WasABI

class SubscriptionsViewModel(
    private val getHouseHoldSubscriptionUseCase: GetSortedHouseholdItemsUseCase
) : BaseViewModel() {

    val emptyMessage: String
    val enabledPackagesLabel: String
    val activeDateLabel: String
    val subscribeButtonText: String
    val ibyEnabled: Boolean
    val tryAndBuyOnly: Boolean

    init {
        emptyMessage = WasABI.getWordingString("subscriptions.emptyMessage")
        enabledPackagesLabel = WasABI.getWordingString("mediaItem.enabledPackages")
        activeDateLabel = WasABI.getWordingString("mediaItem.activeDate")
        // In try-and-buy mode the button shows the subscribe message wording; otherwise it shows
        // the plain button wording.
        subscribeButtonText = when (WasABI.wamConfig.tryAndBuyMode) {
            true ->
                WasABI.getWordingString("subscriptions.subscribe.message")

            false ->
                WasABI.getWordingString("subscriptions.button")
        }
        ibyEnabled = WasABI.wamConfig.iby
        // True only when try-and-buy mode is on and iby is off: tryAndBuyMode true with iby false
        // gives true, and both true gives false.
        tryAndBuyOnly = WasABI.wamConfig.tryAndBuyMode && !WasABI.wamConfig.iby
    }

    private val message: MutableLiveData<List<SubscriptionItem>> by lazy { MutableLiveData() }

    @Suppress("UNCHECKED_CAST")
    val subscriptions: LiveData<Event<List<SubscriptionItem>>> =
        message.map { Event(it) } as LiveData<Event<List<SubscriptionItem>>>

    fun getSubscriptions() {
        getHouseHoldSubscriptionUseCase.execute(
            viewModelScope,
            HouseholdSubscriptionsUseCase.HouseholdSubscriptionsParams(false)
        ) { result ->
            message.value =
                (result as? Result2.Success)?.value?.map { SubscriptionItem(it.description, it.name) }
        }
    }

}
