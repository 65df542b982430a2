package com.orange.es.wasabi.refactor.netflix.model

import p6.b_2

/**
 * The annotation maps the JSON key "discovery" to this field.
 */
data class DiscoveryDto(
    @b_2("discovery") val discovery: GroupsDto?,
)
