/*
 * Looks up the customer for an entered email and exposes whether the account exists and how its
 * password can be recovered. getCustomerInfo turns loading on and sends the email, optionally
 * prefixed. On response it clears loading and sets the exists flag. Only when that flag is true
 * does it publish a RecoverPasswordVO; both values reach observers as Events.
 */
package com.orange.es.orangetv.presentation.view.feature.settings.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.viewModelScope
import com.orange.es.orangetv.presentation.base.BaseViewModel
import com.orange.es.orangetv.presentation.view.feature.settings.model.RecoverPasswordVO
import com.orange.es.wasabi.WasABI
import com.orange.es.wasabi.util.addEmailPrefix
import ea.Analytics
import ea.ClientInfoProvider
import ha.Event
import nc.Cancellable
import of.launch
import rf.GetCustomerInfoUseCase
import u9.GetTCSUseCase
import xa.ToolbarInfo

class RecoverPasswordViewModel(private val getCustomerInfoUseCase: GetCustomerInfoUseCase, private val getTCSUseCase: GetTCSUseCase) : BaseViewModel() {

    val loading by lazy { MutableLiveData<Boolean>() }

    var cancellable: Cancellable? = null

    val email = MutableLiveData<String>()

    val _userNameExists: MutableLiveData<Boolean> by lazy {
        MutableLiveData<Boolean>().apply { value = false }
    }

    val userNameExistsEvent: LiveData<Event<Boolean>> = Transformations.map(_userNameExists) { Event(it) }

    val _recoverPasswordInfo: MutableLiveData<RecoverPasswordVO> by lazy {
        MutableLiveData<RecoverPasswordVO>()
    }

    val recoverPasswordInfoEvent: LiveData<Event<RecoverPasswordVO>> = Transformations.map(_recoverPasswordInfo) { Event(it) }

    val _result by lazy { MutableLiveData<Unit>() }

    /**
     * This is the same object as _result, so the lazy value is resolved during construction.
     */
    val result: MutableLiveData<Unit> = _result

    fun getCustomerInfo(concatEmailPrefix: Boolean) {
        loading.value = true
        // The prefix comes from cancellable, which may be null. A null email field is sent as an
        // empty string, with or without the prefix.
        val emailValue = if (concatEmailPrefix) email.value?.addEmailPrefix(cancellable?.emailPrefix) ?: "" else email.value ?: ""
        getCustomerInfoUseCase.launch(viewModelScope, params = GetCustomerInfoUseCase.Params(emailValue, analytics = Analytics, clientInfo = ClientInfoProvider.DEFAULT)) {
            // Cleared when the response arrives, so loading stays on while the request is pending.
            loading.value = false
            // The account exists if it has any msisdn, or else a non-empty email contact. For
            // example, no msisdns and an empty email contact gives false, and no recovery info is
            // published.
            _userNameExists.value = if (it.msisdns.isEmpty()) it.emailContact.isNotEmpty() else true
            if (_userNameExists.value!!) {
                // SMS is chosen whenever at least one msisdn exists; otherwise the method is
                // email.
                _recoverPasswordInfo.value = RecoverPasswordVO(msisdns = it.msisdns, id = it.document, email = it.emailContact, message = it.message, method = if (it.msisdns.isNotEmpty()) "SMS_METHOD" else "EMAIL_METHOD")
            }
        }
    }

    override fun setToolbarInfo() {
        toolbarData.value = ToolbarInfo(WasABI.getWordingString("settings.password.title"))
    }

}
