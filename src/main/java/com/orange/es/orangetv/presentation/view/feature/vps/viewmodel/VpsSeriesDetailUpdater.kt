/*
 * Stamps a download state and an optional playback position onto an episode, then publishes that
 * episode as an event on the model's player state.
 */
package com.orange.es.orangetv.presentation.view.feature.vps.viewmodel

import events.Event
import downloads.DownloadState
import contentmodel.Episode

@JvmSuppressWildcards
class VpsSeriesDetailUpdater(private val downloadState: DownloadState,
                             private val position: Int?,
                             private val model: VpsSeriesViewModel) :  (Episode) -> Unit {

    override fun invoke(episode: Episode) {

        episode.mDownloadState = downloadState
        // A null position leaves the episode's stored seconds unchanged.
        episode.mLastPositionSeconds = position ?: episode.mLastPositionSeconds
        model.playerStateLazy.value.value = Event(episode)
    }
}
