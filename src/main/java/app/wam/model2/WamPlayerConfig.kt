/*
 * Holds player settings read through kotlinx.serialization, such as audio and subtitle language
 * defaults and change flags, license server addresses, trick modes, buffering limits and latency
 * values.
 */
package app.wam.model2

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * No property has a default, so with default Json settings every key must be present, nullable
 * ones included, and the serial name fixes this class's polymorphic discriminator.
 */
@Serializable
@SerialName("com.orange.es.domain.model.tcs.player.WamPlayerConfig")
data class WamPlayerConfig(
    val subtitleDefaultLanguage: String?,
    val audioDefaultLanguage: String?,
    val subtitleChangeEnabled: Boolean,
    val audioChangeEnabled: Boolean,
    val subtitleSettings: List<String>?,
    val audioSettings: List<String>?,
    val licenseServerUrl: String?,
    val licenseServerUrlVoDRM: String?,
    val licenseServerUrlCC: String?,
    val licenseServerUrlWV: String?,
    val licenseServerUrlWVCC: String?,
    val licenseServers: List<WamLicenseServer>?,
    val videoTrickModes: List<Int>?,
    val bufferingDelay: Long?,
    val bufferingSeconds: Int?,
    val bufferingBytes: Int?,
    val resetResumePositionOffset: Float?,
    val persoUrl:String?,
    val parentalControlLive: Boolean,
    val livePlaybackLatency: Int?,
    val timeShiftOttDelay: Long?,
    val pauseLimit: Long?
)
