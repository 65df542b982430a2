/*
 * Reports a content click to analytics when an item in MyContentFragment is tapped, then records
 * the clicked id and name in a shared config. The destination type decides two ids. The first is
 * sent as EXTRA_2, and the second is sent as EXTRA_5 and stored as the last clicked param.
 */
package app.mycontent.view

import app.content.model.ActionItem
import app.content.model.Section
import navigation2.Destination.ChannelNumberDestination
import navigation2.Destination.FavoritesDestination
import navigation2.Destination.LabeledDestination
import navigation2.Destination.ProgramInfoDestination
import navigation2.Destination.RangeDestination
import com.orange.es.orangetv.presentation.view.feature.main.activity.MainActivity
import com.orange.es.wasabi.YouboraFireEvent
import app.navigation.ActionLongClickHandler
import analytics3.EventType

class ItemClickHandler(private val receiver: MyContentFragment) : ActionLongClickHandler {

    override fun onItemClick(
        item: ActionItem,
        section: Section?,
        sectionPosition: Int?,
        position: Int?
    ) {
        // Both ids start as "undefined". Destinations not listed below set only the second id, so
        // EXTRA_2 stays "undefined" for them.
        var isChannelTitle = "undefined"
        var channel = "undefined"
        val destination = item.action.destination
        when (destination) {
            is ProgramInfoDestination -> {
                isChannelTitle = destination.externalChannelId
                channel = destination.id
            }

            is FavoritesDestination -> {
                // Favorites send the same id in both fields.
                channel = destination.id
                isChannelTitle = channel
            }

            is ChannelNumberDestination -> {
                isChannelTitle = destination.channelId
                channel = destination.id
            }

            is LabeledDestination -> {
                isChannelTitle = destination.id
                // A null label becomes an empty string. For example, id "C7" without a label sends
                // "C7" and "".
                channel = destination.label ?: ""
            }

            is RangeDestination -> {
                isChannelTitle = destination.startId ?: ""
                channel = destination.id
            }

            else -> {
                channel = destination.id
            }
        }
        // Null positions go through toString, so a missing row or column is sent as the text
        // "null". Missing names, titles and ids become empty strings.
        receiver.analytics.trackEvent(
            EventType.CONTENT_CLICK,
            mutableMapOf(
                YouboraFireEvent.TITLE.value to (item.name ?: ""),
                YouboraFireEvent.ROW.value to (sectionPosition.toString()),
                YouboraFireEvent.COLUMN.value to (position.toString()),
                YouboraFireEvent.ROW_TITLE.value to (section?.title ?: ""),
                YouboraFireEvent.HOME_NAME.value to ((receiver.activity as? MainActivity)?.initialTitle
                    ?: ""),
                YouboraFireEvent.HOME_ID.value to (receiver.entryPoint ?: ""),
                YouboraFireEvent.ROW_ID.value to (section?.id ?: "")
            ),
            mutableMapOf(
                YouboraFireEvent.EXTRA_2.value to isChannelTitle,
                YouboraFireEvent.EXTRA_5.value to channel
            )
        )
        // Overwritten on every click, so these hold only the latest clicked id and name.
        com.orange.es.wasabi.WasABI.wamConfig.lastParam5Clicked = channel
        com.orange.es.wasabi.WasABI.wamConfig.lastNameClicked = item.name ?: ""
    }
}
