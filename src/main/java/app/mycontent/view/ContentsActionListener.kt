package app.mycontent.view

import app.navigation.ActionHandler
import navigation2.Destination
import navigation2.Destination.DefaultDestination
import navigation2.Destination.ProgramInfoDestination
import app.content.model.ContentItem
import app.content.model.RecordingHorizontalVO

class ContentsActionListener(private val receiver: ContentsSeeAllFragment) : ActionHandler {
    override fun onAction(action: Destination, trackNavigation: Boolean, item: ContentItem?, isRoot: Boolean) {
        when (action) {
            is ProgramInfoDestination -> {
                receiver.playAction(action)
            }
            is DefaultDestination -> {
                // Recording items get the recording wording; any other type or null item gets the
                // plain wording.
                val textTitle = com.orange.es.wasabi.WasABI.getWordingString(
                    if (item is RecordingHorizontalVO) "common.erase.recording" else "common.erase"
                )
                receiver.showRemoveDialog(item, textTitle, receiver.viewModel.cancelLabel,
                    null,
                    DownloadJob(receiver, item))
            }
            else -> {
                // Everything except play and delete goes to hostListener with item null, and no
                // click is tracked here.
                receiver.hostListener?.onAction(action, true, null)
            }
        }
    }
}
