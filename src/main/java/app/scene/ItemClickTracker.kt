/*
 * Turns a click on a content item into an analytics event and, for slideshow items with a tag
 * destination, into a content request. The invoke method first picks the event fields from the
 * type of the item's action destination. If that type is one it tracks, it adds the row and column
 * context, sends one event through WasABI.eventsHandler and stores the last clicked name and
 * extra5 in WasABI.wamConfig. Filter clicks also send a page navigation event. The content-opening
 * step runs afterward whether or not the click was tracked.
 */
package app.scene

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
import com.orange.es.orangetv.presentation.view.feature.main.activity.MainActivity
import com.orange.es.wasabi.WasABI
import com.orange.es.wasabi.YouboraFireEvent
import navigation2.Destination.CategoryDestination
import navigation2.Destination.ChannelNumberDestination
import navigation2.Destination.DetailDestination
import navigation2.Destination.FavoritesDestination
import navigation2.Destination.FilterDestination
import navigation2.Destination.HomeDestination
import navigation2.Destination.InfoDestination
import navigation2.Destination.LabeledDestination
import navigation2.Destination.ElementsDestination
import navigation2.Destination.LoginDestination
import navigation2.Destination.NumberedDestination
import navigation2.Destination.PairDestination
import navigation2.Destination.SeeAllChannels
import navigation2.Destination.ScoreDestination
import navigation2.Destination.SearchDestination
import navigation2.Destination.TagDestination
import navigation2.Destination.TimedDestination
import navigation2.Destination.TitledDestination

/**
 * Sends the analytics event for a clicked item and, for slideshow items, opens the item's content.
 */
