/*
 * Keeps a loading flag and a stream of one-off Unit events for a screen built on the subscribed
 * packages, subscribed services, channel list update and terminal list use cases.
 */
package com.orange.es.orangetv.presentation.view.feature.iby.viewmodel

import androidx.lifecycle.MutableLiveData

import com.orange.es.orangetv.presentation.base.BaseViewModel

import event.Event

import usecase.GetSubscribedPackagesUseCase
import usecase.GetSubscribedServicesUseCase
import usecase.GetTerminalListUseCase
import usecase.UpdateChannelListUseCase

class IbyViewModel(private val getSubscribedPackages: GetSubscribedPackagesUseCase,
                   private val getSubscribedServices: GetSubscribedServicesUseCase,
                   private val updateChannelListUseCase: UpdateChannelListUseCase,
                   private val getTerminalListUseCase: GetTerminalListUseCase) : BaseViewModel() {

    val loadingLiveData = MutableLiveData<Boolean>()
    private val eventsLiveDataSource = MutableLiveData<Event<Unit>>()
    /**
     * Exposes the same object as the private source, not a read-only view.
     */
    val eventsLiveData = eventsLiveDataSource

}
