/*
 * Adapts RightTVBis results for download limits and per-device video download info into app
 * models. Both methods keep the Result shape: a Success has its data mapped, and an Error is
 * rebuilt with the same error and exception. Only the video info path checks for a missing
 * payload.
 */
package com.orange.es.wasabi.remote.impl

import com.orange.es.wasabi.exception.RTVException
import com.orange.es.wasabi.mapper.toWamDownloadLimits
import com.orange.es.wasabi.mapper.toWamVideoDownloadInfo
import com.orange.es.wasabi.model.WAMDownloadLimits
import com.orange.es.wasabi.model.WAMVideoDownloadInfo
import com.orange.es.wasabi.remote.DownloadsRemoteDataSource
import com.orange.es.wasabi.rtv.RightTVBis
import com.orange.es.wasabi.rtv.model.RMDownloadLimits
import com.orange.es.wasabi.rtv.model.RMGetVideoDownloadInfo
import com.orange.es.wasabi.util.Result

/**
 * Implementation of the Downloads Datasource.
 * Fetches data from RightTV
 *
 */
internal class DownloadsRemoteDataSourceImpl(
    private val rightTVBis: RightTVBis
) : DownloadsRemoteDataSource {

    override suspend fun getDownloadLimits(
        contentId: String,
        contentProvider: String
    ): Result<WAMDownloadLimits> =
        when (val result = rightTVBis.getDownloadLimitsAndCounters(contentId, contentProvider)) {
            is Result.Success -> {
                // limits is mapped directly, with no null or empty check, unlike the
                // videoDownloadInfo path below.
                Result.Success(result.data.limits.toWamDownloadLimits())
            }
            is Result.Error -> {
                // The error is rebuilt rather than returned as is, so the result type becomes
                // Result<WAMDownloadLimits> and not the RightTVBis data type.
                Result.Error(result.error, result.exception)
            }
        }

    override suspend fun getVideoDownloadInfo(
        externalId: String,
        modelExternalId: String,
        serialNumber: String
    ): Result<WAMVideoDownloadInfo> {
        return when (val result = rightTVBis.getVideoDownloadInfo(externalId, modelExternalId, serialNumber)) {

            is Result.Success -> {
                // A successful reply whose videoDownloadInfo is null is reported as an
                // RTVException EMPTY_RESULT error, not as a success.
                result.data.videoDownloadInfo?.let {
                    Result.Success(it.toWamVideoDownloadInfo())
                } ?: Result.Error(exception = RTVException("EMPTY_RESULT"))
            }
            is Result.Error -> Result.Error(result.error, result.exception)
        }
    }

}
