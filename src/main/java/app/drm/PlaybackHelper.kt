/*
 * Static helpers that fetch a wording string by key and tell whether a profile's type is kids or
 * junior.
 */
package app.drm

import app.profile.vo.DialogParams
import com.orange.es.orangetv.presentation.view.feature.profiles.model.ProfileVO
import com.orange.es.wasabi.WasABI

class PlaybackHelper {
    companion object {
        @JvmStatic
        fun getWordingString(key: String): String {
            return WasABI.getWordingString(key)
        }

        @JvmStatic
        fun isKidsProfile(vo: ProfileVO): Boolean {
            return vo.type == DialogParams.KIDS || vo.type == DialogParams.JUNIOR
        }

    }
}
