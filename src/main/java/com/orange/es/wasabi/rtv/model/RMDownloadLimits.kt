package com.orange.es.wasabi.rtv.model

import p6.JsonField

/**
 * The use-site target puts JsonField on the backing field, not the constructor parameter or
 * getter.
 */
data class RMDownloadLimits(@field:JsonField("response") val limits: DownloadLimits)
