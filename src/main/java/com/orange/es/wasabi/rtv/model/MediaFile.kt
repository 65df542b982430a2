/*
 * Holds one media file's delivery, encoding, size, dubbing, subtitle and extra-field data for
 * kotlinx serialization.
 */
package com.orange.es.wasabi.rtv.model

import kotlinx.serialization.Serializable

/**
 * Every property has a default, so a decoded object may omit any key; scalar properties also
 * accept explicit null, while the lists are non-nullable.
 */
@Serializable
data class MediaFile(
    val adaptiveStreaming: String? = "",
    val bitrate: Int? = 0,
    var definition: String? = "",
    val deliveryMode: String? = "",
    val dubbing: List<Dubbing> = emptyList(),
    val encryption: String? = "",
    val externalId: String? = "",
    val extrafields: List<Extrafield> = emptyList(),
    val horizontalSize: Int? = 0,
    val ratio: String? = "",
    val responseElementType: String? = "",
    val subtitles: List<Subtitle> = emptyList(),
    val verticalSize: Int? = 0
)
