/*
 * A serializable message and id pair; missing keys decode to empty strings, and only id can be
 * reassigned.
 */
package com.orange.es.wasabi.model

import kotlinx.serialization.Serializable

@Serializable
data class WAMOrderVideo(
        val message: String = "",
        var id: String = ""
)
