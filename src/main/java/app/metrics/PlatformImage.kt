package app.metrics

import com.orange.es.wasabi.WasABI

class PlatformImage(val imageUrl: String?, val aspectRatio: Float? = null) {
   /**
    * A null or empty source skips the platform lookup, and an empty lookup result also becomes
    * null, so platformImageUrl is either null or non-empty.
    */
   val platformImageUrl: String? =
      if (!imageUrl.isNullOrEmpty()) WasABI.getPlatformImageUrl(imageUrl).ifEmpty { null } else null
}
