/*
 * Plain data holder linking one video and service to a time window, categories, images and
 * properties.
 */
package com.orange.es.wasabi.compass.model

data class Availabilities(
    val AvailabilityProperties: List<CustomProperty>,
    val categories: List<Category>,
    val endTime: Long,
    val images: List<Image>,
    val serviceId: String,
    val startTime: Long,
    val videoId: String
)
