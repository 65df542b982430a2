/*
 * Wraps an untyped "response" and decodes it into EligibilityDto, trying a MessageDto envelope
 * before the direct form.
 */
package com.orange.es.wasabi.refactor.rtv.model

import com.google.gson.Gson
import com.orange.es.wasabi.toplevel.Utils

import com.google.gson.annotations.SerializedName

data class EligibilityResponseDto(
    @SerializedName("response")
    val response:Any?
) {

    /**
     * If the MessageDto form has a message, its emptiness decides; otherwise toString on a null
     * response gives "null", which is not empty.
     */
    val responseIsEmpty: Boolean get() = Utils.toObject(Gson().toJson(response), MessageDto::class.java)?.message?.isEmpty() ?: response.toString().isEmpty()

    fun toEligibilityDto(): EligibilityDto? {
        // The message, when present, holds the eligibility JSON as text and is parsed in place of
        // response.
        val message = Utils.toObject(Gson().toJson(response), MessageDto::class.java)?.message
        if (message != null) return Utils.toObject(message, EligibilityDto::class.java)
        return response?.toString()?.let {
            Utils.toObject(it, EligibilityDto::class.java)
        }
    }
}
