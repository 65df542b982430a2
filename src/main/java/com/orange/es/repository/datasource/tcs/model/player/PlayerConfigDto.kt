/*
 * Holds player settings decoded with kotlinx.serialization, where every value is nullable so a
 * payload may send null for any setting.
 */
package com.orange.es.repository.datasource.tcs.model.player

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * No property has a default value, so with default Json settings each key must be present in the
 * input even though null is accepted; the time-shift delay is read from the key timeshiftOTTDelay
 * rather than from its property name.
 */
@Serializable
data class PlayerConfigDto(
        val subtitleDefaultLanguage: String?,
        val audioDefaultLanguage: String?,
        val subtitleChangeEnabled: Boolean?,
        val audioChangeEnabled: Boolean?,
        val subtitleSettings: List<String?>?,
        val audioSettings: List<String?>?,
        val licenseServerUrl: String?,
        val licenseServerUrlVoDRM: String?,
        val licenseServerUrlCC: String?,
        val licenseServerUrlWV: String?,
        val licenseServerUrlWVCC: String?,
        val licenseServers: List<LicenseServerDto?>?,
        val videoTrickModes: List<Int?>?,
        val bufferingDelay: Long?,
        val bufferingSeconds: Int?,
        val bufferingBytes: Int?,
        val resetResumePositionOffset: Float?,
        val persoUrl: String?,
        val parentalControlLive: Boolean?,
        val livePlaybackLatency: Int?,
        @SerialName("timeshiftOTTDelay") val timeShiftOttDelay: Long?,
        val pauseLimit: Long?
)
