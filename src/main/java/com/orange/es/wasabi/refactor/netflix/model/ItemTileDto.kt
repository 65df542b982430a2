/*
 * One tile with title and deep link, plus a map from JSON keys to image data.
 */
package com.orange.es.wasabi.refactor.netflix.model

import com.google.gson.annotations.SerializedName

data class ItemTileDto(
    @SerializedName("deepLink") val deepLink: String?,
    @SerializedName("title") val title: String?,
    @SerializedName("images") val images: Map<String, ImageTileDataDto>?,
)
