/*
 * Suspending contract for download data: the limits for a content and provider, and a video's
 * download info for a model and serial number.
 */
package com.orange.es.wasabi.remote

import com.orange.es.wasabi.model.WAMDownloadLimits
import com.orange.es.wasabi.model.WAMVideoDownloadInfo
import com.orange.es.wasabi.util.Result

interface DownloadsRemoteDataSource {
    suspend fun getDownloadLimits(
        contentId: String,
        contentProvider: String
    ): Result<WAMDownloadLimits>

    suspend fun getVideoDownloadInfo(
        externalId: String,
        modelExternalId: String,
        serialNumber: String
    ): Result<WAMVideoDownloadInfo>
}
