/*
 * Serializable rating record that keeps every field, even the millisecond values, as a string that
 * defaults to empty.
 */
package com.orange.es.wasabi.rtv.model.playerinfo

import kotlinx.serialization.Serializable

@Serializable
data class RMParentalRating(
    val responseElementType: String = "",
    val prLevel: String = "",
    val prName: String = "",
    val durationMillis: String = "",
    val shiftFromStartMillis: String = ""
)
