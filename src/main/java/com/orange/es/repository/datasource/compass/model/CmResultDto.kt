/*
 * Message and status strings from JSON; Gson leaves each null when absent.
 */
package com.orange.es.repository.datasource.compass.model

import com.google.gson.annotations.SerializedName

data class CmResultDto(
    @field:SerializedName("message") val message: String?,
    @field:SerializedName("status") val status: String?,
)
