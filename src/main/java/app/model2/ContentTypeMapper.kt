/*
 * Translates between ContentType values and their type strings in both directions, with a
 * top-level function and two extensions that delegate to the object. Most strings are fixed, but
 * PREROLL and BANNER use the types set in WasABI.wamConfig and fall back to fixed defaults when
 * those are unset, so both directions read the current config on every call.
 */
package app.model2

import com.orange.es.wasabi.WasABI

object ContentTypeMapper {


    fun toTypeString(type: ContentType): String {
        return when (type) {
            ContentType.STOV -> "stov"
            ContentType.DOWNLOAD -> "download"
            ContentType.VOD -> "vod"
            ContentType.PREROLL -> WasABI.wamConfig.preRoll?.type ?: "VideoAdPre_MOBILE"
            ContentType.CATCHUP -> "catchup"
            ContentType.NPVR -> "npvr"
            ContentType.U7D -> "u7d"
            ContentType.LIVE -> "live"
            ContentType.TRAILER -> "TRAILER_1"
            ContentType.BANNER -> WasABI.wamConfig.preRollSlideshow?.type ?: "VideoBannerAd_MOBILE"
        }
    }

    fun fromTypeString(type: String): ContentType? {
        return when (type) {
            "TRAILER_1" -> ContentType.TRAILER
            "live" -> ContentType.LIVE
            "vod" -> ContentType.VOD
            "u7d" -> ContentType.U7D
            "catchup" -> ContentType.CATCHUP
            "stov" -> ContentType.STOV
            // These branch values are evaluated at call time in order, so if a configured type
            // equals one of the fixed strings above, the earlier branch wins; for example a
            // pre-roll type of "vod" would map back to VOD, not PREROLL.
            WasABI.wamConfig.preRoll?.type ?: "VideoAdPre_MOBILE" -> ContentType.PREROLL
            WasABI.wamConfig.preRollSlideshow?.type ?: "VideoBannerAd_MOBILE" -> ContentType.BANNER
            "npvr" -> ContentType.NPVR
            "download" -> ContentType.DOWNLOAD
            else -> null
        }
    }
}

/** The mapper's type string as a top-level call, in both forms its callers use. */
fun toTypeString(type: ContentType): String = ContentTypeMapper.toTypeString(type)

/**
 * JvmName gives this extension its own JVM name, because it and the top-level toTypeString would
 * otherwise share one signature taking a ContentType.
 */
@JvmName("typeStringOf")
fun ContentType.toTypeString(): String = ContentTypeMapper.toTypeString(this)

/** The type of a type string (ContentTypeMapper.fromTypeString) as an extension. */
fun String.toContentType(): ContentType? = ContentTypeMapper.fromTypeString(this)
