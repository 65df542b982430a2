/*
 * Runs one programme guide update on the IO dispatcher, then schedules the next run of this same
 * worker. Interval bounds and delays come from the guide config in WasABI; the update's result
 * picks the delay of the follow-up one-time request, which needs a connected network. Each run,
 * whether the update returned true or false, enqueues its successor under one unique name.
 */
package com.orange.es.wasabi.rtv

import android.content.Context
import androidx.work.Constraints
import androidx.work.CoroutineWorker
import androidx.work.ExistingWorkPolicy
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import androidx.work.WorkerParameters
import com.orange.es.wasabi.WasABI
import com.orange.es.wasabi.persistence.Persistence
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

@Deprecated(message = "we delete epgWorker to remove background jobs")
class EPGWorker(context: Context, params: WorkerParameters): CoroutineWorker(context, params) {

    override suspend fun doWork(): Result = withContext(Dispatchers.IO) {
        val wasabi = WasABI
        val wamConfig = wasabi.wamConfig
        val constraints : Constraints = Constraints.Builder().apply {
            setRequiredNetworkType(NetworkType.CONNECTED)
        }.build()
        // Built before the update so either branch can set its own initial delay before the
        // request is enqueued.
        val epgWorkerBuilder = OneTimeWorkRequest.Builder(EPGWorker::class.java).setConstraints(constraints)
        val intervalInFuture = wamConfig.epgConfig.intervalRequestInFuture
        val intervalInPast = wamConfig.epgConfig.intervalRequestInPast

        val result = when (wasabi.updateEPGProcess(intervalInFuture, intervalInPast)) {
            true -> {
                epgWorkerBuilder.setInitialDelay(wamConfig.epgConfig.epgRefreshTime, TimeUnit.MILLISECONDS)
                // store time of last execution
                Persistence.putLong("general_prefs", "epgLastExecutionTS", System.currentTimeMillis())
                // next run after the regular refresh interval
                Result.success()
            }
            false -> {
                // retry after a delay
                epgWorkerBuilder.setInitialDelay(wamConfig.epgConfig.onErrorRetryDelay, TimeUnit.MILLISECONDS)
                // This branch also reports success to WorkManager; the retry comes from the
                // delayed successor request, not from a retry result.
                Result.success()
            }
        }
        val workManager = WorkManager.getInstance(applicationContext)
        // REPLACE drops any pending request under the same name, so only the newly built successor
        // stays queued.
        workManager.enqueueUniqueWork("epgUpdateWorkerTag", ExistingWorkPolicy.REPLACE , epgWorkerBuilder.build())
        result
    }
}
