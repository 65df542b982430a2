/*
 * Holds one recorded episode as an immutable value implementing RecordingItem, carrying series,
 * season and episode numbers besides playback progress.
 */
package app.recording

import content.ContentId
import app.metrics.PlatformImage
import app.items.Item
import app.wam.WamContentAction

/**
 * Equality and copy cover every constructor field; the two watching fields default to null and can
 * be filled later through copy.
 */
data class WamRecordingEpisode(
    val id: ContentId,
    val actions: List<WamContentAction>,
    override val action: WamContentAction,
    val seriesName: String?,
    val seasonNumber: Int?,
    val episodeNumber: Int?,
    override val name: String?,
    override val genres: List<Item>,
    val icon: PlatformImage?,
    override val imageUrl: PlatformImage,
    override val startDate: Long?,
    override val recordingId: ContentId?,
    override val channelId: ContentId?,
    val universalId: ContentId?,
    val windowEnd: Long?,
    override val status: Int?,
    val prLevel: Int?,
    val programId: ContentId?,
    val resumePosition: Long?,
    val viewPercent: Int?,
    // Order and priority of the matching watched item, set once the recording is matched
    val watchingOrder: Long? = null,
    val watchingPriority: Int? = null
) : RecordingItem
