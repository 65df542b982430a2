/*
 * Holds state for password recovery by SMS: a progress LiveData created with the view model, and a
 * success flag starting at false that successEvents republishes as one-shot Events.
 */
package com.orange.es.orangetv.presentation.view.feature.settings.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import com.orange.es.orangetv.presentation.base.BaseViewModel
import ha.Event
import rf.RestoreCredentialsUseCase

class SmsRecoverPasswordViewModel(
    val restoreCredentialsUseCase: RestoreCredentialsUseCase
) : BaseViewModel() {

    val progressLazy by lazy { MutableLiveData<Any>() }

    init {
        // Creates the LiveData together with the view model
        progressLazy
    }

    /**
     * Observers of successEvents first receive Event(false).
     */
    val successLazy by lazy { MutableLiveData<Boolean>().apply { value = false } }

    val successEvents: LiveData<Event<Boolean>> = Transformations.map(successLazy) { Event(it) }

}
