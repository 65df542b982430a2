/*
 * Serializable genre record whose three nullable fields default to empty strings.
 */
package com.orange.es.wasabi.compass.model

import kotlinx.serialization.Serializable

@Serializable
data class Genre(val externalId: String? = "", val id: String? = "", val name: String? = "")
