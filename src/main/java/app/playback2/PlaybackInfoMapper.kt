/*
 * Builds the ChromeCastVO that starts a cast session from player data, optionally enriched with
 * content info. toSessionParams first packs token, license URL and DRM into a JSON string. It then
 * reads the session time from the WasABI config, which must be non-null or the !! throws. With
 * content info it fills channel, program, recording, image and title fields. Without it, it falls
 * back to the player's id and empty fields. appendLogoSize supplies the sized logo URL for
 * channel-based content.
 */
package app.playback2

import app.model2.ContentType
import chromecast.ChromeCastVO
import com.orange.es.orangetv.presentation.view.feature.player.model.InfoToPlayerVO
import com.orange.es.orangetv.presentation.view.feature.player.model.PlayerVO
import com.orange.es.wasabi.WasABI
import org.json.JSONException
import org.json.JSONObject
import java.util.Locale

class PlaybackInfoMapper {

    companion object {

        @JvmStatic
        fun appendLogoSize(logoUrl: String?): String {
            // Fixed logo width of 88; the height follows the configured aspect ratio.
            val height = (88 / WasABI.getWamConfig()!!.channelLogoARAttch).toInt()
            return "$logoUrl?width=88&height=$height"
        }

        @JvmStatic
        fun toSessionParams(vo: InfoToPlayerVO?, playerVO: PlayerVO, sessionId: String): ChromeCastVO {
            val params = JSONObject()
            // A JSONException is swallowed, so keys added before it stay in params.
            try {
                // An empty token is left out of the JSON entirely.
                if (playerVO.token.isNotEmpty()) {
                    params.put("token", playerVO.token)
                }
                params.put("licenseUrl", playerVO.licenseUrl)
                // The DRM name is lowercased with the ROOT locale, so the result does not depend
                // on the device language.
                params.put("drm", playerVO.drm?.lowercase(Locale.ROOT))
            } catch (e: JSONException) {
                // ignore
            }

            val creationTimeStamp = WasABI.getWamConfig()!!.openSessionTime
            val expirationTimeStamp = WasABI.getWamConfig()!!.openSessionTime

            if (vo != null) {
                val type = vo.type
                val videoId = vo.id

                // Only NPVR content carries a recording id; other types send an empty string.
                val recordingId = if (ContentType.NPVR == type) videoId else ""

                // Live and STOV images are channel logos and get the size query; other images pass
                // unchanged.
                val imageUrl = if (ContentType.LIVE == type || ContentType.STOV == type)
                    appendLogoSize(vo.image) else
                    vo.image
                val videoTitle = when (vo.type) {
                    ContentType.LIVE, ContentType.STOV -> vo.channelName
                    else -> vo.title
                }

                // A null title becomes empty, and a null fingerprint flag counts as false.
                return ChromeCastVO(
                    videoId, playerVO.service, sessionId,
                    params.toString(), playerVO.url,
                    vo.channelId, vo.programId, recordingId,
                    expirationTimeStamp, creationTimeStamp,
                    imageUrl, videoTitle ?: "", vo.isFingerPrint == true
                )
            } else {
                // Without content info, the player's own id is used as the video id.
                return ChromeCastVO(
                    playerVO.id, playerVO.service, sessionId,
                    params.toString(), playerVO.url,
                    "", "", "",
                    expirationTimeStamp, creationTimeStamp,
                    "", "", false
                )
            }
        }
    }
}
