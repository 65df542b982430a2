/*
 * Routes navigation destinations raised by MyContentFragment's rows to the fragment and its view
 * model. Program destinations are tracked and played, and row destinations set a row flag on the
 * view model. Default destinations open a removal dialog whose confirm callback deletes the item.
 * Every other destination may be tracked by title and two ids, then goes to the fragment's host
 * listener. The class keeps no state beyond the receiver fragment that each branch calls into.
 */
package app.mycontent.view

import app.navigation.ActionHandler
import app.content.model.ContentItem as CardItem
import app.content.model.ActionItem
import app.content.model.ContentItem
import app.content.model.LiveChannelVO
import app.content.model.MediaItem
import navigation2.Destination
import navigation2.Destination.CategoryDestination
import navigation2.Destination.ChannelDestination
import navigation2.Destination.ChannelNumberDestination
import navigation2.Destination.DefaultDestination
import navigation2.Destination.DetailDestination
import navigation2.Destination.GridRowDestination
import navigation2.Destination.InfoDestination
import navigation2.Destination.LabeledDestination
import navigation2.Destination.ProgramInfoDestination
import navigation2.Destination.RangeDestination
import navigation2.Destination.RowDestination
import navigation2.Destination.ScoreDestination
import navigation2.Destination.TimedDestination
import navigation2.Destination.TitledDestination

class ActionListener(
    private val receiver: MyContentFragment
) : ActionHandler {
    override fun handleAction(action: Destination, trackNavigation: Boolean, item: ActionItem?, isRoot: Boolean) {
        when (action) {
            is ProgramInfoDestination -> {
                // Reports the click with the program's title, its external channel id as the
                // channel and its id as the product, before playback starts.
                receiver.trackClick(action.title, action.externalChannelId, action.id)
                receiver.playAction(action)
            }
            is GridRowDestination -> {
                // Grid rows pass true and plain rows pass false, for the row carried by the
                // destination.
                receiver.viewModel.updateRowFlags(true, action.row)
            }
            is RowDestination -> {
                receiver.viewModel.updateRowFlags(false, action.row)
            }
            is DefaultDestination -> {

                // The item's source picks the dialog title. A null item, or an item of any other
                // type, keeps an empty source and falls back to the generic erase wording.
                var source = ""
                when (item) {
                    is MediaItem -> {
                        source = item.source ?: ""
                    }
                    is CardItem -> {
                        source = item.source ?: ""
                    }
                    is LiveChannelVO -> {
                        source = item.source ?: ""
                    }
                }
                val textTitle: String
                // The comparison ignores case, so "myRecordings" and "MYRECORDINGS" both choose
                // the recording-specific wording.
                if (source.lowercase() == "myrecordings") {
                    textTitle =
                        com.orange.es.wasabi.WasABI.getWordingString("common.erase.recording")
                } else {
                    textTitle = com.orange.es.wasabi.WasABI.getWordingString("common.erase")
                }

                // Derived the same way as source, and passed to the dialog next to the two titles.
                var source_vod = ""
                when (item) {
                    is MediaItem -> {
                        source_vod = item.source ?: ""
                    }
                    is CardItem -> {
                        source_vod = item.source ?: ""
                    }
                    is LiveChannelVO -> {
                        source_vod = item.source ?: ""
                    }
                }

                // Confirming deletes this item from the row of this source.
                receiver.showRemoveDialog(item, textTitle, com.orange.es.wasabi.WasABI.getWordingString("common.cancel"),
                    source_vod,
                    { receiver.viewModel.deleteItem(item, source) })

            }
            else -> {
                // Only the listed destination types are tracked. Any other type is forwarded
                // without a click report.
                when (action) {
                    is InfoDestination, is TitledDestination, is LabeledDestination, is ScoreDestination, is CategoryDestination,
                    is ChannelDestination, is ProgramInfoDestination, is DetailDestination, is ChannelNumberDestination,
                    is TimedDestination, is RangeDestination -> {
                        val title = item?.name ?: ""
                        // Ids default to the literal "undefined" for types that don't set them, so
                        // InfoDestination reports both ids as "undefined".
                        var channelId = "undefined"
                        var productId = "undefined"
                        when (action) {
                            is ProgramInfoDestination -> {
                                channelId = action.externalChannelId
                                productId = action.id
                            }
                            is ScoreDestination, is CategoryDestination, is DetailDestination, is TimedDestination, is TitledDestination -> {
                                productId = action.id
                            }
                            is ChannelNumberDestination -> {
                                channelId = action.channelId
                                productId = action.id
                            }
                            is LabeledDestination -> {
                                channelId = action.id
                                // A null label becomes an empty product id. For example, id "C7"
                                // with no label gives channel "C7" and product "".
                                productId = action.label ?: ""
                            }
                            is RangeDestination -> {
                                // A null start id becomes an empty channel id, not "undefined".
                                channelId = action.startId ?: ""
                                productId = action.id
                            }
                        }
                        receiver.trackClick(title, channelId, productId)
                    }
                    else -> {}
                }
                // Every destination reaching this branch is forwarded, tracked or not, with
                // trackNavigation true and no item. A null host listener drops it.
                receiver.hostListener?.handleAction(action, true, null)
            }
        }
    }
}
