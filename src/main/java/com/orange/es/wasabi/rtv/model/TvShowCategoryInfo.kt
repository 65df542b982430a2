/*
 * Models a TV show category's descriptive data as a serializable value with a default for every
 * field.
 */
package com.orange.es.wasabi.rtv.model

import kotlinx.serialization.Serializable

/**
 * Defaults let decoding succeed when keys are absent; only the nullable fields also accept
 * explicit nulls.
 */
@Serializable
data class TvShowCategoryInfo(
    val attachments: List<Attachment> = listOf(),
    val description: String? = "",
    val externalId: String? = "",
    val extrafields: List<Extrafield> = listOf(),
    val responseElementType: String? = "TvShowCategoryInfo",
    val status: Int? = 0,
    val template: String? = ""
)
