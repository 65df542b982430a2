/*
 * Creates an empty MutableLiveData of Event-wrapped nullable AdImage values, which
 * PromoWarningViewModel holds lazily.
 */
package com.orange.es.orangetv.presentation.view.feature.player.viewmodel

import androidx.lifecycle.MutableLiveData

import events.Event

internal object WarningLiveDataFactory: () -> MutableLiveData<Event<AdImage?>> {
    override fun invoke(): MutableLiveData<Event<AdImage?>> = MutableLiveData()
}
