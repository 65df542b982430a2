/*
 * Wraps a JSON payload of one required metadata object plus the items listed under "response".
 */
package com.orange.es.wasabi.refactor.microservice.model

import com.google.gson.annotations.SerializedName

data class UnifiedListDto(
        @field:SerializedName("metadata") val metadata: MetadataDto,
        @field:SerializedName("response") val response: List<UnifiedItemDto>
)
