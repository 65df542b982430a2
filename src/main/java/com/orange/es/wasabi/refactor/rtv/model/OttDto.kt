package com.orange.es.wasabi.refactor.rtv.model

import serialization.JsonField

/**
 * Both fields are nullable, with no defaults, so each must be present in input.
 */
data class OttDto(
    @JsonField("deviceType") val deviceType: String?,
    @JsonField("value") val value: String?,
)
