/*
 * Wraps each string it receives in an OnItemSelectionToggled intent for onEvent.
 */
package app.downloads.ui

import downloads.ui.DownloadsIntent

class TextEventMapper(private val onEvent: (DownloadsIntent) -> Unit) : (String) -> Unit {
    override fun invoke(item: String) {
        onEvent(DownloadsIntent.OnItemSelectionToggled(item))
    }
}
