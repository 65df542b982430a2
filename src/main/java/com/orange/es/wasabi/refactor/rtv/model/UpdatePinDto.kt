/*
 * Gson maps a JSON object with "code" and "status" strings here; either may be null.
 */
package com.orange.es.wasabi.refactor.rtv.model

import com.google.gson.annotations.SerializedName

data class UpdatePinDto(
        @field:SerializedName("code")
        val code: String?,

        @field:SerializedName("status")
        val status: String?
)
