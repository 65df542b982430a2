/*
 * Gson model pairing a code with its message text; either may be null.
 */
package com.orange.es.wasabi.refactor.rtv.model

import com.google.gson.annotations.SerializedName

data class MessageDto(
    @SerializedName("code") val code: String?,
    @SerializedName("message") val message: String?
)
