/*
 * Maps download service models into WAM models: limits become boolean flags, and video download
 * info is copied field by field.
 */
package com.orange.es.wasabi.mapper

import com.orange.es.wasabi.model.WAMDownloadLimits
import com.orange.es.wasabi.model.WAMVideoDownloadInfo
import com.orange.es.wasabi.rtv.model.DownloadLimits
import com.orange.es.wasabi.rtv.model.VideoDownloadInfo

/**
 * Each flag is true once its counter has reached its limit, e.g. monthlyCounter 5 with
 * monthlyLimit 5 gives true, and a counter of 0 against a limit of 0 also gives true.
 */
internal fun DownloadLimits.toWamDownloadLimits(): WAMDownloadLimits =
        WAMDownloadLimits(
                monthlyLimit = monthlyCounter >= monthlyLimit,
                assetLimit = assetCounter >= assetLimit
        )

fun VideoDownloadInfo.toWamVideoDownloadInfo(): WAMVideoDownloadInfo =
        WAMVideoDownloadInfo(
                url = mediaFileUrl,
                token = token,
                licenseUrl = licenseUrl,
                drm = drm
        )
