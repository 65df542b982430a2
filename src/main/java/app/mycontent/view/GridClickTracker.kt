/*
 * Turns a click on a grid item into an analytics GRID_CLICK event. onItemClick switches on the
 * kind of the item's destination to fill the title, image URL, content type and two extra values,
 * and for some destinations it first calls the fragment's own trackEvent. It then adds the row
 * type taken from the item's class, the row and column, the section, and the hosting activity's
 * initial title, sends both maps to the fragment's analytics, and stores the fifth extra value and
 * the title in WasABI.wamConfig. Destinations not listed send nothing and leave the config
 * untouched.
 */
package app.mycontent.view

import analytics3.EventType
import app.content.model.ActionItem
import app.content.model.ContentHorizontalVO
import app.content.model.ContentVerticalVO
import app.content.model.HighlightVO
import app.content.model.Section
import app.content.model.SlideshowVO
import app.content.model.SmallSlideshowVO
import app.navigation.ActionLongClickHandler
import com.orange.es.orangetv.presentation.view.feature.main.activity.MainActivity
import com.orange.es.wasabi.WasABI
import com.orange.es.wasabi.YouboraFireEvent
import navigation2.Destination

/**
 * Click Tracker for grids, notifies analytics of clicks
 */
class GridClickTracker(private val fragment: MyContentsSeeAllGridFragment) : ActionLongClickHandler {
    override fun onItemClick(
        item: ActionItem,
        section: Section?,
        rowPosition: Int?,
        columnPosition: Int?
    ) {
        // These defaults hold unless a branch overrides them: typeContent stays "movie" for Login,
        // Score and Info destinations, and valueParam2 stays "undefined" everywhere except the
        // Favorites, ChannelNumber and Labeled branches.
        var title = ""
        var typeContent = "movie"
        var imageUrl = ""
        var valueParam2 = "undefined"
        // Every tracked branch sets valueParam5, so this "undefined" default is never sent.
        var valueParam5 = "undefined"
        var trackAnalytics = true
        val destination = item.action.destination
        when (destination) {
            is Destination.LoginDestination, is Destination.ScoreDestination -> {
                // The item's image URL is already a full platform URL; when imageUrl is null the
                // result is an empty string.
                imageUrl = item.imageUrl ?: ""
                title = item.name ?: ""
                valueParam5 = destination.id
            }
            is Destination.InfoDestination -> {
                imageUrl = item.imageUrl ?: ""
                title = item.name ?: ""
                valueParam5 = destination.id
                // Info, Category and Titled destinations also report to the fragment's trackEvent,
                // with "undefined" as the second value, before the grid event is sent.
                fragment.trackEvent(title, "undefined", valueParam5)
            }
            is Destination.NumberedDestination -> {
                typeContent = "series"
                imageUrl = item.imageUrl ?: ""
                title = item.name ?: ""
                valueParam5 = destination.id
            }
            is Destination.CategoryDestination -> {
                typeContent = "series"
                imageUrl = item.imageUrl ?: ""
                title = item.name ?: ""
                valueParam5 = destination.id
                fragment.trackEvent(title, "undefined", valueParam5)
            }
            is Destination.ElementsDestination.WishList, is Destination.DetailDestination, is Destination.TimedDestination -> {
                imageUrl = item.imageUrl ?: ""
                title = item.name ?: ""
                valueParam5 = destination.id
                typeContent = ""
            }
            is Destination.TitledDestination -> {
                imageUrl = item.imageUrl ?: ""
                title = item.name ?: ""
                valueParam5 = destination.id
                fragment.trackEvent(title, "undefined", valueParam5)
                typeContent = "promo"
            }
            is Destination.FavoritesDestination -> {
                typeContent = "program"
                imageUrl = item.imageUrl ?: ""
                title = item.name ?: ""
                valueParam5 = destination.id
                // For favourites, the second extra value repeats destination.id instead of staying
                // "undefined".
                valueParam2 = valueParam5
            }
            is Destination.ChannelNumberDestination -> {
                typeContent = "program"
                imageUrl = item.imageUrl ?: ""
                title = item.name ?: ""
                // Here the second extra value is the channel id, and it goes to both trackEvent
                // and the grid event.
                valueParam2 = destination.channelId
                valueParam5 = destination.id
                fragment.trackEvent(title, valueParam2, valueParam5)
            }
            is Destination.LabeledDestination -> {
                imageUrl = item.imageUrl ?: ""
                title = item.name ?: ""
                valueParam2 = destination.id
                // A labeled destination swaps the roles: its id becomes the second extra value,
                // and its label (or an empty string when the label is null) becomes the fifth.
                valueParam5 = destination.label ?: ""
                fragment.trackEvent(title, valueParam2, valueParam5)
                typeContent = "live"
            }
            else -> {
                imageUrl = ""
                title = ""
                typeContent = ""
                trackAnalytics = false
            }
        }
        if (trackAnalytics) {
            // SmallSlideshowVO is checked before SlideshowVO, so an item matching both is reported
            // as "smallSlideshow"; any unlisted item class gives an empty string.
            val horizontalType: String = when (item) {
                is ContentHorizontalVO -> {
                    "horizontal"
                }
                is ContentVerticalVO -> {
                    "vertical"
                }
                is SmallSlideshowVO -> {
                    "smallSlideshow"
                }
                is SlideshowVO -> {
                    "slideshow"
                }
                is HighlightVO -> {
                    "highlights"
                }
                else -> ""
            }

            // Null row or column positions are sent as the text "null", because toString is called
            // on a nullable Int; HOME_NAME is empty when the activity is not a MainActivity.
            fragment.analytics.trackEvent(
                EventType.GRID_CLICK,
                mutableMapOf(
                    Pair(YouboraFireEvent.TITLE.value, title),
                    Pair(YouboraFireEvent.ROW.value, rowPosition.toString()),
                    Pair(YouboraFireEvent.COLUMN.value, columnPosition.toString()),
                    Pair(YouboraFireEvent.ROW_TITLE.value, section?.title ?: ""),
                    Pair(YouboraFireEvent.TYPE_CONTENT.value, typeContent),
                    Pair(YouboraFireEvent.HOME_NAME.value, ((fragment.activity as? MainActivity)?.initialTitle ?: "")),
                    Pair(YouboraFireEvent.HOME_ID.value, fragment.source),
                    Pair(YouboraFireEvent.ROW_TYPE.value, horizontalType),
                    Pair(YouboraFireEvent.IMG.value, imageUrl),
                    Pair(YouboraFireEvent.ROW_ID.value, section?.id ?: "")
                ),
                mutableMapOf(
                    Pair(
                        YouboraFireEvent.EXTRA_2.value, valueParam2,
                    ),
                    Pair(
                        YouboraFireEvent.EXTRA_5.value, valueParam5,
                    ),
                ),
            )
            // These are written only after the event is sent, so wamConfig keeps the last tracked
            // click's fifth extra value and title, and untracked clicks leave the previous values
            // in place.
            WasABI.wamConfig.lastParam5Clicked = valueParam5

            WasABI.wamConfig.lastNameClicked = title
        }
    }
}
