/*
 * Builds the eligibility screen model for the view and looks up service status, publishing results
 * through LiveData. loadNrsScreen maps an EligibilityStatus to an Action, runs GetNrsScreenUseCase
 * with that action's key and the device model id from WasABI, then turns the returned layout into
 * the matching EligibilityVO variant on voLiveData. loadServiceStatus runs GetServiceStatusUseCase
 * and posts the mapped status, wrapped in an Event, on serviceLiveData. A failure from either use
 * case sets errorLiveData, inherited from BaseViewModel, to a new ChannelErrorState.
 */
package com.orange.es.orangetv.presentation.view.feature.eligibility.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.orange.es.orangetv.presentation.base.BaseViewModel
import com.orange.es.orangetv.presentation.view.feature.eligibility.model.EligibilityStatus
import com.orange.es.orangetv.presentation.view.feature.eligibility.model.EligibilityVO
import com.orange.es.wasabi.WasABI
import ha.Event
import ja.ChannelErrorState
import kf.Outcome
import l5.launch
import n9.GetNrsScreenUseCase
import n9.GetServiceStatusUseCase
import app.action.ActionType
import sb.ContentMapper
import y6.Action
import z6.Style1Zone1Button
import z6.Style1Zone2Buttons
import z6.Style1ZoneNoButtons
import z6.Style3Zones1Button
import z6.Style3Zones2Buttons

