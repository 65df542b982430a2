/*
 * Describes one image by URL plus integer width and height, each nullable.
 */
package com.orange.es.wasabi.refactor.netflix.model

import com.google.gson.annotations.SerializedName

data class ImageTileDataDto(
    @SerializedName("url") val url: String?,
    @SerializedName("width") val width: Int?,
    @SerializedName("height") val height: Int?,
)
