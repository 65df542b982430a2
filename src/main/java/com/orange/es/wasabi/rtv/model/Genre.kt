/*
 * Serializable genre record where missing input fields take these defaults, while explicit nulls
 * stay null.
 */
package com.orange.es.wasabi.rtv.model

import kotlinx.serialization.Serializable

@Serializable
data class Genre(val externalId: String? = "", val id: Long? = 0, val name: String? = "",
                 val parentName: String? = "", val responseElementType: String? = "Genre")
