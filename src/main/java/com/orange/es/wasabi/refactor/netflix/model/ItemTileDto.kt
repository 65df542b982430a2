package com.orange.es.wasabi.refactor.netflix.model

import p6.b_2

/**
 * Images are keyed by a String name; a key missing from the map gives null.
 */
data class ItemTileDto(
    @b_2("deepLink") val deepLink: String?,
    @b_2("title") val title: String?,
    @b_2("images") val images: Map<String, ImageTileDataDto>?,
)
