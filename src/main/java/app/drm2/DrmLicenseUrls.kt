/*
 * Static helpers for a player item's DRM: choosing the licence server URL, preparing the token for
 * the request, and checking inputs.
 */
package app.drm2

import com.orange.es.orangetv.presentation.view.feature.player.model.PlayerVO
import player.config.PlayerConfigVo
import java.net.URLEncoder

/** Picks the DRM license URL for a player item and encodes its token for Widevine. */
class DrmLicenseUrls {
    companion object {
        /**
         * Order matters: a non-empty item URL wins, then the Widevine or generic config URL, each
         * falling back to a fixed endpoint when the config or field is null.
         */
        fun resolveLicenseUrl(vo: PlayerVO, config: PlayerConfigVo?): String = when {
            vo.licenseUrl?.isNotEmpty() == true -> vo.licenseUrl ?: ""
            isWidevine(vo) -> config?.licenseServerUrlWV ?: "https://api.tv-service.example/mob/api/rtv/v1/widevinedrm"
            else -> config?.licenseServerUrl ?: "https://api.tv-service.example/mob/api/rtv/v1/drm"
        }

        fun getEncodedLicenseUrl(vo: PlayerVO): String =
            if (isWidevine(vo)) URLEncoder.encode(vo.token, "utf-8") else vo.token

        /**
         * Case-sensitive substring test; a null drm field counts as not Widevine.
         */
        fun isWidevine(vo: PlayerVO): Boolean = (vo.drm?.contains("widevine") == true)

        /**
         * Rejects 1 and shifts every other value down by two, so 5 returns 3 and 0 returns -2.
         */
        fun enumToNumber(drmkind: Int): Int {
            if (drmkind == 1) throw IllegalArgumentException("Can't get the number of an unknown enum value.")
            return drmkind - 2
        }

        fun requireNonNullEntry(key: Any?, value: Any?) {
            if (key == null) throw NullPointerException("null key in entry: null=${value.toString()}")
            if (value == null) throw NullPointerException("null value in entry: $key=null")
        }
    }
}
