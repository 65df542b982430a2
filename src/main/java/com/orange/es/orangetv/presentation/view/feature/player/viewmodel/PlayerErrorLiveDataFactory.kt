/*
 * Creates an empty MutableLiveData of Event-wrapped PlaybackError values, a new instance on every
 * invocation.
 */
package com.orange.es.orangetv.presentation.view.feature.player.viewmodel

import androidx.lifecycle.MutableLiveData

import events.Event

internal object PlayerErrorLiveDataFactory : () -> MutableLiveData<Event<PlaybackError>> {
    override fun invoke() = MutableLiveData<Event<PlaybackError>>()
}
