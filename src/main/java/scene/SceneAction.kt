/*
 * Requests a scene screen can make: fetch another page under optional day and channel filters, or
 * load a scene by entry point with filters and display names.
 */
package scene

import app.ui.base.ComposeStableMarker

sealed class SceneAction: ComposeStableMarker() {
    data class LoadNextPage (
        val filterByDay: String? = null,
        val filterByChannel: String? = null,
    ) : SceneAction()
    data class LoadScene (
        val entryPoint: String,
        val filterByDay: String? = null,
        val filterByChannel: String? = null,
        val filterByDayName: String? = null,
        val filterByChannelName: String? = null,
    ) : SceneAction()
}
