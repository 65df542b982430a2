/*
 * Holds a license server entry as a nullable name and a nullable url.
 */
package player.config

data class LicenseServerVo(
    val name: String?,
    val url: String?
)
