package com.orange.es.repository.datasource.npvr.model

import json.JsonField

/**
 * class ServicesDto represents the JSON response of the recording service list for NPVR
 */
data class ServicesDto(
    @JsonField("response")
    val servicesList: List<ServiceDto?>?
) {
    /**
     * Quotas arrive as strings and are passed on unparsed, so non-numeric values are not rejected
     * here.
     */
    data class ServiceDto(
        @JsonField("externalId")
        val externalId: String?,
        @JsonField("quotaInHours")
        val quotaInHours: String?,
        @JsonField("quotaSizeGB")
        val quotaSizeGB: String?
    )
}
