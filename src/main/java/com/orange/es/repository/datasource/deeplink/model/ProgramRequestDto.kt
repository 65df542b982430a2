package com.orange.es.repository.datasource.deeplink.model

import json.JsonField

/**
 * Short-URL request for a program, keyed by "program_external_id".
 */
data class ProgramRequestDto(
    @field:JsonField("originalURL") override val originalURL: String,
    @field:JsonField("program_external_id") val programExternalId: String,
): GetShortUrlRequestDto
