/*
 * Models each navigation target as a subclass of one Serializable base that holds a string id,
 * with each subclass adding the fields its screen needs. Callers build one of these and tell
 * targets apart by concrete type, then read the id and extra fields. Targets with no natural key,
 * such as rows, home, back and close, pass an empty id, so the id alone does not identify a
 * target. Plain classes here compare by reference; only the data classes compare by their
 * constructor properties.
 */
package navigation2

import app.content.model.NavigationRowVO
import com.orange.es.orangetv.presentation.view.component.actions.ElementsInfoVO
import com.orange.es.orangetv.presentation.view.feature.myorange.model.RecordParamsVO
import java.io.Serializable

/**
 * Because the base is Serializable, an instance serializes only if every stored field value is
 * itself serializable, so any new field type must keep to that.
 */
abstract class Destination(val id: String) : Serializable {
    class ProgramDestination(
        id: String,
        val channelId: String,
        val title2: String?,
        val description: String?,
        val startTime: Long,
        val endTime: Long
    ) : Destination(id) {
        /**
         * Set outside the constructor, so it starts false on every new instance and is changed
         * later by whoever holds it; the change is seen by every holder of that same instance.
         */
        var notified: Boolean = false
    }
    class EmptyDestination : Destination("")
    /**
     * The id is empty, so the row object is the whole payload and the only thing that tells two
     * such destinations apart.
     */
    class RowDestination(val row: NavigationRowVO) : Destination("")
    class SectionDestination(id: String) : Destination(id)
    class DetailDestination(id: String) : Destination(id)
    class DefaultDestination(id: String) : Destination(id) {
        companion object {
            /**
             * One shared instance for all callers. As this is not a data class, an equality check
             * against it holds only for this very object; a deserialized copy is a different
             * object.
             */
            val empty = DefaultDestination("")
        }
    }
    class GridRowDestination(val row: NavigationRowVO) : Destination("")
    /**
     * enabled is a var, so a toggle can be flipped in place without building a new destination.
     */
    class ToggleDestination(id: String, var enabled: Boolean) : Destination(id)
    class PairDestination(id: String, val rowId: String) : Destination(id)
    class OptionsDestination(
        id: String,
        val firstOption: String? = null,
        val secondOption: String? = null,
        val thirdOption: String? = null,
        val fourthOption: String? = null
    ) : Destination(id)
    class KeyDestination(id: String) : Destination(id)
    /**
     * Built with only an id; the filter fields start null and are set later one by one, with null
     * leaving that filter unset.
     */
    class FilterDestination(id: String) : Destination(id) {
        var genre: String? = null
        var year: String? = null
        var rating: String? = null
        var sortOrder: String? = null
    }
    class ListDestination(id: String) : Destination(id)
    /**
     * The token is kept only as the id, with no separate property for it.
     */
    class JwtDestination(jwtValue: String) : Destination(jwtValue)
    class LoginDestination(id: String) : Destination(id)
    class QueryDestination(id: String) : Destination(id)
    class ReplayDestination(id: String) : Destination(id)
    /**
     * contentId is also passed up as the id, so both always hold the same value.
     */
    class ContentDestination(val contentId: String, val service: String) : Destination(contentId)
    class TrailerDestination(id: String) : Destination(id)
    class TitledDestination(id: String, val title: String?, val subtitle: String?) : Destination(id)
    class LabeledDestination(id: String, val label: String?, val count: Int?) : Destination(id)
    class InfoDestination(id: String) : Destination(id)
    class ChannelDestination(id: String) : Destination(id)
    class RangeDestination(id: String, val startId: String?, val middleId: String?, val endId: String?) : Destination(id)
    class ProgramInfoDestination(
        externalProgramId: String,
        val externalChannelId: String,
        val description: String?,
        val title: String,
        val startTime: Long,
        val imageUrl: String?,
        val rating: Int
    ) : Destination(externalProgramId)
    class CategoryDestination(id: String, val category: String?) : Destination(id)
    /**
     * With only an id given, it has no filter or sort key and openFavs is true.
     */
    class FavoritesDestination(id: String, val filter: String? = null, val sortKey: String? = null, val openFavs: Boolean = true) : Destination(id)
    class GuideDestination(id: String) : Destination(id)
    class TimedChannelDestination(val startTime: Long, val endTime: Long, id: String, val channelId: String, var selected: Boolean) : Destination(id)
    class ScoreDestination(id: String, val minScore: Double?, val maxScore: Double?) : Destination(id)
    class SearchDestination(id: String) : Destination(id)
    class HomeDestination : Destination("")
    class NumberedDestination(id: String, val number: Int?) : Destination(id)
    class ShelfDestination(id: String) : Destination(id)
    class TimestampDestination(val timestamp: Long?, val label: String?, val enabled: Boolean) : Destination("")
    class RangeTimestampDestination(val start: Long?, val end: Long?, val label: String?, val enabled: Boolean) : Destination("")
    class ChannelNumberDestination(id: String, val channelId: String, val number: Int?) : Destination(id)
    class TagDestination(id: String) : Destination(id)
    class BadgeDestination(id: String) : Destination(id)
    class DeepLinkDestination(val deepLink: String, val service: String) : Destination(deepLink)
    class BackDestination : Destination("")
    class CloseDestination : Destination("")
    class TimedDestination(id: String, val duration: Long, val label: String?, val startIndex: Int?, val endIndex: Int?) : Destination(id)
    // What the player is opened on: a channel, a replay, a recording, a banner or a start-over program.
    class LiveChannel(id: String, val programId: String?) : Destination(id)
    class Replay(id: String, val channelId: String?, val catchupId: String?, val seriesId: String?) : Destination(id)
    class Recording(id: String, val channelId: String, val recordingId: String?, val title: String, val imageUrl: String?, val startDate: Long) : Destination(id)
    class Banner(id: String, val title: String?, val imageUrl: String?) : Destination(id)
    class Stov(id: String, val channelId: String) : Destination(id)

