/*
 * Supplies the subscriptions screen with wording strings and feature flags, which are read once
 * from WasABI when the ViewModel is built. It also exposes a LiveData that wraps each list pushed
 * into the private subscriptionsSource in an Event. The toolbar override keeps the toolbar values
 * set by the base class and replaces only the title.
 */
package com.orange.es.orangetv.presentation.view.feature.subscriptions.fragment

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations

import com.orange.es.orangetv.presentation.base.BaseViewModel
import com.orange.es.wasabi.WasABI

import ha.Event

import se.Subscription

import w9.GetHouseHoldSubscriptionUseCase

import xa.ToolbarInfo

class SubscriptionsViewModel(private val getHouseHoldSubscriptionUseCase: GetHouseHoldSubscriptionUseCase) : BaseViewModel() {

    /**
     * The getter reads trackingScreenName on each access, so the screen id and the tracking name
     * always match.
     */
    override val screenId: String
        get() = trackingScreenName

    val trackingScreenName = "miorangetv_missuscripciones"
    val emptyMessage: String = WasABI.getWordingString("subscriptions.emptyMessage")
    val enabledPackagesText: String = WasABI.getWordingString("mediaItem.enabledPackages")
    val activeDateText: String = WasABI.getWordingString("mediaItem.activeDate")
    /**
     * When tryAndBuyMode is on, the button shows the subscribe message; otherwise it shows the
     * plain button wording.
     */
    val actionText: String = when (WasABI.wamConfig.tryAndBuyMode) {
        true -> WasABI.getWordingString("subscriptions.subscribe.message")
        false -> WasABI.getWordingString("subscriptions.button")
    }
    val ibyEnabled: Boolean = WasABI.wamConfig.iby
    /**
     * The subscribe action shows only when tryAndBuyMode is on and iby is off. For example,
     * tryAndBuyMode=true with iby=true gives false.
     */
    val showSubscribeAction: Boolean = WasABI.wamConfig.tryAndBuyMode && !WasABI.wamConfig.iby

    private val subscriptionsSource by lazy { MutableLiveData<List<Subscription>>() }
    /**
     * Every list set on the source reaches observers wrapped in a new Event object.
     */
    val subscriptions: LiveData<Event<List<Subscription>>> = Transformations.map(subscriptionsSource) { Event(it) }

    override fun setToolbarInfo() {
        super.setToolbarInfo()
        // If the toolbar has no value yet, the let yields null and toolbarData stays null.
        // Otherwise every field is copied except the title, which depends on
        // profilesPersonalization.
        toolbarData.value = toolbarData.value?.let {
            ToolbarInfo(
                title = when (WasABI.wamConfig.profiles.profilesPersonalization) {
                    true -> WasABI.getWordingString("modalCategory.subscriptions.title")
                    false -> WasABI.getWordingString("modalCategory.mySubscriptions.title")
                },
                showBackButton = it.showBackButton,
                showMenu = it.showMenu,
                description = it.description,
                subtitle = it.subtitle
            )
        }
    }
}
