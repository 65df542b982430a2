package com.orange.es.wasabi.refactor.compass.profile.model

import com.google.gson.annotations.SerializedName

data class DefaultDto(
    @SerializedName("response") val result: ResultDto
) {

    /**
     * These fields have no SerializedName names, so they rely on the property names matching the keys.
     */
    data class ResultDto(
        val message: String?,
        val status: String
    )

}