    /**
     * The data subclasses compare only by their own properties, since id lives in the base and is
     * left out of the generated equals; two Alerts with equal elementsInfo are equal.
     */
    abstract class ElementsDestination(id: String) : Destination(id) {
        data class Alerts(val elementsInfo: ElementsInfoVO) : ElementsDestination("")
        data class Corners(val elementsInfo: ElementsInfoVO) : ElementsDestination("")
        data class Purchases(val elementsInfo: ElementsInfoVO) : ElementsDestination("")
        data class Recordings(val elementsInfo: ElementsInfoVO) : ElementsDestination("")
        data class Rentals(val elementsInfo: ElementsInfoVO) : ElementsDestination("")
        data class Watching(val elementsInfo: ElementsInfoVO) : ElementsDestination("")
        data class ScheduleRecordings(val elementsInfo: ElementsInfoVO) : ElementsDestination("")
        data class WishList(val elementsInfo: ElementsInfoVO) : ElementsDestination("")
        data class MoreContents(val title: String?) : ElementsDestination("")
        /**
         * SeeAll is the only data class here that passes a constructor argument up as its id; its
         * siblings all pass an empty one.
         */
        data class SeeAll(val seeAllId: String, val elementsInfo: ElementsInfoVO, val selectedRow: String, val modeSeasonDetail: Boolean, val recordParamsVO: RecordParamsVO?) : ElementsDestination(seeAllId)
        class PlainDestination(id: String) : ElementsDestination(id) {
            companion object {
                /**
                 * A separate shared empty instance from DefaultDestination.empty; being different
                 * types, the two are never equal.
                 */
                val empty = PlainDestination("")
            }
        }
    }
    data class SeeAllChannels(val openFavs: Boolean) : Destination("")
    /**
     * The base holds title; only PlainTitledDestination accepts a null title, the other subclasses
     * require a non-null one.
     */
    abstract class TitledRowDestination(id: String, val title: String?) : Destination(id) {
        class PlainTitledDestination(id: String, title: String?) : TitledRowDestination(id, title)
        class ImageTitledDestination(id: String, title: String, description: String, imageUrl: String, val channelId: String) : TitledRowDestination(id, title)
        class CountedDestination(val width: Int, val height: Int, id: String, title: String, description: String, imageUrl: String) : TitledRowDestination(id, title)
        class RankedDestination(id: String, title: String, description: String, imageUrl: String, val rank: Int) : TitledRowDestination(id, title)
    }
}
