/*
 * Wraps the code and status object found under the JSON "response" key.
 */
package com.orange.es.wasabi.refactor.rtv.model

import com.google.gson.annotations.SerializedName

data class UpdatePinResponseDto(
    @field:SerializedName("response")
    val response: UpdatePinDto
)
