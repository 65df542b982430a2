package entities

import content.ContentId

/**
 * The order options of an asset's catalog parameters: the streaming and the purchase (EST) ids.
 */
data class OrderOptions(val streamingId: ContentId, val estId: ContentId)
