package com.orange.es.wasabi.refactor.rtv.model.myContents.recordings

import k5.b_2

/**
 * Model holding quota information about a service
 * @property externalId service's external id
 * @property quotaInHours quota assigned in hours to this service
 * @property quotaSizeGB quota assigned in gigabytes to this service
 */
data class Service(
    @b_2("externalId")
    val externalId: String?,

    @b_2("quotaInHours")
    val quotaInHours: String?,

    @b_2("quotaSizeGB")
    val quotaSizeGB: String?
)
