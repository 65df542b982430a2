package com.orange.es.wasabi.refactor.rtv.model.myContents.recordings

import com.google.gson.annotations.SerializedName

/**
 * Model for the recordings quota response
 *
 * @property quota entry with used recording quota sizes
 */
data class RecordingsQuotaDto(
    @SerializedName("response") val quota: RecordingsQuota?
) {
    /**
     * Both sizes are nullable, so a response that omits either field yields null rather than zero;
     * callers must treat null as unknown.
     */
    data class RecordingsQuota(
        @SerializedName("recordedUsedQuotaBytes") val recordedQuota: Long?,
        @SerializedName("scheduledUsedQuotaBytes") val scheduledQuota: Long?
    )
}
