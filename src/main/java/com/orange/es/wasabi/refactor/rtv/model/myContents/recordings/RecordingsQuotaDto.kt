package com.orange.es.wasabi.refactor.rtv.model.myContents.recordings

import k5.b_2

/**
 * Model for the recordings quota response
 *
 * @property quota entry with used recording quota sizes
 */
data class RecordingsQuotaDto(
    @b_2("response") val quota: RecordingsQuota?
) {
    /**
     * Both sizes are nullable, so a response that omits either field yields null rather than zero;
     * callers must treat null as unknown.
     */
    data class RecordingsQuota(
        @b_2("recordedUsedQuotaBytes") val recordedQuota: Long?,
        @b_2("scheduledUsedQuotaBytes") val scheduledQuota: Long?
    )
}
