/*
 * On an item click, reports a CONTENT_CLICK event to analytics and records the clicked item in
 * WasABI's shared config. The click's destination is mapped to a pair of extra values, a
 * channel-like value and an id, which go into the event's second map, while title, position and
 * section fields fill the first. The same id and the item name are then stored as the last clicked
 * values.
 */
package app.mycontent.view

import analytics3.EventType
import app.content.model.ActionItem
import app.content.model.Section
import app.navigation.ActionLongClickHandler
import com.orange.es.orangetv.presentation.view.feature.main.activity.MainActivity
import com.orange.es.wasabi.WasABI
import com.orange.es.wasabi.YouboraFireEvent
import navigation2.Destination

class ItemClickListener(val fragment: MyContentsSeeAllFragment) : ActionLongClickHandler {

    override fun onItemClick(
        actionItem: ActionItem,
        section: Section?,
        rowNumber: Int?,
        colNumber: Int?
    ) {
        with(MyContentsSeeAllFragment) {
            with(fragment) {
                // The pair depends on the destination type. Program info gives the external
                // channel id and the id, and favorites repeat the id twice. Labeled gives the id
                // and the label, with a null label sent as "". Range gives the start id (or "")
                // and the id. Most other types give "undefined" and the id. For example, a labeled
                // destination with id "a" and no label yields ("a", "").
                val (param4, ID) = when (val action = actionItem.action.destination) {
                    is Destination.ProgramInfoDestination -> Pair<String, String>(
                        action.externalChannelId,
                        action.id
                    )

                    is Destination.InfoDestination,
                    is Destination.CategoryDestination,
                    is Destination.DetailDestination,
                    is Destination.TimedDestination,
                    is Destination.TitledDestination,
                    is Destination.LoginDestination,
                    is Destination.NumberedDestination,
                    is Destination.ScoreDestination -> Pair<String, String>("undefined", action.id)

                    is Destination.FavoritesDestination -> Pair<String, String>(action.id, action.id)

                    is Destination.ChannelNumberDestination -> Pair<String, String>(
                        action.channelId,
                        action.id
                    )

                    is Destination.LabeledDestination -> Pair<String, String>(
                        action.id,
                        action.label ?: ""
                    )

                    is Destination.RangeDestination -> Pair<String, String>(
                        action.startId ?: "",
                        action.id
                    )

                    else ->{
                        Pair<String, String>("undefined",action.id)
                    }
                }
                // rowNumber and colNumber are nullable, so when absent toString sends the text
                // "null", while the other fields fall back to "". HOME_NAME stays "" unless the
                // activity is a MainActivity.
                analytics.trackEvent(
                    EventType.CONTENT_CLICK,
                    mutableMapOf(
                        YouboraFireEvent.TITLE.value to (actionItem.name ?: ""),
                        YouboraFireEvent.ROW.value to rowNumber.toString(),
                        YouboraFireEvent.COLUMN.value to colNumber.toString(),
                        YouboraFireEvent.ROW_TITLE.value to (section?.title ?: ""),
                        YouboraFireEvent.HOME_NAME.value to ((activity as? MainActivity)?.initialTitle
                            ?: ""),
                        YouboraFireEvent.HOME_ID.value to (elementsInfo?.title ?: ""),
                        YouboraFireEvent.ROW_ID.value to (section?.id ?: "")
                    ),
                    mutableMapOf(
                        YouboraFireEvent.EXTRA_2.value to param4,
                        YouboraFireEvent.EXTRA_5.value to ID
                    )
                )
                // These are written after the event is tracked and overwrite the previous click's
                // values.
                with(WasABI) {
                    wamConfig.lastParam5Clicked = ID
                    wamConfig.lastNameClicked = actionItem.name ?: ""
                }
            }
        }
    }
}
