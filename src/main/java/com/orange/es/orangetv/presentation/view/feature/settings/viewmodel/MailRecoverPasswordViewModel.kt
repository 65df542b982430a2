/*
 * Holds a loading signal and a success flag that starts as false; each flag value is re-emitted to
 * observers wrapped in an Event.
 */
package com.orange.es.orangetv.presentation.view.feature.settings.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import com.orange.es.orangetv.presentation.base.BaseViewModel
import ha.Event
import rf.RestoreCredentialsUseCase

class MailRecoverPasswordViewModel(private val restoreCredentialsUseCase: RestoreCredentialsUseCase) : BaseViewModel() {
    val loading by lazy { MutableLiveData<Unit>() }

    val _successResponse: MutableLiveData<Boolean> by lazy {
        MutableLiveData<Boolean>().apply { value = false }
    }

    /**
     * Because the flag starts as false, an active observer first receives Event(false) before any
     * real result.
     */
    val successEvent: LiveData<Event<Boolean>> = Transformations.map(_successResponse) { Event(it) }
}
