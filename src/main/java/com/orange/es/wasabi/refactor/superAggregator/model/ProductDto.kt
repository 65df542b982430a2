package com.orange.es.wasabi.refactor.superAggregator.model

import serialization.JsonField

/**
 * Product of a lineup element; businessModelName and id may both be null.
 */
data class ProductDto(
    @JsonField("businessModelName")
    val businessModelName: String?,
    @JsonField("id")
    val id: String?
)
