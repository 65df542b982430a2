package com.orange.es.wasabi.refactor.mscmp.model

import json.JsonField

/**
 * Only the "es" text is mapped from description and details; other languages in the JSON are not
 * read, and either object may be null.
 */
data class PurposeInfoDto(
    @JsonField("description")
    val description: Description?,
    @JsonField("details")
    val details: Details?
) {

    data class Description(
        @JsonField("es")
        val es: String?
    )

    data class Details(
        @JsonField("es")
        val es: String?
    )
}
