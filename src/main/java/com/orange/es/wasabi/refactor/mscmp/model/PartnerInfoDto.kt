package com.orange.es.wasabi.refactor.mscmp.model

import json.JsonField

/**
 * Every field is nullable, so a JSON object lacking "default_purposes_id" or "name" still maps;
 * callers must handle null.
 */
data class PartnerInfoDto(
    @JsonField("default_purposes_id")
    val defaultPurposesId: List<String>?,
    @JsonField("name")
    val name: String?
)
