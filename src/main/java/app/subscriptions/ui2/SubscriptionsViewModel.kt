package app.subscriptions.ui2

import androidx.lifecycle.MutableLiveData
import app.navigation.Event
import app.playback.RefreshChannelsUseCase
import app.playback.SubscribedPackagesFetcher
import app.playback.SubscribedServiceNames
import app.playback.TerminalListLogic
import app.ui.base.BaseViewModel

/**
 * Holds the subscription use cases and exposes whether every service is
 * subscribed and when a channel list refresh has completed.
 */
class SubscriptionsViewModel(
    val getSubscribedPackages: SubscribedPackagesFetcher,
    val getSubscribedServices: SubscribedServiceNames,
    val updateChannelListUseCase: RefreshChannelsUseCase,
    val getTerminalListUseCase: TerminalListLogic,
) : BaseViewModel() {

    /**
     * Written by SubscribedServicesCheck; stays unset until the first check runs.
     */
    val allServicesSubscribed = MutableLiveData<Boolean>()
    val refreshResult = MutableLiveData<Event<Unit>>()
    /**
     * Same instance as refreshResult, not a copy, so observers of either see every refresh event.
     */
    val refreshResultLiveData = refreshResult
}
