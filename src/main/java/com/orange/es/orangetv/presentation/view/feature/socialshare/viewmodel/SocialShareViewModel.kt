/*
 * Reports a deep-link share as a SHARE_DEEP_LINK event through WasABI.eventsHandler, using
 * "undefined" for any content or channel that is missing.
 */
package com.orange.es.orangetv.presentation.view.feature.socialshare.viewmodel

import com.orange.es.orangetv.presentation.base.BaseViewModel
import com.orange.es.wasabi.WasABI
import ma.ActionContent
import analytics3.EventType

class SocialShareViewModel : BaseViewModel() {
    companion object {
        fun trackShareDeepLink(content: ActionContent.Kind?, channel: String?) {
            // Only the four listed kinds get a label, and null or any other kind gives
            // "undefined". A Movie shared with a null channel sends contentType "movie" and
            // channel "undefined".
            val contentType = when (content) {
                is ActionContent.Kind.Episode -> "episode"
                is ActionContent.Kind.Movie -> "movie"
                is ActionContent.Kind.Program -> "program"
                is ActionContent.Kind.Serie -> "serie"
                else -> "undefined"
            }
            WasABI.eventsHandler.sendEvent(
                eventType = EventType.SHARE_DEEP_LINK,
                metaData = mutableMapOf(
                    "contentId" to (content?.id ?: "undefined"),
                    "contentType" to contentType,
                    "sourceId" to "deeplink",
                    "customerId" to "${WasABI.wamConfig.houseHoldId}",
                    "channel" to (channel ?: "undefined")
                )
            )
        }
    }
}
