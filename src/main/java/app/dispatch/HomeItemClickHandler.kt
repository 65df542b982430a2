/*
 * Turns a click on a home item into analytics data. It chooses the event type, name, image,
 * content type and two extra values from the destination's type. A recognised destination sends
 * one trackEvent, and filter toggles also send a page navigation event. The last clicked extra-5
 * value and name are then stored in WasABI.wamConfig. Some branches also call
 * homeFragment.trackClick first. Destinations that are not recognised send nothing and change no
 * stored values.
 */
package app.dispatch

import analytics3.EventType
import app.content.model.ActionItem
import app.content.model.ContentHorizontalVO
import app.content.model.ContentVerticalVO
import app.content.model.CornerVO
import app.content.model.HighlightVO
import app.content.model.Section
import app.content.model.ShowAllEpgVO
import app.content.model.ShowAllLineupVO
import app.content.model.ShowAllVO
import app.content.model.SlideshowVO
import app.content.model.SmallSlideshowVO
import app.navigation.ActionLongClickHandler
import com.orange.es.orangetv.presentation.view.feature.main.activity.MainActivity
import com.orange.es.wasabi.WasABI
import com.orange.es.wasabi.YouboraFireEvent
import navigation2.Destination

internal class HomeItemClickHandler(
    private val homeFragment: SceneFragment
) : ActionLongClickHandler {

    override fun onItemClick(
        item: ActionItem,
        row: Section?,
        indexRow: Int?,
        column: Int?
    ) {
        // These are defaults that branches override. The "undefined" extras survive wherever a
        // branch leaves them alone, and "movie" remains only for Login, Score and Info
        // destinations.
        var eventType = EventType.CLICK_HOME
        var itemName = ""
        var imgUrl = ""
        var filterValue = ""
        var type_content = "movie"
        var isValid = true
        var extra_5_event = "undefined"
        var extra_2_event = "undefined"
        // The type checks run in order, so a destination matching several branches is handled by
        // the first one.
        val destination = item.action.destination

        if (destination is Destination.LoginDestination) {
            // The item's own image URL (a full platform URL); without one the value is empty.
            imgUrl = item.imageUrl.orEmpty()
            itemName = item.name ?: ""
            extra_5_event = destination.id

        } else if (destination is Destination.ScoreDestination) {
            imgUrl = item.imageUrl.orEmpty()
            itemName = item.name ?: ""
            extra_5_event = destination.id

        } else if (destination is Destination.InfoDestination) {
            imgUrl = item.imageUrl.orEmpty()
            itemName = item.name ?: ""
            extra_5_event = destination.id
            // Only the Info, Category, Titled, ChannelNumber and Labeled branches call trackClick,
            // and each does so before the main event is sent.
            homeFragment.trackClick(itemName, "undefined", extra_5_event)

        } else if (destination is Destination.NumberedDestination) {
            imgUrl = item.imageUrl.orEmpty()
            itemName = item.name ?: ""
            extra_5_event = destination.id
            type_content = "series"

        } else if (destination is Destination.CategoryDestination) {
            imgUrl = item.imageUrl.orEmpty()
            itemName = item.name ?: ""
            extra_5_event = destination.id
            homeFragment.trackClick(itemName, "undefined", extra_5_event)
            type_content = "series"

        } else if (destination is Destination.ElementsDestination.WishListDestination || destination is Destination.DetailDestination || destination is Destination.TimedDestination) {
            imgUrl = item.imageUrl.orEmpty()
            itemName = item.name ?: ""
            extra_5_event = destination.id
            type_content = ""

        } else if (destination is Destination.TitledDestination) {
            imgUrl = item.imageUrl.orEmpty()
            itemName = item.name ?: ""
            extra_5_event = destination.id
            homeFragment.trackClick(itemName, "undefined", extra_5_event)
            type_content = "promo"

        } else if (destination is Destination.FavoritesDestination) {
            imgUrl = item.imageUrl.orEmpty()
            itemName = item.name ?: ""
            extra_5_event = destination.id
            extra_2_event = destination.id
            type_content = "program"

        } else if (destination is Destination.ChannelNumberDestination) {
            imgUrl = item.imageUrl.orEmpty()
            itemName = item.name ?: ""
            // This branch takes extra_2 from channelId rather than from the destination id.
            extra_2_event = destination.channelId
            extra_5_event = destination.id
            homeFragment.trackClick(itemName, extra_2_event, extra_5_event)
            type_content = "program"

        } else if (destination is Destination.LabeledDestination) {
            imgUrl = item.imageUrl.orEmpty()
            itemName = item.name ?: ""
            // Here the pairing is reversed from the other branches: extra_2 gets the id and
            // extra_5 gets the label, which becomes empty when the label is null.
            extra_2_event = destination.id
            extra_5_event = destination.label ?: ""
            homeFragment.trackClick(itemName, extra_2_event, extra_5_event)
            type_content = "live"

        } else if (destination is Destination.HomeDestination) {
            // The see-all branches never read the image, so imgUrl stays empty.
            extra_5_event = destination.id
            extra_2_event = destination.id
            itemName = item.name ?: ""
            type_content = "seeAll"

        } else if (destination is Destination.ChannelsDestination) {
            extra_5_event = destination.id
            extra_2_event = destination.id
            itemName = item.name ?: ""
            type_content = "seeAll"

        } else if (destination is Destination.FilterDestination) {
            // Only this single filter id is tracked. Any other filter id sets isValid to false, so
            // no event is sent and the WasABI values are left unchanged.
            if (destination.id == "U7D_APPS_UXUI") {
                extra_5_event = destination.id
                extra_2_event = destination.id
                itemName = item.name ?: ""
                type_content = "seeAll"
            } else {
                isValid = false
            }
        } else if (destination is Destination.PairDestination) {
            // Filter toggles switch to ENABLE_FILTER, use the item name as filterValue, and keep
            // both extras at "undefined".
            eventType = EventType.ENABLE_FILTER
            itemName = item.name ?: ""
            filterValue = item.name ?: ""
            type_content = ""

        } else if (destination is Destination.SearchDestination) {
            itemName = item.name ?: ""

            // Corner items carry their own click id; otherwise the destination id is used
            val cornerVo = item as? CornerVO
            // A CornerVO with a null clickId falls back to the destination id.
            extra_5_event = cornerVo?.clickId ?: destination.id
            type_content = "seeAll"

        } else {
            // Any destination type not listed above sends nothing.
            isValid = false
        }

        if (isValid) {

            // Kotlin's toString on a null Int gives "null", so a missing row or column is sent as
            // that text.
            val row_indexValue: String = indexRow.toString()
            val columnValue: String = column.toString()

            // Without a row, a CornerVO is reported under "row_chips" and any other item under an
            // empty title.
            val row_title = row?.title ?: if (item is CornerVO) "row_chips" else ""

            // The row type comes from the item's class, with the first match winning; any other
            // class gives an empty string.
            val row_type = when {
                item is ContentHorizontalVO -> "horizontal"
                item is ContentVerticalVO -> "vertical"
                item is SmallSlideshowVO -> "smallSlideshow"
                item is SlideshowVO -> "slideshow"
                item is HighlightVO -> "highlights"
                item is ShowAllLineupVO || item is ShowAllEpgVO || item is ShowAllVO -> "smallHorizontal"
                else -> ""
            }

            val row_id = row?.id ?: ""

            // This stays empty when the fragment's activity is not a MainActivity.
            val nameScreen = (homeFragment.activity as? MainActivity)?.initialTitle ?: ""

            // The first map holds eleven descriptive fields and the second holds only EXTRA_2 and
            // EXTRA_5. The trailing 4 is passed as it stands.
            homeFragment.analyticsTracker.value.trackEvent(
                eventType, mutableMapOf(
                    Pair(YouboraFireEvent.TITLE.value, itemName),
                    Pair(YouboraFireEvent.ROW.value, row_indexValue),
                    Pair(YouboraFireEvent.COLUMN.value, columnValue),
                    Pair(YouboraFireEvent.ROW_TITLE.value, row_title ?: ""),
                    Pair(YouboraFireEvent.TYPE_CONTENT.value, type_content),
                    Pair(YouboraFireEvent.HOME_NAME.value, nameScreen),
                    Pair(YouboraFireEvent.HOME_ID.value, homeFragment.programId),
                    Pair(YouboraFireEvent.ROW_TYPE.value, row_type),
                    Pair(YouboraFireEvent.IMG.value, imgUrl),
                    Pair(YouboraFireEvent.ROW_ID.value, row_id),
                    Pair(YouboraFireEvent.FILTER_VALUE.value, filterValue),
                ),
                mutableMapOf(
                    Pair(YouboraFireEvent.EXTRA_2.value, extra_2_event),
                    Pair(YouboraFireEvent.EXTRA_5.value, extra_5_event)
                ), 4
            )

            if (eventType == EventType.ENABLE_FILTER) {
                // The page name joins the program id and the item name, so "home" and "Sports"
                // become "home_Sports".
                homeFragment.analyticsTracker.value.trackNavigation(
                    EventType.PAGE,
                    "${homeFragment.programId}_${itemName}"
                )
            }

            // These are written only for valid clicks. For labeled destinations the stored extra-5
            // is the label, not the id.
            WasABI.wamConfig.lastParam5Clicked = extra_5_event
            WasABI.wamConfig.lastNameClicked = itemName
        }

    }
}
