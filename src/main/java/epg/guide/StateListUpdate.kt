/*
 * Replaces a guide state's channel list with the transform applied to the captured items, not to
 * the state's current channels.
 */
package epg.guide

import app.channels.ui.ChannelItemVO
import app.viewmodel.EpgUiState

class StateListUpdate(
    val transform: (List<ChannelItemVO>) -> List<ChannelItemVO>,
    val items: List<ChannelItemVO>
) : (EpgUiState) -> EpgUiState {
    override fun invoke(state: EpgUiState) = state.copy(
        channels = transform(items)
    )
}
