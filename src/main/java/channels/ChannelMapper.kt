/*
 * Turns a channel model into a list item for the channel UI. It resolves the logo to an image URL
 * and builds the flag list the item is drawn from.
 */
package channels

import app.channels.ui.ChannelItemVO
import com.orange.es.wasabi.WasABI
import com.orange.es.wasabi.model.WAMChannel
import ui.ChannelFlag

fun WAMChannel.toChannelItem(
    selected: Boolean,
    flags: ArrayList<ChannelFlag>?,
    showNumberLabel: Boolean,
    label: String?,
): ChannelItemVO {
    val imageUrl = WasABI.getPlatformImageUrl(logo)
    val channelFlags = ArrayList<ChannelFlag>()
    if (selected) {
        channelFlags.add(ChannelFlag.SELECTED)
    }
    if (showNumberLabel) {
        channelFlags.add(ChannelFlag.SHOW_NUMBER_LABEL)
    }
    // Exactly one of these three flags is added. Favourite is tested first, so a favourite channel
    // the user is not subscribed to still gets FAVOURITE_CHANNEL.
    channelFlags.add(
        when {
            isFav -> ChannelFlag.FAVOURITE_CHANNEL
            !isSubscribed -> ChannelFlag.NOT_SUBSCRIBED
            else -> ChannelFlag.NONE
        }
    )
    return ChannelItemVO(
        id = id,
        channelName = name,
        channelNumber = number,
        imageUrl = imageUrl,
        properties = channelFlags + flags.orEmpty(),
        programs = null,
        category = label
    )
}
