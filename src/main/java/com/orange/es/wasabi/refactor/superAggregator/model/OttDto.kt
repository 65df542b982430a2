/*
 * Holds an OTT name and related images mapped by Gson; either may be null.
 */
package com.orange.es.wasabi.refactor.superAggregator.model

import com.google.gson.annotations.SerializedName

data class OttDto(
    @SerializedName("name")
    val name: String?,
    @SerializedName("relatedImages")
    val relatedImages: List<RelatedImagesDto>?

)
