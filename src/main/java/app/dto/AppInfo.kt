/*
 * Carries nullable app and consent strings through kotlinx serialization under a custom serial
 * name.
 */
package app.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Only dnt has a default, so input may leave it out.
 */
@Serializable
@SerialName("com.example.domain.model.tcs.WamFastChannelsParams")
data class AppInfo(
	val bundle: String?,
	val appName: String?,
	val appStoreUrl: String?,
	val gdprConsent: String?,
	val ifaType: String?,
	val dnt: String? = null,
)
