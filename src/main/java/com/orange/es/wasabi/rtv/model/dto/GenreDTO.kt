/*
 * Holds one genre's fields, including its parent's name, as an immutable data class.
 */
package com.orange.es.wasabi.rtv.model.dto

data class GenreDTO(
        val externalId: String,
        val id: Long,
        val name: String,
        val parentName: String,
        val responseElementType: String
)
