/*
 * Holds an optional video id and service id, each defaulting to an empty string.
 */
package com.orange.es.wasabi.compass.model

import kotlinx.serialization.Serializable

@Serializable
data class AvailabilityWish(val videoId: String? = "", val serviceId: String? = "")
