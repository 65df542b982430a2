package app.wam.model2

import kotlinx.serialization.Serializable

/**
 * A DRM licence server of the player configuration: its name and url.
 */
@Serializable
data class WamLicenseServer(val name: String?, val url: String?)
