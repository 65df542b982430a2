/*
 * Serializable review record; each nullable field defaults to an empty string when absent from
 * input.
 */
package com.orange.es.wasabi.rtv.model

import kotlinx.serialization.Serializable

@Serializable
data class Review(
    val reviewerFirstName: String? = "",
    val reviewerLastName: String? = "",
    val reviewerOrganization: String? = "",
    val reviewerRating: String? = "",
    val reviewText: String? = ""
)
