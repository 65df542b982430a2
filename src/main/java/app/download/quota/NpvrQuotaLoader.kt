/*
 * Builds a recording quota from two RecordingApi calls: recorded and scheduled quota come first,
 * then the service list supplies the quota size. run delegates to loadRecordingQuota.
 */
package app.download.quota

import app.api2.RecordingApi
import app.result2.Result2
import app.usecase2.SuspendUseCase
import app.wam.quota.WamRecordingQuotaBo

class NpvrQuotaLoader(private val repository: RecordingApi) : SuspendUseCase<WamRecordingQuotaBo, Unit> {

  override suspend fun run(param: Unit) = loadRecordingQuota()

  suspend fun loadRecordingQuota(): Result2<WamRecordingQuotaBo> =
    when (val quotaResult = repository.getRecordingQuota()) {
      is Result2.Failure -> Result2.Failure(quotaResult.error, quotaResult.details)
      is Result2.Success -> {
        // The service list is requested only here, after the quota call has succeeded, and its own
        // failure becomes a size of 0.
        quotaResult.value.let {
          Result2.Success(
            WamRecordingQuotaBo(
              recordedQuota = it.recordedQuota,
              scheduledQuota = it.scheduledQuota,
              quotaSize = loadNpvrValue()
            )
          )
        }
      }
    }


  // Quota size of the only "npvr" service; 0 when there is none, more than one, or it can't be parsed.
  private suspend fun loadNpvrValue(): Float =
    when (val servicesResult = repository.getServiceList()) {
      is Result2.Failure -> 0f
      is Result2.Success -> servicesResult.value
        ?.filter { it.externalId?.value?.contains("npvr") == true }
        ?.singleOrNull()
        ?.quotaSizeGB
        ?.toFloatOrNull()
        ?: 0f
    }

}
