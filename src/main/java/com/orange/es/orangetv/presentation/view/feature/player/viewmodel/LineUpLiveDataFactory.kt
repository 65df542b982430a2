/*
 * Creates an empty MutableLiveData of Event-wrapped LineUpItem lists, which
 * LiveViewModel.loadLiveChannels fills.
 */
package com.orange.es.orangetv.presentation.view.feature.player.viewmodel

import androidx.lifecycle.MutableLiveData

import events.Event

internal object LineUpLiveDataFactory : () -> MutableLiveData<Event<List<LineUpItem>>> {

    override fun invoke() = MutableLiveData<Event<List<LineUpItem>>>()
}
