/*
 * Turns a grid item click into analytics: the item's destination decides whether the click is
 * tracked and with what content type. Login, Score, Numbered, WishList, Detail and Timed
 * destinations send a GRID_CLICK event and store the clicked id and name on the shared WasABI
 * config. All other destinations send nothing. The host fragment supplies the activity and
 * analytics through with(host).
 */
package app.home2

import analytics3.EventType
import app.navigation.ActionLongClickHandler
import app.content.model.ActionItem
import app.content.model.ContentHorizontalVO
import app.content.model.ContentVerticalVO
import app.content.model.HighlightVO
import app.content.model.Section
import app.content.model.SlideshowVO
import app.content.model.SmallSlideshowVO
import com.orange.es.orangetv.presentation.view.feature.main.activity.MainActivity
import com.orange.es.wasabi.WasABI
import com.orange.es.wasabi.YouboraFireEvent
import navigation2.Destination

class GridItemClickTracker(
    val host: FiltersFragment,
) : ActionLongClickHandler {

    override fun onItemClick(item: ActionItem, section: Section?, row: Int?, column: Int?) = with(host) {
        var trackEvent: Boolean
        var contentType = ""
        var imagePath = ""
        var itemName = ""
        // Each tracked branch overwrites this, so the "undefined" default is never sent.
        var param5Clicked = "undefined"

        // Only Login and Score set "movie" and only Numbered sets "series"; WishList, Detail and
        // Timed leave contentType empty, so their TYPE_CONTENT dimension is "".
        when (val destination = item.action.destination) {
            is Destination.LoginDestination,
            is Destination.ScoreDestination,
            -> {
                contentType = "movie"
                // The item's image URL is already a full platform URL; an item without one gives an
                // empty string.
                imagePath = item.imageUrl.orEmpty()
                // The nameYoubora fallback applies only to ContentHorizontalVO; any other item
                // without a name is tracked with an empty title.
                itemName = item.name ?: (item as? ContentHorizontalVO)?.nameYoubora ?: ""
                param5Clicked = destination.id
                trackEvent = true
            }

            is Destination.NumberedDestination -> {
                contentType = "series"
                imagePath = item.imageUrl.orEmpty()
                itemName = item.name ?: (item as? ContentHorizontalVO)?.nameYoubora ?: ""
                param5Clicked = destination.id
                trackEvent = true
            }

            is Destination.ElementsDestination.WishList,
            is Destination.DetailDestination,
            is Destination.TimedDestination,
            -> {
                imagePath = item.imageUrl.orEmpty()
                itemName = item.name ?: (item as? ContentHorizontalVO)?.nameYoubora ?: ""
                param5Clicked = destination.id
                trackEvent = true
            }

            else -> {
                // No other field is read when this is false, so untracked clicks leave the
                // analytics and the WasABI config untouched.
                trackEvent = false
            }
        }

        if (trackEvent) {
            // A null row or column becomes the text "null", not an empty string, because Kotlin's
            // toString on a null value returns "null".
            val itemRow = row.toString()
            val itemColumn = column.toString()
            val itemRowTitle = section?.title
            // Item types not listed here get an empty row type.
            val itemRowType = when (item) {
                is ContentHorizontalVO -> "horizontal"
                is ContentVerticalVO -> "vertical"
                is SmallSlideshowVO -> "smallSlideshow"
                is SlideshowVO -> "slideshow"
                is HighlightVO -> "highlights"
                else -> ""
            }
            val itemRowId = section?.id ?: ""

            // This is null when the host's activity is not a MainActivity, and then both home
            // dimensions are empty.
            val homeName = (activity as? MainActivity)?.initialTitle
            // For example, a title "Cine" gives "Home_Cine", while a null or empty title gives "".
            val homeValue = homeName
                ?.takeIf { it.isNotEmpty() }
                ?.let {
                    "Home_$it"
                } ?: ""
            // EXTRA_2 is always sent as "undefined"; only EXTRA_5 carries the clicked destination
            // id.
            analytics.trackEvent(
                EventType.GRID_CLICK,
                dimensions = mutableMapOf(
                    YouboraFireEvent.TITLE.value to itemName,
                    YouboraFireEvent.ROW.value to itemRow,
                    YouboraFireEvent.COLUMN.value to itemColumn,
                    YouboraFireEvent.ROW_TITLE.value to itemRowTitle.orEmpty(),
                    YouboraFireEvent.TYPE_CONTENT.value to contentType,
                    YouboraFireEvent.HOME_NAME.value to homeName.orEmpty(),
                    YouboraFireEvent.HOME_ID.value to homeValue,
                    YouboraFireEvent.ROW_TYPE.value to itemRowType,
                    YouboraFireEvent.IMG.value to imagePath,
                    YouboraFireEvent.ROW_ID.value to itemRowId,
                ),
                topLvlParams = mutableMapOf(
                    YouboraFireEvent.EXTRA_2.value to "undefined",
                    YouboraFireEvent.EXTRA_5.value to param5Clicked,
                ),
            )

            // These values are overwritten on each tracked click, so readers of the config see
            // only the most recent one.
            WasABI.wamConfig.apply {
                lastParam5Clicked = param5Clicked
                lastNameClicked = itemName
            }
        }
    }
}
