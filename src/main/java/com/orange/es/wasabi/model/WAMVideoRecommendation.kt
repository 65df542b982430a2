/*
 * Carries one video recommendation as an immutable value: identity, services, images, template and
 * optional schedule and series details.
 */
package com.orange.es.wasabi.model

import com.orange.es.wasabi.compass.model.Image

/**
 * Every parameter has a default, so a bare constructor call yields an empty VOD_SERVICE entry.
 */
data class WAMVideoRecommendation(
        val name: String = "",
        val id: String = "",
        val services: List<String> = emptyList(),
        val images: List<Image> = emptyList(),
        val template: WAMElementTemplate = WAMElementTemplate.VOD_SERVICE,
        val extension: String? = null,
        val seriesName: String? = null,
        val startDate: Long? = null,
        val endDate: Long? = null,
        val seasonName: String? = null,
        val channelId: String? = null,
        val programId: String? = null,
        val type: String? = null,
        val is4K: Boolean = false
)
