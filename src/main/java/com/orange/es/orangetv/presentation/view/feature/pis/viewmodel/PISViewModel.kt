/*
 * Keeps season and episode selection as LiveData. A change to currentSeason flows through
 * SeasonEpisodesMapper into episodeList, and from there into episodeDetails. The use cases for
 * program search and channel data are only held here.
 */
package com.orange.es.orangetv.presentation.view.feature.pis.viewmodel

import androidx.core.graphics.a_2
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import com.orange.es.orangetv.presentation.base.BaseViewModel
import com.orange.es.orangetv.presentation.view.feature.pis.model.PISItemVO
import kd.EpisodeVO
import ld.SeasonEpisodesMapper
import rf.GetChannelDataUseCase
import rf.SearchProgramsUseCase

class PISViewModel(
        val searchPrograms: SearchProgramsUseCase,
        val getChannelDataUseCase: GetChannelDataUseCase) : BaseViewModel() {
    /**
     * Nullable and set from outside. It stays null until a caller assigns it.
     */
    var pisItem: PISItemVO? = null

    val seasons by lazy {
        MutableLiveData<Any>()
    }

    val currentSeason by lazy {
        MutableLiveData<Any>()
    }

    private val _episodes by lazy {
        MutableLiveData<Any>()
    }

    val episodes = _episodes

    private val _currentEpisode by lazy {
        MutableLiveData<Any>()
    }

    val currentEpisode = _currentEpisode

    /**
     * Transformations.map recomputes only while episodeList has an active observer, mapping each
     * new currentSeason value with a mapper that holds this view model.
     */
    val episodeList: LiveData<List<EpisodeVO>> = Transformations.map(currentSeason, SeasonEpisodesMapper(this))

    /**
     * Chained on episodeList, so a season change updates both derived values in order.
     */
    val episodeDetails: LiveData<String> = Transformations.map(episodeList, a_2())
}
