package com.orange.es.wasabi.refactor.microservice.model

import json.JsonField

/**
 * Both properties are non-null, so a payload lacking "metadata" or "response" cannot map.
 */
data class UnifiedListDto(
        @field:JsonField("metadata") val metadata: MetadataDto,
        @field:JsonField("response") val response: List<UnifiedItemDto>
)
