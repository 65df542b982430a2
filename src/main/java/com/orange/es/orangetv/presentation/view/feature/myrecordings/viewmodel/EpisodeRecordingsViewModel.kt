/*
 * Loads the episode recordings of one season and publishes them to a view as LiveData.
 * loadRecordings marks the screen as loading and runs the episode-list use case through
 * CoroutineLauncher. The callback filters the episodes by status and by a non-blank series id,
 * sorts them, maps them to items and stores a titled result. It then calls refreshHasResults,
 * which clears loading and derives hasResults from that stored result.
 */
package com.orange.es.orangetv.presentation.view.feature.myrecordings.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import mapper.RecordingMapper
import com.orange.es.orangetv.presentation.base.BaseViewModel
import com.orange.es.wasabi.WasABI
import com.orange.es.wasabi.model.RecordStatus
import content.ContentType
import app.async.CoroutineLauncher
import usecase.DeleteLocalSeasonRecordUseCase
import usecase.DeleteRecordingUseCase
import usecase.GetEpisodesRecordingListUseCase
import usecase.GetLocalRecordingByIdUseCase
import result.RecordingsSearchResult
import comparator.SeriesRecordingComparator
import comparator.UpcomingRecordingComparator

class EpisodeRecordingsViewModel(
    private val getEpisodesRecordingListUseCase: GetEpisodesRecordingListUseCase,
    private val deleteRecordingUseCase: DeleteRecordingUseCase,
    private val getLocalRecordingByIdUseCase: GetLocalRecordingByIdUseCase,
    private val deleteLocalSeasonRecordUseCase: DeleteLocalSeasonRecordUseCase
) : BaseViewModel() {

    private val resultsData: MutableLiveData<RecordingsSearchResult> by lazy(ResultsLiveDataFactory)
    val titleData = MutableLiveData<String>()
    private val selectionData: MutableLiveData<Boolean> by lazy(SelectionLiveDataFactory)
    /**
     * Reading the lazy field here creates its LiveData while the view model is built, so the
     * public and private names always share one instance; the same holds for loading and
     * hasResults.
     */
    val selection: MutableLiveData<Boolean> = selectionData
    private val loadingData: MutableLiveData<Boolean> by lazy(LoadingLiveDataFactory)
    val loading: MutableLiveData<Boolean> = loadingData
    private val hasResultsData: MutableLiveData<Boolean> by lazy(HasResultsLiveDataFactory)
    val hasResults: MutableLiveData<Boolean> = hasResultsData

    fun getResults(): MutableLiveData<RecordingsSearchResult> {
        return resultsData
    }

    /**
     * Serves as the lazy initializer and returns a new LiveData that holds no value until
     * something sets one; the other three factories follow the same pattern.
     */
    private object ResultsLiveDataFactory : () -> MutableLiveData<RecordingsSearchResult> {
        override fun invoke(): MutableLiveData<RecordingsSearchResult> {
            return MutableLiveData()
        }
    }
    private object SelectionLiveDataFactory : () -> MutableLiveData<Boolean> {
        override fun invoke(): MutableLiveData<Boolean> {
            return MutableLiveData()
        }
    }
    private object LoadingLiveDataFactory : () -> MutableLiveData<Boolean> {
        override fun invoke(): MutableLiveData<Boolean> {
            return MutableLiveData()
        }
    }
    private object HasResultsLiveDataFactory : () -> MutableLiveData<Boolean> {
        override fun invoke(): MutableLiveData<Boolean> {
            return MutableLiveData()
        }
    }

    /**
     * Must run after resultsData has been set, because it reads the result back; a missing result
     * or an empty recordings list gives false, and a list of three items gives true.
     */
    fun refreshHasResults() {
        loadingData.value = false
        hasResultsData.value =
            getResults().value?.recordings != null && getResults().value?.recordings?.isNotEmpty() == true
    }

    /**
     * Sets loading to true and hasResults to false before the request, so the view shows no stale
     * "has results" state while it waits; setValue on LiveData requires the main thread, so call
     * this from the main thread.
     */
    fun loadRecordings(seasonId: Long, recorded: Boolean) {
        loadingData.value = true
        hasResultsData.value = false
        CoroutineLauncher.launch(
            getEpisodesRecordingListUseCase, viewModelScope,
            params = GetEpisodesRecordingListUseCase.EpisodesRecordingListRequest(seasonId.toString())
        ) { recordings ->
            // recorded: finished series episodes; otherwise in progress, scheduled or pending ones
            if (recorded) {

                // Keeps only finished recordings with a non-blank seriesId, so a RECORDED item
                // whose seriesId is " " is dropped; the comparator then decides the display order.
                val list = recordings.filter {
                    it.status == RecordStatus.RECORDED.status && !it.seriesId.isNullOrBlank()
                }.sortedWith(
                    SeriesRecordingComparator()
                ).map {
                    RecordingMapper.toRecordingItem(it, ContentType.PROGRAM)
                }
                // An empty filter result replaces the previous list too, so a reload that finds
                // nothing shows no older items and refreshHasResults reports false.
                getResults().value = RecordingsSearchResult(
                    WasABI.getWordingString("search.series"),
                    list
                )
                // Runs after the new result is stored, so hasResults matches the list just
                // published.
                refreshHasResults()
            } else {
                // Upcoming view: keeps in-progress, future and pending recordings that have a
                // non-blank seriesId, ordered by the upcoming comparator.
                val list = recordings.filter {
                    (it.status == RecordStatus.IN_RECORDING.status
                            || it.status == RecordStatus.FUTURE_RECORD.status
                            || it.status == RecordStatus.PENDING.status)
                            && !it.seriesId.isNullOrBlank()
                }.sortedWith(
                    UpcomingRecordingComparator()
                ).map {
                    RecordingMapper.toRecordingItem(it, ContentType.PROGRAM)
                }
                // Replaces the earlier result with the same title key as the recorded branch, so
                // only the list differs between the two views.
                getResults().value =
                    RecordingsSearchResult(
                        WasABI.getWordingString("search.series"),
                        list
                    )
                refreshHasResults()
            }

        }
    }

}
