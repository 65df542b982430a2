package com.orange.es.wasabi.refactor.microservice.model

import p6.JsonField

/**
 * Every field is nullable, so a payload missing any key still maps.
 */
data class ActionsOnEvents(
    @JsonField("event") val event: String?,
    @JsonField("action") val action: String?,
    @JsonField("focusPlaybackTime") val focusPlaybackTime: String?
)
