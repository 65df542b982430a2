/*
 * Creates an empty MutableLiveData of Event-wrapped nullable Booleans; LiveViewModel exposes it as
 * reminderLiveData.
 */
package com.orange.es.orangetv.presentation.view.feature.player.viewmodel

import androidx.lifecycle.MutableLiveData

import events.Event

internal object ReminderLiveDataFactory : () -> MutableLiveData<Event<Boolean?>> {
    override fun invoke(): MutableLiveData<Event<Boolean?>> = MutableLiveData()
}
