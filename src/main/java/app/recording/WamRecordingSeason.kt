/*
 * Holds a recorded season as an immutable RecordingItem value, with an episode count but no
 * playback progress or watching fields.
 */
package app.recording

import content.ContentId
import app.metrics.PlatformImage
import app.items.Item
import app.wam.WamContentAction

/**
 * Every field must be passed at construction, since none has a default.
 */
data class WamRecordingSeason(
    val id: ContentId,
    val actions: List<WamContentAction>,
    override val action: WamContentAction,
    val seasonNumber: Int?,
    val numberOfEpisodes: Int?,
    override val name: String?,
    override val genres: List<Item>,
    val icon: PlatformImage?,
    override val imageUrl: PlatformImage,
    val universalId: ContentId?,
    override val channelId: ContentId?,
    override val startDate: Long?,
    override val recordingId: ContentId?,
    override val status: Int?
) : RecordingItem
