/*
 * Serializable category record with id, name and external id, each defaulting to empty.
 */
package com.orange.es.wasabi.compass.model

import kotlinx.serialization.Serializable

@Serializable
data class Category(
    val categoryId: String? = "",
    val categoryName: String? = "",
    val externalId: String? = "",
)
