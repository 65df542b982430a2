package com.orange.es.wasabi.refactor.netflix.model

import p6.b_2

/**
 * Width and height are nullable, so a missing dimension stays null instead of zero.
 */
data class ImageTileDataDto(
    @b_2("url") val url: String?,
    @b_2("width") val width: Int?,
    @b_2("height") val height: Int?,
)
