package app.mapper2

import com.orange.es.wasabi.model.WAMVideo
import app.vps.VideoVO

/**
 * The title prefers the series name when it is non-empty, otherwise the video name; chapters
 * missing a position take the configured ending-soon time.
 */
fun WAMVideo.toVideoItem(): VideoVO {
    return VideoVO(
        id = id,
        seriesId = seriesExternalId,
        seasonId = seasonExternalId,
        title =
            if (!seriesName.isNullOrEmpty()) seriesName
            else name,
        resumePositionSec = resumePosition,
        imagePortrait = imageMain,
        preRollAdName = preRollAdName,
        promoScreenId = promoScreenId,
        warningScreenId = warningScreenId,
        contentProvider = contentProvider,
        externalChannelId = externalChannelId,
        programId = programId,
        canPlay = canPlay,
        extraChapter = chapters.map { it.toChapterMarker() },
        videoId = videoId,
        prLevel = prLevel,
        serviceName = serviceName,
        catalog = catalog,
        isOTT = isOtt,
        seasonNumber = seasonNumber,
        episodeNumber = episodeNumber,
        seriesTitle =
            if (!seriesName.isNullOrEmpty()) name
            else seriesName

    )
}
