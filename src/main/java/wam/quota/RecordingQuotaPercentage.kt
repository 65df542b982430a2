/*
 * Turns the loaded recording quota into two whole percentages of the quota size: recorded space
 * alone, and recorded plus scheduled space. perform and calculate give the same result. A loader
 * failure is passed on with its error and details.
 */
package wam.quota

import app.async.UseCase
import app.download.quota.NpvrQuotaLoader
import app.result2.Result2
import app.result2.Result2.Failure
import app.result2.Result2.Success
import app.wam.quota.WamRecordingQuotaBo
import com.orange.es.wasabi.util.divSafe
import java.math.BigDecimal
import java.math.RoundingMode
import kotlin.math.round as rint

class RecordingQuotaPercentage(private val recordingQuota: NpvrQuotaLoader) : UseCase<Unit, Pair<Int, Int>>() {

    override suspend fun perform(params: Unit): Result2<Pair<Int, Int>> = calculate()

    @Suppress("MagicNumber")
    suspend fun calculate(): Result2<Pair<Int, Int>> =
            when (val response = recordingQuota.loadRecordingQuota()) {
                is Success -> {
                    // Byte counts become GiB rounded to one decimal, with null counted as 0, and
                    // quotaSize must use that unit. For example, 5368709120 recorded bytes give
                    // 5.0, which is 25 percent of a quotaSize of 20.
                    val wamRecordingQuotaBo: WamRecordingQuotaBo = response.value
                    (rint(((wamRecordingQuotaBo.recordedQuota ?: 0L) divSafe BYTES_PER_GIGABYTE) * 10) / 10 to
                            rint(((wamRecordingQuotaBo.scheduledQuota ?: 0L) divSafe BYTES_PER_GIGABYTE) * 10) / 10)
                            .let { (usedBytesInGibibytes, requiredBytesInGibibytes) ->
                                val usedAsPercentage = usedBytesInGibibytes * 100 divSafe wamRecordingQuotaBo.quotaSize
                                val totalUsedAsPercentage = usedAsPercentage +
                                        (requiredBytesInGibibytes * 100 divSafe wamRecordingQuotaBo.quotaSize)
                                val totalUsedAsPercentageToDisplay =
                                        if (totalUsedAsPercentage > 100) 100.0 else totalUsedAsPercentage
                                // Scaling to one decimal with UP and then truncating turns 24.91
                                // into 25 but leaves 24.90 at 24. Only the total is capped at 100.
                                Success(Pair(usedAsPercentage.toBigDecimal().setScale(1, RoundingMode.UP).toInt(),
                                        totalUsedAsPercentageToDisplay.toBigDecimal().setScale(1, RoundingMode.UP).toInt()))
                            }
                }
                is Failure -> Failure(response.error, response.details)
            }

    private companion object {
        @Suppress("MagicNumber")
        const val BYTES_PER_GIGABYTE = 1024 * 1024 * 1024
    }
}
