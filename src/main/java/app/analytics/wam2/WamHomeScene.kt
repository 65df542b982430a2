/*
 * Pairs a required entry point string with the rows of a scene.
 */
package app.analytics.wam2

import wam.scene.WamSceneRows

data class WamHomeScene(
    val entryPoint: String,
    val rows: WamSceneRows
)
