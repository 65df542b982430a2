package com.orange.es.wasabi.refactor.superAggregator.model

import serialization.JsonField

/**
 * Parental rating of a lineup element; level is a nullable Int, so comparisons need a default.
 */
data class ParentalRatingDto(
    @JsonField("id")
    val id: String?,
    @JsonField("name")
    val name: String?,
    @JsonField("level")
    val level: Int?
)
