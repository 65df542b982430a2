/*
 * Turns a PcwItemDto into a watching item for display: a series entry when the content has a
 * series id, otherwise a movie entry. Both branches pick a frog image, convert watched seconds to
 * milliseconds, and fill every other field with fixed defaults such as an empty genre list, a null
 * parental rating level and a PLAY action on the content id.
 */
package app.mapper3

import app.subscription.Subscription
import app.action.ActionType
import content.ContentId
import app.model.ParentalRating
import app.content.ActionItem
import app.intent.toViewSource
import app.mapping4.frogImageFor
import app.mapping4.toImages
import app.wam.WamContentAction
import app.wam.movie.WamWatchingMovie
import app.wam.series.WamWatchingSeries
import com.orange.es.wasabi.model.frogHorizontal
import com.orange.es.wasabi.model.frogVertical
import com.orange.es.wasabi.refactor.pcw.model.PcwItemDto
import java.util.concurrent.TimeUnit

fun PcwItemDto.mapToItem(): ActionItem {
    val c = content
    // isNullOrEmpty treats both a null and a blank-length series id as no series, so such content
    // is mapped as a movie.
    return if (!c.seriesId.isNullOrEmpty()) {

        // Series use the horizontal frog image built from the series images; when seriesImages is
        // null, null is passed on.
        val frog = frogImageFor(
            frogHorizontal,
            c.seriesImages?.let { it.toImages() }
        )

        // viewDuration is 0 for a Completed status; otherwise, for example, 90 seconds becomes
        // 90000 ms. The millisecond count is narrowed to Int, so only values that fit in an Int
        // survive unchanged. Missing season or episode numbers become 0.
        WamWatchingSeries(
            name = c.name,
            imageUrl = frog,
            viewPercent = viewPercentage,
            viewDuration = if (status == "Completed") 0 else
                TimeUnit.SECONDS.toMillis(viewDuration.toLong()).toInt(),
            null,
            genres = emptyList(),
            null,
            prLevel = ParentalRating(null),
            null,
            seriesName = c.seriesName.orEmpty(),
            duration = c.duration.toLong(),
            currentSeason = c.seasonNumber ?: 0,
            currentEpisode = c.episodeNumber ?: 0,
            subscription = Subscription("", true),
            action = WamContentAction(
                id = c.id,
                action = ActionType.PLAY,
                null,
                null
            ),
            seriesId = ContentId(c.seriesId),
            assetId = ContentId(c.id),
            null,
            false,
            0L,
            0L,
            channelExternalId = ContentId(c.channelExternalId),
            viewSource = viewSource.toViewSource(),
            null,
            null,
            null
        )
    } else {

        // Movies use the vertical frog image built from the content's own images rather than the
        // series images.
        val frog = frogImageFor(
            frogVertical,
            c.images?.let { it.toImages() }
        )

        // Movies take the same duration and completion rule as series but carry no series id,
        // season or episode.
        WamWatchingMovie(
            name = c.name,
            imageUrl = frog,
            subscription = Subscription("", true),
            viewPercent = viewPercentage,
            viewDuration = if (status == "Completed") 0 else
                TimeUnit.SECONDS.toMillis(viewDuration.toLong()).toInt(),
            null,
            duration = c.duration.toLong(),
            genres = emptyList(),
            prLevel = ParentalRating(null),
            null,
            null,
            action = WamContentAction(
                id = c.id,
                action = ActionType.PLAY,
                null,
                null
            ),
            assetId = ContentId(c.id),
            null,
            null,
            false,
            0L,
            0L,
            channelExternalId = ContentId(c.channelExternalId),
            viewSource = viewSource.toViewSource(),
            null
        )
    }
}
