/*
 * Groups a required entry point and scene items with an optional source string.
 */
package app.analytics.wam2

import app.shared.WamSceneItems

data class WamFilterScene(
    val entryPoint: String,
    val items: WamSceneItems,
    val source: String?
)
