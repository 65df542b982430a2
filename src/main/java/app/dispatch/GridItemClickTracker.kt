/*
 * Turns a click on a grid item into analytics events. The item's destination type picks a content
 * type, the title, the image and two tracking codes, and then one GRID_CLICK event goes through
 * the fragment's tracker. The clicked code and name are then stored on the WasABI config. Five
 * destination types also send a separate CLICK_VER event through the fragment's trackClick, so
 * those clicks report two events. Destinations matched by no branch send nothing and leave the
 * config untouched.
 */
package app.dispatch

import analytics3.EventType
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

/**
 * Written as a plain function value so it can be passed to the screen as its item click callback;
 * it keeps the fragment to reach its tracker, view model and activity.
 */
class GridItemClickTracker(
    private val fragment: SceneLandingFragment,
) : (ActionItem, Section?, Int?, Int?) -> Unit {

    /**
     * Row and column may be null; a null section leaves the row title and row id dimensions empty.
     */
    override fun invoke(item: ActionItem, section: Section?, row: Int?, column: Int?) {
        var eventStringImage = ""
        var name = ""

        // Stays "undefined" unless the destination is a channel-number, labeled or favorites one,
        // the only branches that set it.
        var trackingCode = "undefined"
        var trackingCode2 = ""
        var trackingType: String? = null
        // Cleared only by the fallback branch, which skips both the grid event and the WasABI
        // update.
        var trackMetric = true

        item.action.destination.let { destination ->
            when (destination) {
                is Destination.LoginDestination,
                is Destination.DetailDestination,
                -> {
                    trackingType = "movie"
                    // The item's own image URL (a full platform URL) is recorded; without one the
                    // value is empty.
                    eventStringImage = item.imageUrl ?: ""
                    name = item.name ?: ""
                    trackingCode2 = destination.id
                }

                is Destination.ChannelNumberDestination -> {
                    trackingType = "program"
                    eventStringImage = item.imageUrl ?: ""
                    name = item.name ?: ""
                    trackingCode = destination.channelId
                    trackingCode2 = destination.id
                    // Sends a CLICK_VER event right away, before the grid event built below.
                    fragment.trackClick(name, trackingCode, trackingCode2)
                }

                is Destination.InfoDestination -> {
                    trackingType = "movie"
                    eventStringImage = item.imageUrl ?: ""
                    name = item.name ?: ""
                    trackingCode2 = destination.id
                    // The literal "undefined" matches the default of trackingCode, which this
                    // branch leaves unchanged.
                    fragment.trackClick(name, "undefined", trackingCode2)
                }

                is Destination.NumberedDestination -> {
                    trackingType = "series"
                    eventStringImage = item.imageUrl ?: ""
                    name = item.name ?: ""
                    trackingCode2 = destination.id
                }

                is Destination.CategoryDestination -> {
                    trackingType = "series"
                    eventStringImage = item.imageUrl ?: ""
                    name = item.name ?: ""
                    trackingCode2 = destination.id
                    fragment.trackClick(name, "undefined", trackingCode2)
                }

                is Destination.LabeledDestination -> {
                    trackingType = "live"
                    eventStringImage = item.imageUrl ?: ""
                    name = item.name ?: ""
                    trackingCode = destination.id
                    trackingCode2 = destination.label ?: ""
                    fragment.trackClick(name, trackingCode, trackingCode2)
                }

                is Destination.ElementsDestination.WishList,
                is Destination.ScoreDestination,
                is Destination.TimedDestination,
                -> {
                    // Empty but not null: these clicks are still tracked, with an empty content
                    // type.
                    trackingType = ""
                    eventStringImage = item.imageUrl ?: ""
                    name = item.name ?: ""
                    trackingCode2 = destination.id
                }

                is Destination.TitledDestination -> {
                    trackingType = "promo"
                    eventStringImage = item.imageUrl ?: ""
                    name = item.name ?: ""
                    trackingCode2 = destination.id
                    fragment.trackClick(name, "undefined", trackingCode2)
                }

                is Destination.FavoritesDestination -> {
                    trackingType = "program"
                    eventStringImage = item.imageUrl ?: ""
                    name = item.name ?: ""
                    trackingCode = destination.id
                    // The same id fills both EXTRA_2 and EXTRA_5.
                    trackingCode2 = destination.id
                }

                else -> {
                    trackMetric = false
                }
            }
        }

        if (trackMetric) {
            val youboraEvents = mutableMapOf<String, String>()
            youboraEvents[YouboraFireEvent.EXTRA_2.value] = trackingCode
            youboraEvents[YouboraFireEvent.EXTRA_5.value] = trackingCode2

            val customDimensions = mutableMapOf<String, String>()
            customDimensions[YouboraFireEvent.TITLE.value] = name
            // The template turns null into an empty string, so row 2 with a null column gives "2"
            // and "".
            customDimensions[YouboraFireEvent.ROW.value] = "${row ?: ""}"
            customDimensions[YouboraFireEvent.COLUMN.value] = "${column ?: ""}"
            customDimensions[YouboraFireEvent.ROW_TITLE.value] = section?.title ?: ""
            customDimensions[YouboraFireEvent.TYPE_CONTENT.value] = trackingType ?: ""
            // Empty when the fragment's activity is not a MainActivity, which includes a detached
            // fragment whose activity is null.
            customDimensions[YouboraFireEvent.HOME_NAME.value] = (fragment.activity as? MainActivity)?.initialTitle ?: ""

            customDimensions[YouboraFireEvent.HOME_ID.value] = fragment.viewModel.stateFlow.value.entryPoint

            // Chosen from the item's runtime class; the checks run in order and the first match
            // wins, and any other class gives an empty row type.
            customDimensions[YouboraFireEvent.ROW_TYPE.value] = when (item) {
                is ContentHorizontalVO -> "horizontal"
                is ContentVerticalVO -> "vertical"
                is SmallSlideshowVO -> "smallSlideshow"
                is SlideshowVO -> "slideshow"
                is HighlightVO -> "highlights"
                else -> ""
            }

            customDimensions[YouboraFireEvent.IMG.value] = eventStringImage
            customDimensions[YouboraFireEvent.ROW_ID.value] = section?.id ?: ""

            // The customDimensions map goes in as event dimensions and the EXTRA_2/EXTRA_5 map as
            // top-level parameters, the same split that trackClick uses.
            fragment.tracker.trackEvent(EventType.GRID_CLICK, customDimensions, youboraEvents)

            // Keeps the last clicked EXTRA_5 code and name on the shared WasABI config; each
            // tracked click overwrites them.
            WasABI.apply {
                wamConfig.lastParam5Clicked = trackingCode2
                wamConfig.lastNameClicked = name
            }
        }
    }
}
