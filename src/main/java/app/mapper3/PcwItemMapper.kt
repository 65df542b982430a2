package app.mapper3

import app.access.Subscription
import app.action.ActionType
import content.ContentId
import app.model.ParentalRating
import app.content.ActionItem
import app.intent.toViewSource
import app.mapping4.DtoMappers
import app.wam.WamContentAction
import app.wam.movie.WatchingMovie
import app.wam.series.WamWatchingSeries
import com.orange.es.wasabi.model.frogHorizontal
import com.orange.es.wasabi.model.frogVertical
import com.orange.es.wasabi.refactor.pcw.model.PcwItemDto
import java.util.concurrent.TimeUnit

/**
 * Maps a watching item to a series entry when it carries a series id, else to a movie entry; both
 * play the content id.
 */
fun PcwItemDto.mapToItem(): ActionItem {
    val c = content
    // A non-empty seriesId selects the series branch; a null or empty one falls through to the
    // movie branch.
    return if (!c.seriesId.isNullOrEmpty()) {

        // Series rows take the horizontal frog image from the series images, not the episode
        // images.
        val frog = DtoMappers.frogImageFor(
            frogHorizontal,
            c.seriesImages?.let { DtoMappers.toImages(it) }
        )

        WamWatchingSeries(
            title = c.name,
            frogImage = frog,
            percentage = viewPercentage,
            remainingTime = if (status == "Completed") 0 else
                TimeUnit.SECONDS.toMillis(viewDuration).toInt(),
            null,
            tags = emptyList(),
            null,
            theme = ParentalRating(null),
            null,
            themeDescription = c.seriesName.orEmpty(),
            duration = c.duration,
            seasonNumber = c.seasonNumber ?: 0,
            episodeNumber = c.episodeNumber ?: 0,
            subscription = Subscription("", true),
            action = WamContentAction(
                contentId = c.id,
                actionType = ActionType.PLAY,
                null,
                null
            ),
            idSerie = ContentId(c.seriesId),
            idChapter = ContentId(c.id),
            null,
            false,
            0L,
            0L,
            contentServiceId = ContentId(c.channelExternalId),
            viewSource = viewSource.toViewSource(),
            null,
            null,
            null
        )
    } else {

        // Movies take the vertical frog image from the content's own images.
        val frog = DtoMappers.frogImageFor(
            frogVertical,
            c.images?.let { DtoMappers.toImages(it) }
        )

        WatchingMovie(
            title = c.name,
            frogImage = frog,
            subscription = Subscription("", true),
            percentage = viewPercentage,
            remainingTime = if (status == "Completed") 0 else
                TimeUnit.SECONDS.toMillis(viewDuration).toInt(),
            null,
            duration = c.duration,
            tags = emptyList(),
            theme = ParentalRating(null),
            null,
            null,
            action = WamContentAction(
                contentId = c.id,
                actionType = ActionType.PLAY,
                null,
                null
            ),
            contentId = ContentId(c.id),
            null,
            null,
            false,
            0L,
            0L,
            contentServiceId = ContentId(c.channelExternalId),
            viewSource = viewSource.toViewSource(),
            null
        )
    }
}
