/*
 * Backs the settings screen for conditions and recommendations. Each resume fetches the user
 * profile and derives a "yes"/"no" recommendations status from it. It then either hands off to a
 * consents request or publishes a list holding only the recommendations item. Observers read that
 * list through consents, where each emission is wrapped in an Event, and progress marks the fetch
 * in flight. The status must be set before buildRecommendationsItem runs, because the item's
 * switch reads it back.
 */
package com.orange.es.orangetv.presentation.view.feature.settings.viewmodel

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.Transformations
import com.orange.es.orangetv.presentation.base.BaseViewModel
import com.orange.es.wasabi.WasABI
import com.orange.es.wasabi.compass.model.CMGetProfileStatusCode
import consent.GetUserConsentsUseCase
import consent.UpdateUserConsentsUseCase
import analytics.Analytics
import analytics.ClientInfoProvider
import event.Event
import consentmodel.ConsentItem
import consentmodel.ConsentOption
import consentmodel.ConsentType
import consentmodel.ExpandState
import executor.execute
import launcher.launch
import profile.UpdateProfilesRecommendationsUseCase
import usecase.GetUserProfileUseCase
import usecase.OptInProfileUseCase
import usecase.OptOutProfileUseCase
import toolbar.ToolbarInfo

class ConditionsAndRecommendationsViewModel constructor(
        private val getUserProfileUseCase: GetUserProfileUseCase,
        private val optOutProfileUseCase: OptOutProfileUseCase,
        private val optInProfileUseCase: OptInProfileUseCase,
        private val updateProfilesRecommendationsUseCase: UpdateProfilesRecommendationsUseCase,
        private val updateUserConsentsUseCase: UpdateUserConsentsUseCase,
        private val getUserConsentsUseCase: GetUserConsentsUseCase
) : BaseViewModel() {

    val consentsHolder = lazy { MutableLiveData<List<ConsentItem>>() }
    /**
     * Transformations.map wraps every list posted to consentsHolder in a new Event, so consumers
     * of consents get each list as its own event.
     */
    val consents: LiveData<Event<List<ConsentItem>>> = Transformations.map(consentsHolder.value) { Event(it) }
    val progressHolder = lazy { MutableLiveData<Boolean>() }
    val progress: MutableLiveData<Boolean> = progressHolder.value
    val loadingHolder = lazy { MutableLiveData<Boolean>() }
    val loading: MutableLiveData<Boolean> = loadingHolder.value
    private val statusHolder = lazy { MutableLiveData<String>() }
    /**
     * This is a getter rather than a stored field, but every read returns the same instance
     * because the lazy holder caches it.
     */
    val recommendationsStatus: MutableLiveData<String> get() = statusHolder.value
    private val toolbarHolder = lazy { MutableLiveData<ToolbarInfo>() }
    val toolbar2: MutableLiveData<ToolbarInfo> = toolbarHolder.value

    override fun setToolbarInfo() {
        // The title comes from a wording key and is written to toolbarData2 from BaseViewModel.
        toolbarData2.value = ToolbarInfo(
            title = WasABI.getWordingString("settings.conditions.recommendations.title"))
    }

    /**
     * This runs on each ON_RESUME of a lifecycle this object observes, so every return to the
     * screen starts a new list and a new profile fetch.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    private fun initDefaultData() {
        progressHolder.value.value = true
        val consentsList = mutableListOf<ConsentItem>()
        val clientInfoProvider = ClientInfoProvider
        getUserProfileUseCase.launch(
                request = GetUserProfileUseCase.UserProfileRequest(clientInfoProvider, Analytics),
                onSuccess = { response ->
                    if (response.requestStatus != CMGetProfileStatusCode.STATUS_SUCCESS) {
                        // When the profile call does not succeed, the cached suspended flag
                        // decides the status, so a profile last seen as suspended still shows
                        // "no".
                        recommendationsStatus.value = if (WasABI.wamConfig.compassProfileSuspended) "no" else "yes"
                    } else {
                        // Any nonzero suspended value counts as suspended: 2 gives "no" and 0
                        // gives "yes". The flag is also cached in wamConfig for the failure path
                        // above.
                        recommendationsStatus.value = if (response.model.suspended != 0) "no" else "yes"
                        WasABI.wamConfig.compassProfileSuspended = response.model.suspended != 0
                    }
                    if (WasABI.wamConfig.allowConsents) {
                        // This branch neither clears progress nor posts a list here. Instead,
                        // consentsList and this view model are both passed to
                        // UserConsentsCallback.
                        getUserConsentsUseCase.execute(
                            viewModelScope = null,
                            request = GetUserConsentsUseCase.Request(Analytics.serialId),
                            callback = UserConsentsCallback(this, consentsList)
                        )
                    } else {
                        progressHolder.value.value = false
                        // The item is built after recommendationsStatus is set above, so its
                        // switch matches the status just derived.
                        consentsList += buildRecommendationsItem(this)
                        consentsHolder.value.value = consentsList
                    }
                })
    }

    companion object {
        /**
         * The header and description share the same heading string. The single RECOMMENDATIONS
         * option is enabled only when recommendationsStatus currently holds "yes", so a null or
         * "no" status gives a disabled switch.
         */
        @JvmStatic
        fun buildRecommendationsItem(viewModel: ConditionsAndRecommendationsViewModel): ConsentItem {
            val headingString = WasABI.getWordingString("settings.conditions.recommendations.recommendations")
            return ConsentItem(
                id = "RECOMMENDATIONS",
                header = headingString,
                description = headingString,
                linkSectionDescription = emptyList(),
                expanded = ExpandState.MULTI_EXPANDED,
                sectionLabel = emptyList(),
                options = listOf(
                    ConsentOption(
                        id = null,
                        title = WasABI.getWordingString("settings.conditions.recommendations.activate"),
                        description = WasABI.getWordingString("settings.conditions.recommendations.footer"),
                        enabled = viewModel.recommendationsStatus.value == "yes",
                        type = ConsentType.RECOMMENDATIONS
                    )
                )
            )
        }
    }
}
