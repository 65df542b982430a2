/*
 * Wraps the top-level JSON "data" object that holds the discovery section.
 */
package com.orange.es.wasabi.refactor.netflix.model

import com.google.gson.annotations.SerializedName

data class NetflixDetDto(
    @SerializedName("data") val data: DiscoveryDto?
)