class EligibilityViewModel(
    private val getNrsScreenUseCase: GetNrsScreenUseCase,
    private val getServiceStatusUseCase: GetServiceStatusUseCase
) : BaseViewModel() {

    private val _voLiveData by
    lazy { MutableLiveData<EligibilityVO>() }

    /**
     * Holds the same instance as the private backing field, so observers of this property see
     * every value set in loadNrsScreen.
     */
    val voLiveData: MutableLiveData<EligibilityVO> = _voLiveData

    private val _placeholderLiveData by
    lazy { MutableLiveData<Any>() }

    val placeholderLiveData: MutableLiveData<Any> = _placeholderLiveData

    private val _serviceLiveData by
    lazy { MutableLiveData<Event<Any>>() }

    /**
     * Each service status result is wrapped in a fresh Event before being set here.
     */
    val serviceLiveData: MutableLiveData<Event<Any>> = _serviceLiveData

    fun loadNrsScreen(status: EligibilityStatus) {
        // The when covers each EligibilityStatus subtype and copies status.key into the matching
        // Action; only action.key is passed on to the use case below.
        val action = when (status) {
            is EligibilityStatus.Active -> Action.Active(status.key)
            is EligibilityStatus.NotActive -> Action.NotActive(status.key)
            is EligibilityStatus.RateChange -> Action.RateChange(status.key)
            is EligibilityStatus.NotClientInfo -> Action.NotClientInfo(status.key)
            is EligibilityStatus.Subscription -> Action.Subscription(status.key)
            is EligibilityStatus.QROffer -> Action.QrOffer(status.key)
            is EligibilityStatus.Unspecified -> Action.Unspecified(status.key)
        }
        // The trailing lambda receives an Outcome, so every path ends in either a VO on voLiveData
        // or an error state.
        launch(
            getNrsScreenUseCase,
            viewModelScope,
            GetNrsScreenUseCase.Params(action.key, WasABI.dcsInstance.modelExternalId)
        ) {
            when (it) {
                is Outcome.Success -> {
                    val eligibility = it.data
                    val items = eligibility.items
                    val buttons = eligibility.buttons
                    val layout = eligibility.layout
                    // buttons may be null, in which case both button URLs stay null and are passed
                    // to the VO as null.
                    val primaryButton = buttons?.primary
                    val secondaryButton = buttons?.secondary

                    // The VO variant is chosen by the runtime type of layout; any layout type not
                    // listed falls through to the else branch.
                    _voLiveData.value = when (layout) {
                        is Style1Zone1Button -> {
                            // This is the only branch that passes true as the third argument to
                            // ContentMapper.toItem for every item.
                            EligibilityVO.Style1Zone1ButtonVO(
                                layout.background.url,
                                primaryButton?.url,
                                layout.duration,
                                layout.desc1,
                                layout.desc2,
                                layout.button.url,
                                items.map { it -> ContentMapper.toItem(it, status.contentId, true) }
                            )
                        }
                        is Style1Zone2Buttons -> {
                            // The six null arguments fill fields this layout does not supply, and
                            // layout.button is passed whole rather than as a URL.
                            EligibilityVO.Style1Zone2ButtonsVO(
                                layout.background.url,
                                items.map { it -> ContentMapper.toItem(it, status.contentId, false) },
                                primaryButton?.url,
                                secondaryButton?.url,
                                layout.duration,
                                layout.desc1,
                                null,
                                null,
                                null,
                                null,
                                null,
                                null,
                                layout.button
                            )
                        }
                        is Style3Zones1Button -> {
                            EligibilityVO.Style3Zones1ButtonVO(
                                layout.background.url,
                                primaryButton?.url, 
                                secondaryButton?.url, 
                                layout.title1, 
                                layout.title2, 
                                layout.desc1, 
                                layout.desc2, 
                                layout.desc3, 
                                layout.desc4, 
                                layout.desc5, 
                                layout.desc6, 
                                items.map {it -> ContentMapper.toItem(it, status.contentId, false)}
                            )
                        }
                        is Style3Zones2Buttons -> {
                            // Unlike the other branches, each item is mapped with its own title
                            // instead of status.contentId, and the flag is true only at index 1;
                            // for three items the flags are false, true, false.
                            EligibilityVO.Style3Zones2ButtonsVO(
                                layout.background.url,
                                items.mapIndexed { index, it -> ContentMapper.toItem(it, it.title, index == 1) },
                                primaryButton?.url,
                                secondaryButton?.url,
                                layout.duration,
                                layout.desc1,
                                desc2 = layout.desc2,
                                button1 = layout.button1,
                                desc3 = layout.desc3,
                                button2 = layout.button2
                            )
                        }
                        is Style1ZoneNoButtons -> {
                            EligibilityVO.Style1ZoneNoButtonsVO(
                                layout.background.url,
                                items.map { it -> ContentMapper.toItem(it, status.contentId, false) },
                                primaryButton?.url,
                                secondaryButton?.url,
                                layout.title1,
                                layout.title2,
                                layout.description,
                                layout.buttonText1,
                                layout.url1,
                                layout.buttonText2,
                                layout.url2,
                                layout.buttonText3,
                                layout.url3
                            )
                        }
                        else -> {
                            // The fallback VO gets no background and an empty item list; its text
                            // is the title of the first item whose type is SUBSCRIBE, or null when
                            // no item matches.
                            EligibilityVO.StyleNRSOldVO(
                                null,
                                emptyList(),
                                items.firstOrNull { it.type == ActionType.SUBSCRIBE }?.title,
                                primaryButton?.url,
                                secondaryButton?.url,
                            )
                        }
                    }
                }
                is Outcome.Failure -> errorLiveData.value = ChannelErrorState()
            }
        }
    }

    /**
     * Only service is sent to the use case; contentId and the nullable tag are used just when
     * mapping the result.
     */
    fun loadServiceStatus(contentId: String, service: String, tag: String?) {
        launch(getServiceStatusUseCase, viewModelScope, GetServiceStatusUseCase.Params.Service(service)) {
            when (it) {
                is Outcome.Success -> {
                    // ContentMapper.toStatus combines the returned data with the caller's
                    // contentId and tag before the result is published.
                    _serviceLiveData.value = Event(ContentMapper.toStatus(it.data, contentId, tag))
                }
                is Outcome.Failure -> errorLiveData.value = ChannelErrorState()
            }
        }
    }
}
