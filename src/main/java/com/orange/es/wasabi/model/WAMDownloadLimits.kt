/*
 * Pair of flags for the monthly download limit and the per-asset download limit.
 */
package com.orange.es.wasabi.model

data class WAMDownloadLimits(val monthlyLimit: Boolean, val assetLimit: Boolean)
