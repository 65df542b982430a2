/*
 * Reacts to the response of a video order for an episode. When the order counts as successful and
 * the episode needed ordering, the episode is switched to plain play with access granted, and one
 * of two events is fired depending on whether the play button started it. Separately, two order
 * statuses are turned into a not-authorized event or a timeout error.
 */
package com.orange.es.orangetv.presentation.view.feature.vps.viewmodel

import com.orange.es.wasabi.WasABI
import com.orange.es.wasabi.model.WAMOrderVideoStatusCode
import com.orange.es.wasabi.util.WasABIResponse
import events.Event
import errors.ChannelErrorState
import contentmodel.Episode
import contentmodel.RatingType

@JvmSuppressWildcards
class VpsSeriesResponseHandler(private val episode: Episode,
                               private val isPlayButton: Boolean,
                               private val model: VpsSeriesViewModel) : ((WasABIResponse) -> Unit) {

    operator override fun invoke(response: WasABIResponse) {

        // Success means no error, an episode id of U7D, or a ticket that already exists, so an
        // existing ticket still unlocks playback.
        val noError = !response.hasError ||
                episode.mId == "U7D" ||
                response.requestStatus == WAMOrderVideoStatusCode.TICKET_EXISTS

        // An ordered episode becomes directly playable once the order went through
        if (noError && episode.mPlayMode == RatingType.PlayMode.PLAY_WITH_ORDER) {
            episode.mPlayMode = RatingType.PlayMode.PLAY
            episode.mHasVpsPlaybackAccess = true
            // The play button path fires the rating event; any other entry point fires the
            // wish-list event instead.
            if (isPlayButton) {
                model.ratingFactoryLazy.value.value = Event(Unit)
            } else {
                model.wishListStateLazy.value.value = Event(Unit)
            }
        }

        // Runs whatever the outcome above; statuses other than these two change nothing.
        when (response.requestStatus as WAMOrderVideoStatusCode) {
            WAMOrderVideoStatusCode.NOT_AUTHORIZED -> {
                model.eventData.value = Event(Unit)
            }
            // The message shown is the wording string under error.timeout.detail.
            WAMOrderVideoStatusCode.TIME_OUT -> model.errorData.value =
                    ChannelErrorState(message = WasABI.getWordingString("error.timeout.detail"))
            else -> {
            }
        }
    }
}
