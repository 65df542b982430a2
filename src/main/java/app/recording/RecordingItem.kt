package app.recording

import api.contract.DevicesContract
import app.items.ItemProvider
import app.metrics.PlatformImage
import content.ContentId

/**
 * A recorded movie, episode or season as the recordings lists show it.
 */
interface RecordingItem : DevicesContract, ItemProvider {
    val name: String?

    val imageUrl: PlatformImage

    val startDate: Long?

    val recordingId: ContentId?

    val channelId: ContentId?

    val status: Int?
}
