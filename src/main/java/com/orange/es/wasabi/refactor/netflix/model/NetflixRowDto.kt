/*
 * Holds one row: an id, optional title, timing values and items.
 */
package com.orange.es.wasabi.refactor.netflix.model

data class NetflixRowDto(
    val id: String,
    val title: String?,
    val minRefreshWait: Int?,
    val expireAt: Long?,
    val created: Long?,
    val items: List<NetflixRowItemDto>?,
)
