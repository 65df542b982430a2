/*
 * One titled group of tiles, one element of the "groups" array.
 */
package com.orange.es.wasabi.refactor.netflix.model

import com.google.gson.annotations.SerializedName

data class ItemGroupDto(
    @SerializedName("title") val title: String?,
    @SerializedName("tiles") val tiles: List<ItemTileDto>?,
)
