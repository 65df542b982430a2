package com.orange.es.wasabi.refactor.rtv.model.myContents.recordings

import com.google.gson.annotations.SerializedName

/**
 * Model holding quota information about a service
 * @property externalId service's external id
 * @property quotaInHours quota assigned in hours to this service
 * @property quotaSizeGB quota assigned in gigabytes to this service
 */
data class Service(
    @SerializedName("externalId")
    val externalId: String?,

    @SerializedName("quotaInHours")
    val quotaInHours: String?,

    @SerializedName("quotaSizeGB")
    val quotaSizeGB: String?
)
