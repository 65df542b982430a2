/*
 * Gson maps the JSON "discovery" object to groups; null when absent.
 */
package com.orange.es.wasabi.refactor.netflix.model

import com.google.gson.annotations.SerializedName

data class DiscoveryDto(
    @SerializedName("discovery") val discovery: GroupsDto?,
)
