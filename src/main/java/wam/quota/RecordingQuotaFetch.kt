/*
 * Exposes the recording quota load as a parameterless use case, passing the loader's Result2
 * through unchanged.
 */
package wam.quota

import app.async.UseCase
import app.download.quota.NpvrQuotaLoader
import app.result2.Result2
import app.wam.quota.WamRecordingQuotaBo

class RecordingQuotaFetch(private val recordingQuota: NpvrQuotaLoader) : UseCase<Unit, WamRecordingQuotaBo>() {
    override suspend fun perform(params: Unit): Result2<WamRecordingQuotaBo> = recordingQuota.loadRecordingQuota()
}
