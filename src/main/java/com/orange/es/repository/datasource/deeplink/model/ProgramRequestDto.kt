/*
 * Short-link request for a program; Gson writes programExternalId as program_external_id beside
 * originalURL.
 */
package com.orange.es.repository.datasource.deeplink.model

import com.google.gson.annotations.SerializedName

data class ProgramRequestDto(
    @field:SerializedName("originalURL") override val originalURL: String,
    @field:SerializedName("program_external_id") val programExternalId: String,
): GetShortUrlRequestDto
