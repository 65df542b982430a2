package com.orange.es.repository.datasource.npvr.model

import com.google.gson.annotations.SerializedName

/**
 * class RecordingsQuotaDto represents the JSON response of a recording quota for NPVR
 */
data class RecordingsQuotaDto(
    @SerializedName("response")
    val quota: RecordingsQuota?
) {
    /**
     * Both values are byte counts, per the JSON keys, and stay null when absent.
     */
    data class RecordingsQuota(
        @SerializedName("recordedUsedQuotaBytes")
        val recordedQuota: Long?,
        @SerializedName("scheduledUsedQuotaBytes")
        val scheduledQuota: Long?
    )
}
