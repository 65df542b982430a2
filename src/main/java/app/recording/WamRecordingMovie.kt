/*
 * Holds one recorded movie as an immutable value implementing RecordingItem; unlike an episode it
 * has no series, season or episode numbers.
 */
package app.recording

import content.ContentId
import app.metrics.PlatformImage
import app.items.Item
import app.wam.WamContentAction

/**
 * As a data class its equals and hashCode compare every field, including the watching fields,
 * which default to null.
 */
data class WamRecordingMovie(
    val id: ContentId,
    val actions: List<WamContentAction>,
    override val action: WamContentAction,
    override val genres: List<Item>,
    val icon: PlatformImage?,
    override val imageUrl: PlatformImage,
    override val name: String?,
    override val startDate: Long?,
    override val recordingId: ContentId?,
    val windowEnd: Long?,
    val universalId: ContentId?,
    override val channelId: ContentId?,
    override val status: Int?,
    val prLevel: Int?,
    val programId: ContentId?,
    val resumePosition: Long?,
    val viewPercent: Int?,
    // Order and priority of the matching watched item, set once the recording is matched
    val watchingOrder: Long? = null,
    val watchingPriority: Int? = null
) : RecordingItem
