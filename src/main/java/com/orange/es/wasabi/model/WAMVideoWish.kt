package com.orange.es.wasabi.model

/**
 * Represents a video wish
 *
 * @property contentType the content type
 * @property externalContentId the video external content id
 * @property id the video id
 * @property serviceId the wish service ID
 * @property imageMain the primary image url
 * @property imageMainAspectRatio the primary image ratio
 * @property imageBack the background image url
 * @property imageBackAspectRatio the background image ratio
 * @property name the video name
 * @property prLevel the parent control level
 * @property seriesName the series name
 * @property contentProvider the content provider
 */


data class WAMVideoWish(
    val contentType: String,
    val externalContentId: String,
    val id: String,
    val serviceId: String?,
    val imageMain: String,
    val imageMainAspectRatio: Float,
    val imageBack: String,
    val imageBackAspectRatio: Float,
    val name: String,
    val prLevel: Int,
    val seriesName: String,
    val contentProvider: String
)
