package com.orange.es.wasabi.rtv.model

/**
 * This class represents download limits and counters.
 *
 * @property assetCounter Download counter for the asset.
 * @property assetLimit Asset download limit.
 * @property monthlyCounter Monthly download counter.
 * @property monthlyLimit Monthly download limit.
 * @property responseElementType The class type of the object.
 */
data class DownloadLimits(
        val assetCounter: Int,
        val assetLimit: Int,
        val monthlyCounter: Int,
        val monthlyLimit: Int,
        val responseElementType: String
)
