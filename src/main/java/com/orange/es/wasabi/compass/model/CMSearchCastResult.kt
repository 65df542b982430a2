/*
 * Holds one cast entry from a search response, read through kotlinx.serialization, and turns it
 * into a search row item through map.
 */
package com.orange.es.wasabi.compass.model

import com.orange.es.wasabi.model.WAMElementTemplate
import com.orange.es.wasabi.model.WAMSearchRowItem

@kotlinx.serialization.Serializable
data class CMSearchCastResult(
        val entityType: String? = "",
        val externalId: String = "",
        val id: String? = "",
        val images: List<Image> = emptyList(),
        val isPopular: String? = "",
        val name: String = "",
        val roles: List<Role>? = emptyList()
) {

    @kotlinx.serialization.Serializable
    data class Role(val name: String? = "")

    /**
     * Builds a cast-template row: externalId becomes the row param, services is always empty, and
     * serviceColors passes through unchanged, even when null.
     */
    fun map(serviceColors: Map<String, String>?): WAMSearchRowItem = WAMSearchRowItem(
            images = images,
            name = name,
            param = externalId,
            services = listOf(),
            template = WAMElementTemplate.__Cast__,
            serviceColors = serviceColors
    )
}
