package com.orange.es.wasabi.refactor.superAggregator.model

import serialization.JsonField

/**
 * Holds the name and images of an ott entry; both fields are nullable.
 */
data class OttDto(
    @JsonField("name")
    val name: String?,
    @JsonField("relatedImages")
    val relatedImages: List<RelatedImagesDto>?

)