class ItemClickTracker(
    val fragment: SceneFragment,
) : (ActionItem, Section?, Int?, Int?) -> Unit {
    /**
     * Receives the clicked item, its section and its row and column positions; any of the last
     * three may be null, and they only feed the event fields.
     */
    override operator fun invoke(
        item: ActionItem,
        section: Section?,
        rowIndex: Int?,
        colIndex: Int?,
    ) {
        // Each field keeps its default when the matching branch leaves it unset: extra2 and extra5
        // are sent as "undefined", the content type and image as empty, and the event type as
        // CLICK_HOME.
        var recordTrack = false
        var eventName = ""
        var typeContent = ""
        var image = ""
        var extra2 = "undefined"
        var extra5 = "undefined"
        var eventType = EventType.CLICK_HOME
        var filterValue = ""

        // The item's own image URL (a full platform URL); without one the value is empty.
        val imageValue = item.imageUrl.orEmpty()

        // Only the destination's type decides whether and how the click is tracked; the item's own
        // class is used later, for the row type.
        when (val dest = item.action.destination) {
            is LoginDestination, is ScoreDestination -> {
                recordTrack = true
                image = imageValue
                eventName = item.name ?: ""
                extra5 = dest.id
                typeContent = "movie"
            }
            is InfoDestination -> {
                recordTrack = true
                image = imageValue
                eventName = item.name ?: ""
                extra5 = dest.id
                // Some branches also report the click through SceneFragment.trackClick, passing
                // "undefined" as the second value when the branch has no extra2.
                SceneFragment.trackClick(eventName, "undefined", extra5)
                typeContent = "movie"
            }
            is NumberedDestination -> {
                recordTrack = true
                image = imageValue
                eventName = item.name ?: ""
                extra5 = dest.id
                typeContent = "series"
            }
            is CategoryDestination -> {
                recordTrack = true
                image = imageValue
                eventName = item.name ?: ""
                extra5 = dest.id
                SceneFragment.trackClick(eventName, "undefined", extra5)
                typeContent = "series"
            }
            is ElementsDestination.WishList, is DetailDestination, is TimedDestination -> {
                recordTrack = true
                image = imageValue
                eventName = item.name ?: ""
                extra5 = dest.id
            }
            is TitledDestination -> {
                recordTrack = true
                image = imageValue
                eventName = item.name ?: ""
                extra5 = dest.id
                SceneFragment.trackClick(eventName, "undefined", extra5)
                typeContent = "promo"
            }
            is FavoritesDestination -> {
                recordTrack = true
                image = imageValue
                eventName = item.name ?: ""
                // Here extra2 and extra5 both carry the destination id.
                extra2 = dest.id
                extra5 = extra2
                typeContent = "program"
            }
            is LabeledDestination -> {
                recordTrack = true
                image = imageValue
                eventName = item.name ?: ""
                extra2 = dest.label.orEmpty()
                extra5 = dest.id
                SceneFragment.trackClick(eventName, extra2, extra5)
                typeContent = "program"
            }
            is ChannelNumberDestination -> {
                recordTrack = true
                image = imageValue
                eventName = item.name ?: ""
                extra2 = dest.id
                // A null channel id sends extra5 as empty rather than "undefined".
                extra5 = dest.channelId ?: ""
                SceneFragment.trackClick(eventName, extra2, extra5)
                typeContent = "live"
            }
            is HomeDestination, is SeeAllChannels -> {
                recordTrack = true
                eventName = item.name ?: ""
                extra2 = dest.id
                extra5 = extra2
                typeContent = "seeAll"
            }
            is FilterDestination -> {
                // Only this one filter id is tracked; any other filter destination leaves
                // recordTrack false and sends nothing.
                if (dest.id == "U7D_APPS_UXUI") {
                    recordTrack = true
                    eventName = item.name ?: ""
                    extra2 = dest.id
                    extra5 = extra2
                    typeContent = "seeAll"
                }
            }
            is PairDestination -> {
                recordTrack = true
                // This is the only branch that changes the event type; the item name doubles as
                // the filter value, and ENABLE_FILTER later triggers the extra page event.
                eventType = EventType.ENABLE_FILTER
                eventName = item.name ?: ""
                filterValue = item.name ?: ""
            }
            is SearchDestination -> {
                recordTrack = true
                eventName = item.name ?: ""
                // Chip items (CornerVO) report their own clickId; other items fall back to the
                // destination id.
                extra5 = item.takeIf { it is CornerVO }?.let { (it as CornerVO).clickId } ?: dest.id
                typeContent = "seeAll"
            }
            else -> {
                // Unlisted destination types send no event, but the slideshow step below still
                // runs.
                recordTrack = false
            }
        }

        if (recordTrack) {
            // Int?.toString() gives "null" for a missing index, so rowIndex 2 and colIndex null
            // are sent as "2" and "null".
            val row = rowIndex.toString()
            val col = colIndex.toString()
            // The section title wins; a chip item with no section title gets "row_chips", and any
            // other item gets an empty title.
            val nameRow = section?.title ?: if (item is CornerVO) "row_chips" else ""
            // The first matching class wins, so SmallSlideshowVO is tested before SlideshowVO;
            // item classes not listed give an empty row type.
            val typeRow = when {
                item is ContentHorizontalVO -> "horizontal"
                item is ContentVerticalVO -> "vertical"
                item is SmallSlideshowVO -> "smallSlideshow"
                item is SlideshowVO -> "slideshow"
                item is HighlightVO -> "highlights"
                item is ShowAllLineupVO || item is ShowAllEpgVO || item is ShowAllVO -> "smallHorizontal"
                else -> ""
            }
            val rowId: String = section?.id ?: ""
            // The first map carries the item and row context, with HOME_ID taken from the view
            // model's searchQuery; the second map carries only extra2 and extra5.
            WasABI.eventsHandler.trackEvent(
                eventType,
                mutableMapOf(
                    YouboraFireEvent.TITLE.value to eventName,
                    YouboraFireEvent.ROW.value to row,
                    YouboraFireEvent.COLUMN.value to col,
                    YouboraFireEvent.ROW_TITLE.value to nameRow,
                    YouboraFireEvent.TYPE_CONTENT.value to typeContent,
                    YouboraFireEvent.HOME_NAME.value to (fragment.activity as? MainActivity)?.initialTitle.orEmpty(),
                    YouboraFireEvent.HOME_ID.value to fragment.viewModel.searchQuery,
                    YouboraFireEvent.ROW_TYPE.value to typeRow,
                    YouboraFireEvent.IMG.value to image,
                    YouboraFireEvent.ROW_ID.value to rowId,
                    YouboraFireEvent.FILTER_VALUE.value to filterValue,
                ),
                mutableMapOf(
                    YouboraFireEvent.EXTRA_2.value to extra2,
                    YouboraFireEvent.EXTRA_5.value to extra5,
                ),
            )
            if (eventType == EventType.ENABLE_FILTER) {
                // The page name joins the search query and the item name, so "sports" and
                // "Football" give "sports_Football".
                WasABI.eventsHandler.trackNavigation(
                    EventType.PAGE,
                    fragment.viewModel.searchQuery + "_" + eventName,
                )
            }
            // These values overwrite the ones from the previous tracked click; untracked clicks
            // leave them unchanged.
            WasABI.wamConfig.lastParam5Clicked = extra5
            WasABI.wamConfig.lastNameClicked = eventName
        }

        val action = item.action.destination
        // Both conditions must hold. The item's type string then picks series info, movie info or
        // passing a new TagDestination to the fragment's action handler. Any other type, or a null
        // handler for "program", does nothing.
        if (action is TagDestination && item is SlideshowVO) {
            when (item.type) {
                "series" -> fragment.viewModel.dispatchIntent(ProgramAction.GetSeriesInfo(action.id))
                "movie" -> fragment.viewModel.dispatchIntent(ProgramAction.GetMovieInfo(action.id))
                "program" -> fragment.actionHandler
                    ?.handleAction(TagDestination(action.id))
            }
        }
    }
}
