package com.orange.es.repository.datasource.npvr.model

import com.google.gson.annotations.SerializedName

/**
 * class ServicesDto represents the JSON response of the recording service list for NPVR
 */
data class ServicesDto(
    @SerializedName("response")
    val servicesList: List<ServiceDto?>?
) {
    /**
     * Quotas arrive as strings and are passed on unparsed, so non-numeric values are not rejected
     * here.
     */
    data class ServiceDto(
        @SerializedName("externalId")
        val externalId: String?,
        @SerializedName("quotaInHours")
        val quotaInHours: String?,
        @SerializedName("quotaSizeGB")
        val quotaSizeGB: String?
    )
}
