/*
 * Routes each ScreenAction to one of five callbacks supplied at construction, passing along the
 * download, series id or ids the action carries.
 */
package app.downloads.ui

import download.DownloadVO
import downloads.ui.ScreenAction

class EventDispatcher(
    private val onItemClick: (DownloadVO) -> Unit,
    private val onTextClick: (String) -> Unit,
    private val onFirstAction:  () -> Unit,
    private val onSecondAction:  () -> Unit,
    private val onNameSelected: (String) -> Unit
) : (ScreenAction) -> Unit {
    override fun invoke(event: ScreenAction) {
        when (event) {
            is ScreenAction.PlayDownload -> onItemClick(event.download)
            is ScreenAction.NavigateToSeries -> onTextClick(event.seriesId)
            ScreenAction.NavigateToSearch -> onFirstAction()
            ScreenAction.NavigateBack -> onSecondAction()
            is ScreenAction.DeleteMultipleDownloads -> {
                // Calls onNameSelected once per id, in list order. An empty id list calls nothing.
                event.ids.forEach { onNameSelected(it) }
            }
        }
    }
}
