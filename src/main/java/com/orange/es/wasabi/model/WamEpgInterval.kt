package com.orange.es.wasabi.model

/**
 * Represents a temporary time range from EPG
 *
 * @property id the EPG [id]
 * @property startDate custom start date of the interval
 * @property endDate custom end date of the interval
 * @property expireDate expire date of the EPG
 */
data class WamEpgInterval(
    val id: Long,
    val startDate: Long,
    val endDate: Long,
    val expireDate: Long
)
