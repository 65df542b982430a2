/*
 * Describes one contributor using the cast search result's Role type; the nullable fields default
 * to empty strings or an empty list, not null.
 */
package com.orange.es.wasabi.model

import com.orange.es.wasabi.compass.model.CMSearchCastResult

data class WAMContributorDetails(
        val entityType: String? = "",
        val externalId: String = "",
        val id: String? = "",
        val imageUrl: String? = "",
        val isPopular: String? = "",
        val name: String = "",
        val roles: List<CMSearchCastResult.Role>? = listOf()
)
