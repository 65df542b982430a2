/*
 * Shows the channel modal as a bottom sheet, or as a dialog on large screens, with a grid that
 * follows the view model's state. Java sees these functions on a class named ChannelModal.
 */
@file:JvmName("ChannelModal")

package app.channels2

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.channels.ui.ChannelItemVO
import app.channels.ui.ChannelMode
import app.channels.ui.ChannelsEvent
import channels.presentation.ChannelsViewModel
import com.orange.es.wasabi.WasABI
import org.koin.androidx.compose.koinViewModel
import ui.components.generic.GenericBottomSheet

/**
 * The channel modal: a grid of channels in the given mode. As a filter picker a click hands the
 * channel to [onChannelSelected] and closes; otherwise a click selects the channel (in the
 * favourites list that toggles it as favourite).
 */
@Composable
fun ChannelModalContent(
    viewModel: ChannelsViewModel? = null,
    isLargeScreen: Boolean = false,
    mode: ChannelMode? = null,
    onDismiss: () -> Unit,
    onChannelSelected: ((ChannelItemVO) -> Unit)? = null,
) {
    // A view model passed in is used as it is; only when none is passed is one taken from Koin.
    val channelsViewModel = viewModel ?: koinViewModel<ChannelsViewModel>()
    val listMode = mode ?: ChannelMode.FAVOURITES
    val uiState by channelsViewModel.getStateFlow().collectAsStateWithLifecycle()
    // Keyed on the mode alone, the load is dispatched once per mode rather than on each
    // recomposition. A null mode loads the favourites.
    LaunchedEffect(listMode) { channelsViewModel.dispatchIntent(ChannelsEvent.LoadChannels(listMode)) }
    GenericBottomSheet(
        title = WasABI.getWordingString("settings.channelManagment.favoritesTitle"),
        onDismissRequest = onDismiss,
        onDismiss = onDismiss,
        useDialog = isLargeScreen,
    ) {
        // Adaptive columns fit as many 70 dp cells as the width allows. For example, a 360 dp
        // width less 32 dp of padding gives (328 + 12) / (70 + 12), which makes four columns.
        LazyVerticalGrid(
            columns = GridCells.Adaptive(70.dp),
            contentPadding = PaddingValues(16.dp),
            verticalArrangement = Arrangement.spacedBy(12.dp),
            horizontalArrangement = Arrangement.spacedBy(12.dp),
        ) {
            items(uiState.channels) { channel ->
                ChannelItemComponent(channel) {
                    // When no selection callback is given, the filter picker only closes.
                    // Otherwise the channel is handed over before the sheet is dismissed.
                    if (listMode == ChannelMode.FILTERS) {
                        onChannelSelected?.invoke(it)
                        onDismiss()
                    } else {
                        channelsViewModel.dispatchIntent(ChannelsEvent.SelectChannel(it))
                    }
                }
            }
        }
    }
}
