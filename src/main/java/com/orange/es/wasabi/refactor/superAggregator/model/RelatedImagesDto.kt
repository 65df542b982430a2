package com.orange.es.wasabi.refactor.superAggregator.model

import serialization.JsonField

/**
 * Image reference; id, key, name and uri are all nullable, so uri needs a check before loading.
 */
data class RelatedImagesDto(
    @JsonField("id")
    val id: String?,
    @JsonField("key")
    val key: String?,
    @JsonField("name")
    val name: String?,
    @JsonField("uri")
    val uri: String?
)
