/*
 * Holds LiveData for the downloads screen and applies state changes to single downloads in place.
 * Each public LiveData property is an alias of a lazily created private or public instance.
 * updateDownloadState looks up an item in the current list, edits it and publishes it wrapped in
 * an Event instead of re-emitting the list.
 */
package com.orange.es.orangetv.presentation.view.feature.downloads.viewmodel

import androidx.lifecycle.MutableLiveData
import com.orange.es.orangetv.presentation.base.BaseViewModel
import downloaditems.ActiveDownloadItem
import downloaditems.DownloadItem
import app.download.DownloadState as DownloadState2
import livedata.Event
import usecases.GetAllDownloadsUseCase
import usecases.GetCompleteDownloadsUseCase
import usecases.GetDownloadListByIdsUseCase

class DownloadsViewModel(
    private val getAllDownloadsUseCase: GetAllDownloadsUseCase,
    private val getCompleteDownloadsUseCase: GetCompleteDownloadsUseCase,
    private val getDownloadListbyIdsUseCase: GetDownloadListByIdsUseCase
) : BaseViewModel() {

    val downloadListData by lazy { MutableLiveData<List<DownloadItem>>() }
    val downloadList: MutableLiveData<List<DownloadItem>> = downloadListData
    private val updateEventData by lazy { MutableLiveData<Event<ActiveDownloadItem>>() }
    val updateEvent: MutableLiveData<Event<ActiveDownloadItem>> = updateEventData
    private val progressSource by lazy { MutableLiveData<Any?>() }
    val progressData: MutableLiveData<Any?> = progressSource
    private val selectionSource by lazy { MutableLiveData<Any?>() }
    val selectionData: MutableLiveData<Any?> = selectionSource

    /**
     * Nothing happens when the list is unset, the id is absent or the item is not an
     * ActiveDownloadItem. A null progress keeps the old value, so an item at 40 updated with null
     * stays at 40 while its state changes.
     */
    fun updateDownloadState(downloadId: String, state: DownloadState2, progress: Int?) {
        (downloadListData.value?.find { it.id == downloadId } as? ActiveDownloadItem)?.let {
            it.progress = progress ?: it.progress
            it.state = state
            // The list LiveData is not reassigned, so downloadList observers see the change only
            // through the mutated object. Setting value must happen on the main thread.
            updateEventData.value = Event(it)
        }
    }

}
