/*
 * Routes destinations from ContentsSeeAllFragment's grid. Program destinations play, and default
 * destinations open a removal dialog whose confirm callback deletes the item from the fragment's
 * current source. Any other destination goes to the host listener.
 */
package app.mycontent.view

import app.navigation.ActionHandler
import navigation2.Destination
import navigation2.Destination.DefaultDestination
import navigation2.Destination.ProgramInfoDestination
import app.content.model.ActionItem
import app.content.model.RecordingHorizontalVO

class ContentsActionListener(private val receiver: ContentsSeeAllFragment) : ActionHandler {
    override fun handleAction(action: Destination, trackNavigation: Boolean, item: ActionItem?, isRoot: Boolean) {
        when (action) {
            is ProgramInfoDestination -> {
                receiver.playAction(action)
            }
            is DefaultDestination -> {
                // Recording items get the recording-specific erase title. Any other item, or null,
                // gets the generic one.
                val textTitle = com.orange.es.wasabi.WasABI.getWordingString(
                    if (item is RecordingHorizontalVO) "common.erase.recording" else "common.erase"
                )
                receiver.showRemoveDialog(item, textTitle, receiver.viewModel.cancelLabel,
                    null,
                    { receiver.viewModel.deleteItem(item, receiver.elementsInfo?.source) })
            }
            else -> {
                receiver.hostListener?.handleAction(action, true, null)
            }
        }
    }
}
