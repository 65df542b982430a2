/*
 * Holds one key and value pair, either of which may be null.
 */
package app.analytics.wam2

data class WamCustomProperty(
    val key: String?,
    val value: String?
)
