/*
 * Turns a page name into a service-info request and launches it in the model's scope, passing the
 * result to a playback callback built from the model and the episode's play-ahead content.
 */
package com.orange.es.orangetv.presentation.view.feature.vps.viewmodel

import vpsplayback.VpsSeriesPlaybackCallback
import androidx.concurrent.futures.a_2
import androidx.lifecycle.viewModelScope
import com.orange.es.wasabi.WasABI
import launcher.launch
import usecases.GetServiceInfoUseCase
import contentmodel.Episode

@JvmSuppressWildcards
class VpsSeriesPageLoadCallback(private val episode: Episode,
                                private val model: VpsSeriesViewModel) : ((String) -> Unit) {

    operator override fun invoke(pageName: String) {

        // The page name and the configured service page suffix both go through a_2.b to give the
        // requested page.
        val newPage = a_2.b(pageName, WasABI.wamConfig.servicePageSuffix)
        // Read at invocation time, so the callback gets the play-ahead content the episode holds
        // at that moment.
        val playAheadContent = episode.mPlayAheadContent

        // Each invocation builds its own request and its own VpsSeriesPlaybackCallback.
        launch(model.getServiceInfoUseCase,
                model.viewModelScope,
                request = GetServiceInfoUseCase.Request(newPage),
                callback = VpsSeriesPlaybackCallback(model, playAheadContent))
    }
}
