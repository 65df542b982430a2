/*
 * Maps channel JSON into a serializable BaseChannel, renaming the extraFields and parentalRating
 * keys onto the overridden properties.
 */
package com.orange.es.wasabi.rtv.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Absent keys take the defaults: empty list, level 0, empty name, null URL.
 */
@Serializable
data class RMExtendedChannel(
    @SerialName("extraFields")
    override var extrafields: List<Extrafield> = emptyList(),
    @SerialName("parentalRatingLevel")
    override var prLevel: Int? = 0,
    @SerialName("parentalRatingName")
    override var prName: String? = "",
    val interactiveUrl: String? = null
) : BaseChannel()
