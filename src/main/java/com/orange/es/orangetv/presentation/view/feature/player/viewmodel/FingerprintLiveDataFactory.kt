/*
 * Creates an empty MutableLiveData of Event-wrapped nullable WAMGenericData values; LiveViewModel
 * exposes it as fingerprintLiveData.
 */
package com.orange.es.orangetv.presentation.view.feature.player.viewmodel

import androidx.lifecycle.MutableLiveData

import events.Event

internal object FingerprintLiveDataFactory : () -> MutableLiveData<Event<WAMGenericData?>> {

    override fun invoke(): MutableLiveData<Event<WAMGenericData?>> = MutableLiveData()
}
