/*
 * Loads the live channel line-up, keeps the full list in channelsData, and publishes a
 * category-filtered, page-limited slice through _filteredChannels. On resume it loads channels and
 * categories and starts a one-minute refresh loop on the main thread; on stop it cancels that
 * loop. Every reload re-runs filterChannels with the stored category. Toggling a favourite sends
 * the whole new favourite id list and reloads on success.
 */
package com.orange.es.orangetv.presentation.view.feature.livechannels.viewmodel

import channel.Channel

import android.os.Handler
import android.os.Looper

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.Transformations
import androidx.lifecycle.viewModelScope

import com.orange.es.orangetv.presentation.base.BaseViewModel
import com.orange.es.wasabi.WasABI
import com.orange.es.wasabi.YouboraFireEvent

import analytics.Analytics

import channelmapping.FilteredErrorLambda

import event.Event

import error.ChannelErrorState

import app.async.CoroutineLauncher

import usecase.GetChannelCategoriesUseCase
import usecase.GetLiveChannelsUseCase
import usecase.SetChannelFavoriteUseCase

import mapper.LineUpItemMapper

import toolbar.ToolbarInfo

import analytics3.EventType

class LiveChannelsViewModel(private val getLiveChannels: GetLiveChannelsUseCase,
                            private val getChannelCategories: GetChannelCategoriesUseCase,
                            private val setChannelFavorite: SetChannelFavoriteUseCase) : BaseViewModel() {

    private val _channelCategories by lazy { MutableLiveData<List<String>?>() }
    /**
     * Every new category list is wrapped in a fresh Event before it reaches observers.
     */
    val categoriesLiveData: LiveData<Event<List<String>?>> = Transformations.map(_channelCategories) { Event(it) }

    private var selectedCategory = "Todos"
    private var selectedFilterName = "Todos"

    private val channelsData by lazy { MutableLiveData<List<Channel>?>() }
    val channelsLiveData get() = channelsData

    private val _filteredChannels by lazy { MutableLiveData<List<Channel>?>() }
    val filteredChannelsLiveData = Transformations.map(_filteredChannels) { Event(it) }

    private val selectionSourceLiveData by lazy { MutableLiveData<Event<Boolean>>() }
    val selectionLiveData = selectionSourceLiveData
    /**
     * Observes the same filtered list as filteredChannelsLiveData, mapped through
     * FilteredErrorLambda with this view model.
     */
    val filteredChannelsEvents = Transformations.map(_filteredChannels, FilteredErrorLambda(this))

    private val handler = Handler(Looper.getMainLooper())

    // Reloads the channel list every minute and schedules the next reload
    private val refreshRunnable = object : Runnable {
        override fun run() {
            updateChannels(false)
            handler.postDelayed(this, 60000L)
        }
    }
    /**
     * Caps the size of the filtered list and is reset to 24 whenever the category changes.
     */
    private var pageSize = 24

    /**
     * Loads with analytics tracking on; the loop it schedules reloads every 60000 ms with tracking
     * off.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    private fun startUpdateLiveChannelTimer() {
        updateChannels(true)
        handler.postDelayed(refreshRunnable, 60000L)
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    private fun stopUpdateLiveChannelTimer() {
        handler.removeCallbacks(refreshRunnable)
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    fun getChannelCategories() {
        // When isUserLoggedIn() returns false, "Favoritos" is dropped from the categories.
        CoroutineLauncher.launch(getChannelCategories, viewModelScope) { categories ->
            _channelCategories.value = if (isUserLoggedIn()) categories else categories.filterNot { it == "Favoritos" }
        }
    }

    fun filterChannels(selection: String) {
        if (selection != selectedCategory) {
            pageSize = 24
        }
        selectedCategory = selection
        // For example, choosing "Favoritos" and then "Deportes" keeps only favourite channels
        // whose category is "Deportes", at most pageSize of them. A null channel list yields null.
        _filteredChannels.value = when (selection) {
            "Todos" -> {
                selectedFilterName = selection
                channelsData.value?.take(pageSize)
            }
            "Favoritos" -> {
                selectedFilterName = selection
                channelsData.value?.filter { it.favorite }?.take(pageSize)
            }
            // Channels of the chosen category, limited to favourites while the favourites filter is active
            else -> channelsData.value?.filter { it.category == selection && (selectedFilterName != "Favoritos" || it.favorite) }?.take(pageSize)
        }
    }

    private fun updateChannels(trackAnalytics: Boolean) {
        // An empty result sets an error state and leaves the previous channel list in place.
        CoroutineLauncher.launchWithParams(getLiveChannels, viewModelScope, params = GetLiveChannelsUseCase.LiveChannelsRequest(true, trackAnalytics)) { data ->
            if (data.isEmpty()) errorData.value = ChannelErrorState()
            else {
                channelsData.value = data.map { LineUpItemMapper.toChannel(it) }
                // Reapplies the stored category so the filtered list reflects the fresh data.
                filterChannels(selectedCategory)
            }
        }
    }

    fun toggleFavorite(channel: Channel) {
        val isFavorite = !channel.favorite
        // Builds the full favourite id list after the change: with favourites [a, b], toggling c
        // sends [a, b, c] and toggling b sends [a].
        val channels = channelsData.value?.filter { it.favorite }?.map { it.id }?.toMutableList() ?: mutableListOf()
        if (!isFavorite) channels.remove(channel.id) else {
            channels.add(channel.id)
            // Only additions are tracked, and they are sent with an empty name.
            trackChannelAction("addFavoritesEPG", "", channel.internalName, channel.id, channel.title)
        }
        CoroutineLauncher.launchWithParams(setChannelFavorite, viewModelScope, params = SetChannelFavoriteUseCase.ChannelFavoriteRequest(channels)) { data ->
            if (!data) errorData.value = ChannelErrorState()
            else {
                // On success the list is reloaded with tracking, and the new favourite state is
                // published as an Event.
                updateChannels(true)
                selectionSourceLiveData.value = Event(isFavorite)
            }
        }
    }

    override fun setToolbarInfo() {
        toolbarData.value = ToolbarInfo(WasABI.getWordingString("channels.live"), false)
    }

    companion object {
        /**
         * Sends a click event with the action, the page "canales", the name, internal name,
         * content id and title.
         */
        fun trackChannelAction(action: String, name: String, internalName: String, contentID: String, title: String) {
            Analytics.eventsHandler.trackEvent(EventType.CLICK, mutableMapOf<String, String>().apply {
                put(YouboraFireEvent.ACTION.value, action)
                put(YouboraFireEvent.CURRENT_PAGE.value, "canales")
                put(YouboraFireEvent.NAME.value, name)
                put(YouboraFireEvent.INTERNAL_NAME.value, internalName)
                put(YouboraFireEvent.CONTENT_ID.value, contentID)
                put(YouboraFireEvent.TITLE.value, title)
            })
        }
    }
}
