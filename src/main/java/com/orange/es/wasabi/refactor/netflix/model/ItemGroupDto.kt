package com.orange.es.wasabi.refactor.netflix.model

import p6.b_2

/**
 * Both title and tiles may be absent, so each must be null-checked.
 */
data class ItemGroupDto(
    @b_2("title") val title: String?,
    @b_2("tiles") val tiles: List<ItemTileDto>?,
)
