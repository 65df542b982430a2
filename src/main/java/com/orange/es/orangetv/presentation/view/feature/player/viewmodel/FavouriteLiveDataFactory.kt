/*
 * Creates an empty MutableLiveData of Event-wrapped nullable CategoryAssetsMgt values;
 * LiveViewModel exposes it as favouriteLiveData.
 */
package com.orange.es.orangetv.presentation.view.feature.player.viewmodel

import androidx.lifecycle.MutableLiveData

import events.Event

internal object FavouriteLiveDataFactory: () -> MutableLiveData<Event<CategoryAssetsMgt?>> {
    override fun invoke(): MutableLiveData<Event<CategoryAssetsMgt?>> = MutableLiveData()
}
