package com.orange.es.wasabi.refactor.rtv.model

import serialization.JsonField

/**
 * Both fields are nullable, so callers must handle a missing code or message.
 */
data class MessageDto(
    @JsonField("code") val code: String?,
    @JsonField("message") val message: String?
)
