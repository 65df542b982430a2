package com.orange.es.repository.datasource.npvr.model

import json.JsonField

/**
 * class RecordingsQuotaDto represents the JSON response of a recording quota for NPVR
 */
data class RecordingsQuotaDto(
    @JsonField("response")
    val quota: RecordingsQuota?
) {
    /**
     * Both values are byte counts, per the JSON keys, and stay null when absent.
     */
    data class RecordingsQuota(
        @JsonField("recordedUsedQuotaBytes")
        val recordedQuota: Long?,
        @JsonField("scheduledUsedQuotaBytes")
        val scheduledQuota: Long?
    )
}
