/*
 * Fetches the user's recordings and storage quota and turns them into screen state exposed as
 * LiveData. loadRecordings starts both requests; the recording callback stores the list in
 * recordingList and calls applyFilter, which keeps either recorded or not-yet-recorded items
 * according to showOnlyRecorded. buildSections then splits those items into a program section and
 * a series section, publishes them and closes the loading state through updateVisibility. The
 * quota callback runs presentQuotaValues, which fills the used, total and free-space providers.
 * recordingList is the shared state and must be set before applyFilter runs.
 */
package com.orange.es.orangetv.presentation.view.feature.myrecordings.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.viewModelScope

import c2.RecordingMapper

import com.orange.es.orangetv.presentation.base.BaseViewModel
import com.orange.es.wasabi.WasABI
import com.orange.es.wasabi.model.RecordStatus
import com.orange.es.wasabi.model.WAMRecording
import com.orange.es.wasabi.util.divSafe

import ea.ContentType

import ha.Event

import java.math.BigDecimal
import java.math.RoundingMode

import kotlinx.coroutines.Dispatchers

import k9.RecordingQuotaUseCase

import app.async.CoroutineLauncher

import kf.Outcome

import d7.RecordingQuota

import rf.DeleteLocalSeasonRecordUseCase
import rf.DeleteRecordingUseCase
import rf.GetCompletedNpvrListUseCase
import rf.GetLocalRecordingByIdUseCase

import yc.RecordingsSearchResult

import zc.EpisodeComparator
import zc.ProgramComparator

