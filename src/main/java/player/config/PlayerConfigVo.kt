/*
 * Holds player settings as a data class: equality, hashCode and copy cover all twenty-two
 * constructor fields, and none has a default, so every caller must supply each value. Most fields
 * are nullable, and only the two default-language fields can be reassigned after construction.
 */
package player.config

data class PlayerConfigVo(
    var subtitleDefaultLanguage: String?,
    var audioDefaultLanguage: String?,
    val subtitleChangeEnabled: Boolean,
    val audioChangeEnabled: Boolean,
    val subtitleSettings: List<String>?,
    val audioSettings: List<String>?,
    val licenseServerUrl: String?,
    val licenseServerUrlVoDRM: String?,
    val licenseServerUrlCC: String?,
    val licenseServerUrlWV: String?,
    val licenseServerUrlWVCC: String?,
    val licenseServers: ArrayList<LicenseServerVo>?,
    val videoTrickModes: List<Int>?,
    val bufferingDelay: Long?,
    val bufferingSeconds: Int?,
    val bufferingBytes: Int?,
    val resetResumePositionOffset: Float?,
    val persoUrl: String?,
    val parentalControlLive: Boolean,
    val livePlaybackLatency: Int?,
    val timeShiftOttDelay: Long?,
    val pauseLimit: Long?,
)
