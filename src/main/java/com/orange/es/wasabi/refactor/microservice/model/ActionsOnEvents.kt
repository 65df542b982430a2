/*
 * Gson model pairing an event with an action and a focus playback time, all as nullable strings.
 */
package com.orange.es.wasabi.refactor.microservice.model

import com.google.gson.annotations.SerializedName

data class ActionsOnEvents(
    @SerializedName("event") val event: String?,
    @SerializedName("action") val action: String?,
    @SerializedName("focusPlaybackTime") val focusPlaybackTime: String?
)
