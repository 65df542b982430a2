/*
 * Holds a video's availability times, service, categories, images and custom properties as a value
 * that kotlinx.serialization can encode and decode.
 */
package com.orange.es.wasabi.compass.model

import kotlinx.serialization.Serializable

/**
 * When a key is missing, decoding uses the field's default, so the nullable times and ids get
 * their non-null defaults instead of null.
 */
@Serializable
data class ServiceAvailability(
    val availabilityProperties: List<CustomProperty> = emptyList(),
    val categories: List<Category> = emptyList(),
    val endTime: Long? = 0,
    val images: List<CastImage> = emptyList(),
    val serviceId: String? = "",
    val startTime: Long? = 0,
    val videoId: String? = "",
) {
    /**
     * An empty companion lets other code declare extension functions on
     * ServiceAvailability.Companion.
     */
    companion object;
}
