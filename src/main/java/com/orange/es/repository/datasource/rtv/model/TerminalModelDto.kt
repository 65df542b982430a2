/*
 * Terminal model details nested inside each TerminalDto, with all three string keys nullable.
 */
package com.orange.es.repository.datasource.rtv.model

import com.google.gson.annotations.SerializedName

data class TerminalModelDto(
    @SerializedName("categoryExternalId")
    val categoryExternalId: String?,

    @SerializedName("externalId")
    val externalId: String?,

    @SerializedName("name")
    val name: String?,
)
