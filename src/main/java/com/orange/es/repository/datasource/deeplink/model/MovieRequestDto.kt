/*
 * Short-link request for a movie; Gson writes contentExternalId under the JSON key
 * content_external_id.
 */
package com.orange.es.repository.datasource.deeplink.model

import com.google.gson.annotations.SerializedName

data class MovieRequestDto(
    @field:SerializedName("originalURL") override val originalURL: String,
    @field:SerializedName("content_external_id") val contentExternalId: String,
): GetShortUrlRequestDto
