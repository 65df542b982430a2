/*
 * Holds one channel entry for a row: the channel's identity, logo, action and lcn, plus the
 * current program's image, title and start and end times kept as strings.
 */
package app.channel

import app.wam.WamContentAction
import app.content.MediaItem
import app.rows.NamedImageItem
import app.metrics.PlatformImage

/**
 * Implements both MediaItem and NamedImageItem, so name, imageUrl and action must satisfy both
 * interfaces.
 */
data class WamChannelItem (
    val channelId: String?,
    override val name: String?,
    val origin: String?,
    override val imageUrl: PlatformImage,
    override val action: WamContentAction,
    val lcn: Int?,
    val programImage: PlatformImage,
    val programStartTime: String?,
    val programEndTime: String?,
    val programTitle: String?
): MediaItem, NamedImageItem
