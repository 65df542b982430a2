/*
 * Maps a WAMVideo to the VideoVO used for playback, converting each chapter through
 * toChapterMarker into a new list.
 */
package app.mapper2

import com.orange.es.wasabi.model.WAMVideo
import app.vps.VideoVO

fun WAMVideo.toVideoItem(): VideoVO {
    // When a series name is present it becomes the title and the video's own name moves to
    // episodeName; otherwise the title is the video's name.
    return VideoVO(
        id = id,
        seriesId = seriesExternalId,
        seasonId = seasonExternalId,
        title =
            if (!seriesName.isNullOrEmpty()) seriesName
            else name,
        resumePosition = resumePosition,
        image = imageMain,
        prerollAdName = preRollAdName,
        promoId = promoScreenId,
        warningId = warningScreenId,
        contentProvider = contentProvider,
        channelId = externalChannelId,
        programId = programId,
        openTicket = canPlay,
        chapters = ArrayList(chapters.map { it.toChapterMarker() }),
        assetExternalId = videoId,
        prLevel = prLevel,
        service = serviceName,
        catalog = catalog,
        isOtt = isOtt,
        seasonNumber = seasonNumber,
        episodeNumber = episodeNumber,
        episodeName =
            if (!seriesName.isNullOrEmpty()) name
            else seriesName

    )
}
