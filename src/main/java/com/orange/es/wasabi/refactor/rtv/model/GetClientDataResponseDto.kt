/*
 * Gson maps the JSON "response" key onto a single nullable string.
 */
package com.orange.es.wasabi.refactor.rtv.model

import com.google.gson.annotations.SerializedName

data class GetClientDataResponseDto(
    @SerializedName("response")
    val response: String?
)
