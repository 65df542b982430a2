/*
 * Immutable channels screen snapshot: loading flag, optional error text, channel list, and current
 * mode, which defaults to favourites.
 */
package app.channels.ui

import androidx.compose.runtime.Immutable
import app.ui.base.ComposeStableHolder

@Immutable
data class ChannelsUiState(
    val isLoading: Boolean = false,
    val errorMessage: String? = null,
    val channels: List<ChannelItemVO> = emptyList(),
    val mode: ChannelMode = ChannelMode.FAVOURITES
) : ComposeStableHolder()
