/*
 * Serializable pair of external ids, each defaulting to an empty string when missing from the
 * input.
 */
package com.orange.es.wasabi.compass.model

import kotlinx.serialization.Serializable

@Serializable
data class Availability(
    val externalId: String? = "",
    val serviceExternalId: String? = "",
)
