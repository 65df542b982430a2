package com.orange.es.wasabi.refactor.compass.profile.model

import json.JsonField

data class DefaultDto(
    @JsonField("response") val result: ResultDto
) {

    /**
     * These fields have no JsonField names, so they rely on the property names matching the keys.
     */
    data class ResultDto(
        val message: String?,
        val status: String
    )

}
