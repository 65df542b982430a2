/*
 * Wraps each string it receives in an OnItemSelectionToggled intent and passes it on.
 */
package app.downloads.ui

import downloads.ui.DownloadsIntent

class StringEventMapper(private val onEvent: (DownloadsIntent) -> Unit) : (String) -> Unit {
    override fun invoke(item: String) {
        onEvent(DownloadsIntent.OnItemSelectionToggled(item))
    }
}
