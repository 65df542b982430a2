/*
 * Holds a list of WamUnifiedItem entries alongside a separate fullLength integer.
 */
package app.analytics.wam2

data class WamUnifiedList(
    val fullLength: Int,
    val response: List<WamUnifiedItem>
)
