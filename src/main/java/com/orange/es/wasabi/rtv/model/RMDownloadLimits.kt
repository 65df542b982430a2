package com.orange.es.wasabi.rtv.model

import com.google.gson.annotations.SerializedName

/**
 * The use-site target puts SerializedName on the backing field, not the constructor parameter or
 * getter.
 */
data class RMDownloadLimits(@field:SerializedName("response") val limits: DownloadLimits)