class MyRecordingsViewModel(
    private val getCompletedNpvrList: GetCompletedNpvrListUseCase,
    private val deleteRecordingUseCase: DeleteRecordingUseCase,
    private val getLocalRecordingByIdUseCase: GetLocalRecordingByIdUseCase,
    private val deleteLocalSeasonRecordUseCase: DeleteLocalSeasonRecordUseCase,
    private val getRecordingQuota: RecordingQuotaUseCase
) : BaseViewModel() {

    override fun getScreenId() = myContentsCategoryId

    /**
     * Set only by the loadRecordings callback as a copy of the fetched list; reading it earlier
     * throws UninitializedPropertyAccessException because it is lateinit.
     */
    private lateinit var recordingList: List<WAMRecording>

    private val myContentsCategoryId = "miorangetv_miscontenidos"

    //region Providers
    val noResultsMessage = WasABI.getWordingString("common.record.noResults")

    private val searchResultsProvider by lazy { MutableLiveData<List<RecordingsSearchResult>>() }

    private val recordingsCategoriesProvider by lazy { MutableLiveData<List<String>>() }
    /**
     * Wraps each new category list in an Event, so observers get one wrapper per value pushed to
     * the provider.
     */
    val recordingsCategoriesEvents: LiveData<Event<List<String>>> =
        Transformations.map(recordingsCategoriesProvider) { Event(it) }

    private val usedPercentProvider by lazy { MutableLiveData<Int>() }
    private val totalPercentProvider by lazy { MutableLiveData<Int>() }
    private val quotaTextProvider by lazy { MutableLiveData<String>() }

    private val selectionProvider by lazy { MutableLiveData<Any?>() }
    val selection = selectionProvider

    private val loadingProvider by lazy { MutableLiveData<Boolean>() }
    val loadingState = loadingProvider

    private val hasResultsProvider by lazy { MutableLiveData<Boolean>() }
    val hasResults = hasResultsProvider
    //endregion

    private fun buildSections(list: ArrayList<WAMRecording>) {
        val sections = mutableListOf<RecordingsSearchResult>()

        // A blank or null seriesId marks a standalone program; every other item goes to the series
        // section below.
        val programs = list.filter {
            it.seriesId.isNullOrBlank()
        }.sortedWith(ProgramComparator())
        if (programs.isNotEmpty()) {
            sections.add(
                RecordingsSearchResult(
                    title = WasABI.getWordingString("search.programs"),
                    items = programs.map { recodingItem ->
                        RecordingMapper.map(
                            recodingItem,
                            ContentType.PROGRAM
                        )
                    }
                )
            )
        }


        // Recordings that belong to a series
        val episodes = list.filter {
            (!it.seriesId.isNullOrBlank())
        }.sortedWith(EpisodeComparator())
        // A section is added only when it has items, so an empty input gives an empty list and
        // hasResults becomes false.
        if (episodes.isNotEmpty()) {
            sections.add(
                RecordingsSearchResult(
                    title = WasABI.getWordingString("search.series"),
                    items = episodes.map { recording ->
                        if (!recording.seriesNumberOfEpisodes.isNullOrBlank()) {
                            // Overwrites name on the same object held in recordingList, because
                            // filterTo copies references, not objects. The text is rebuilt from
                            // seriesName, seriesSeason and the episode count, so running again
                            // gives the same result, e.g. "Foo T-2 (10 episodios)". Items without
                            // an episode count keep their name and map as EPISODE.
                            recording.apply {
                                name = "$seriesName ${"T-"}$seriesSeason " +
                                        "(${seriesNumberOfEpisodes.toString()} episodios)"

                            }
                            RecordingMapper.map(recording, ContentType.SERIES)
                        } else {
                            RecordingMapper.map(recording, ContentType.EPISODE)
                        }
                    }
                )
            )
        }

        // Must be set before updateVisibility, which reads this value to decide hasResults.
        searchResultsProvider.value = sections
        updateVisibility()
    }

    /**
     * Read by applyFilter on each run; changing it does not rebuild the sections by itself in this
     * class.
     */
    var showOnlyRecorded = true

    private fun applyFilter() {
        if (showOnlyRecorded) {
            recordingList.filterTo(ArrayList()) { recording ->
                recording.status == RecordStatus.RECORDED.status
            }.let { recordedList ->
                buildSections(recordedList)
            }
        } else {
            // IN_RECORDING, FUTURE_RECORD and PENDING count as not yet recorded; any other status
            // is dropped from both views.
            recordingList.filterTo(ArrayList()) { recording ->
                ((recording.status == RecordStatus.IN_RECORDING.status) ||
                        (recording.status == RecordStatus.FUTURE_RECORD.status) ||
                        (recording.status == RecordStatus.PENDING.status))
            }.let { notRecordedList ->
                buildSections(notRecordedList)
            }
        }

    }


    private fun updateVisibility() {
        // Loading is switched off whenever sections are published, even when they are empty.
        loadingProvider.value = false
        hasResultsProvider.value = !searchResultsProvider.value.isNullOrEmpty()
    }


    fun loadRecordings() {
        CoroutineLauncher.launch(
            getCompletedNpvrList,
            null,
            { listData: List<WAMRecording> ->
                recordingList = listData.toMutableList()
                // Runs in the success callback only, so recordingList is always assigned before
                // the filter reads it.
                applyFilter()
            },
            3
        )

        getRecordingQuota.execute(Unit, { result ->
            when (result) {
                is Outcome.Success -> onRecordingQuotaRetrieved(result.data)
                is Outcome.Failure -> Outcome.Failure(result.error, result.message, null)
            }
        }, Dispatchers.IO, viewModelScope)
    }

    private fun onRecordingQuotaRetrieved(quota: RecordingQuota) {
        presentQuotaValues(quota)
        Outcome.Success(Unit)
    }

    private fun presentQuotaValues(quota: RecordingQuota) {
        // A zero percent skips every update, so the quota providers keep their previous values.
        if (quota.percent != 0f) {
            // bytes to GB
            val usedGb = Math.rint(quota.used.divSafe(1073741824))
            val totalGb = Math.rint(quota.total.divSafe(1073741824))
            val usedPercent = usedGb.times(100).divSafe(quota.percent?.toDouble() ?: 0.0)
            val totalPercent = totalGb.times(100).divSafe(quota.percent?.toDouble() ?: 0.0)
            usedPercent.let {
                // Rounding up to one decimal before toInt truncates, e.g. 37.42 becomes 37.5 and
                // then 37.
                val roundoff = BigDecimal(it.toString()).setScale(1, RoundingMode.UP).toInt()
                usedPercentProvider.value = roundoff
            }
            val sum = totalPercent.plus(usedPercent)
            // Caps the bar total at 100, e.g. 70 plus 45 gives 100.
            val total = if(sum > 100) {
                100.toDouble()
            } else sum
            total.let {
                val roundoff = BigDecimal(it.toString()).setScale(1, RoundingMode.UP).toInt()
                totalPercentProvider.value = roundoff
            }

            //calcula el texto del espacio libre
            val remainingQuota = BigDecimal(total.toString())
                .setScale(1, RoundingMode.UP).toDouble().let {
                    //redondeo a un decimal
                    val str = (100 - it).toString()
                    // Free space is 100 minus the rounded total, kept at one decimal, e.g. a total
                    // of 62.0 gives 38.0.
                    BigDecimal(str).setScale(1, RoundingMode.HALF_EVEN)
                }

            // Shown as the wording text, a space, the free amount and a percent sign, e.g. "...
            // 38.0%".
            val quotaText = "${WasABI.getWordingString("recordings.emptyQuota", "")} $remainingQuota%"

            quotaText.let {
                quotaTextProvider.value = it
            }
        }


    }

}
