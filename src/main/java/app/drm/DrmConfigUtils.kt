/*
 * Sets up a player's DRM agents and builds a JSON description of the licence setup, taking either
 * a Widevine or a PlayReady path. configureDrmAgents writes the URLs into the player's agent.
 * fillCustomData only fills the given JSON object. The two methods share no state.
 */
package app.drm

import com.orange.es.wasabi.persistence.Persistence
import com.telvanex.voplayer.VOPlayer
import org.json.JSONObject
import player.config.PlayerConfigVo

object DrmConfigUtils {

    @JvmStatic
    fun configureDrmAgents(
        playerLicense: String,
        playerToken: String,
        isWidevine: Boolean,
        player: VOPlayer,
        config: PlayerConfigVo?
    ) {
        if (isWidevine) {
            val agentWidevine = player.agentWidevine
            var persoUrl: String? = null
            // persoUrl stays null without a config, and that null is then set as the
            // personalization URL.
            if (config != null) {
                persoUrl = config.persoUrl
            }
            agentWidevine.setLicenseValidityThreshold(10800L)
            var playerLicenseMod = playerLicense
            // For Widevine the token goes in the URL: license "lic" with token "abc" becomes
            // "lic?token=abc". It is left unchanged if the token is empty or "?token=" is already
            // present.
            if (playerToken.isNotEmpty() && !playerLicense.contains("?token=")) {
                playerLicenseMod += "?token=$playerToken"
            }
            // A persisted flag, false when absent, forces security level 1. Otherwise the level is
            // not touched.
            if (Persistence.getBoolean("galifrey", "voError3102", false)) {
                agentWidevine.setSecurityLevel(1)
            }
            agentWidevine.setPersonalizationURL(persoUrl)
            agentWidevine.setLicenseAcquisitionURL(playerLicenseMod)
        } else {
            val agentPlayready = player.agentPlayready
            var persoUrl: String? = null
            if (config != null) {
                persoUrl = config.persoUrl
            }
            // PlayReady gets the token as custom data instead. An empty token sets none.
            if (playerToken.isNotEmpty()) {
                agentPlayready.setLicenseAcquisitionCustomData(playerToken)
            }
            agentPlayready.setPersonalizationURL(persoUrl)
            agentPlayready.setLicenseAcquisitionURL(playerLicense)
        }
    }

    @JvmStatic
    fun fillCustomData(
        customDataJsonObject: JSONObject,
        playerLicense: String,
        playerToken: String,
        tokenInUrl: Boolean,
        drm: String
    ) {
        customDataJsonObject.put("drm", drm)
        if (playerToken.isNotEmpty()) {
            // With tokenInUrl the token is appended to licenseUrl. Otherwise it gets its own
            // "token" field.
            if (tokenInUrl) {
                customDataJsonObject.put("licenseUrl", "$playerLicense?token=$playerToken")
            } else {
                customDataJsonObject.put("licenseUrl", playerLicense)
                customDataJsonObject.put("token", playerToken)
            }
        } else {
            customDataJsonObject.put("licenseUrl", playerLicense)
        }
    }
}
