/*
 * Channel record. isFavorite and isHidden are declared in the body, so equality ignores them.
 */
package app.wam.model3

import app.metrics.PlatformImage as Image

data class WamChannel(
    val id: WamChannelId,
    val name: String?,
    val shortName: String?,
    val logo: Image?,
) {
    var isFavorite = false
    var isHidden = false
}
