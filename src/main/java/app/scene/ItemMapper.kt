/*
 * Adapts a click on a list item into a single callback call, with mode choosing how the untyped
 * item is read.
 */
package app.scene

import app.channels.ui.ChannelItemVO
import com.orange.es.orangetv.presentation.view.feature.profiles.model.ProfileVO
import profile.pin.ProfileEvent

class ItemMapper(
    val callback: (Any) -> Unit,
    val mode: Int
) : (Any) -> Unit {
    override operator fun invoke(item: Any) {
        // Mode 0 reads a ChannelItemVO and sends SelectU7dFilter, with a null id sent as empty.
        // Every other mode reads a ProfileVO. An item of the wrong type throws ClassCastException.
        when (mode) {
            0 -> {
                (item as ChannelItemVO).let {
                    callback(
                        ProgramAction.SelectU7dFilter(
                            it.id.orEmpty(),
                            channelLogo = it.imageUrl,
                            channelName = it.channelName
                        )
                    )
                }
            }
            else -> {
                (item as ProfileVO).let {
                    callback(ProfileEvent.OnProfileClicked(item))
                }
            }
        }
    }
}
