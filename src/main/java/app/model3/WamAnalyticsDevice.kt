/*
 * Describes a device for analytics by bundle, type and id, each optional.
 */
package app.model3

data class WamAnalyticsDevice(
    val appBundle: String?,
    val deviceType: String?,
    val id: String?
){
}
