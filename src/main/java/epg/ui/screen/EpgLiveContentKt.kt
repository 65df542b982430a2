/*
 * Collects every program that is on air right now across all channels in the UI state and shows
 * them in a vertical list, below a loading indicator driven by the state's loading flag. Each row
 * pairs the program's channel with the program item. The channel is drawn without the
 * selected-with-border flag and does nothing when tapped. Tapping the program sends an
 * OnProgramClick event through sendIntent.
 */
@file:JvmName("EpgLiveContentKt")

package epg.ui.screen

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.channels2.ChannelItemComponent
import app.ui.components.LoadingComponent
import app.viewmodel.EpgEvent
import app.viewmodel.EpgUiState
import ui.ChannelFlag
import com.orange.es.orangetv.presentation.view.feature.epg.model.EpgProgramVO

@Composable
fun EpgLiveContent(
    uiState: EpgUiState,
    sendIntent: (EpgEvent) -> Unit,
    enabled: Boolean
) {
    // Programs of all channels that are on air right now
    val totalProgramList = uiState.channels?.let { channels ->
        val currentTime = System.currentTimeMillis()
        channels.flatMap { channel -> channel.programs.orEmpty() }
            .filter { program ->
                val from = program.startTime
                val to = program.endTime
                // The range includes both ends, so a program ending exactly now still counts. For
                // example, start 1000, end 2000 and now 2000 is kept. A program whose start is
                // after its end gives an empty range and is dropped.
                currentTime in from..to
            }
    }
    // This is a separate clock read from the one used for filtering, and it is the timestamp each
    // row's program item receives.
    val currentTime = System.currentTimeMillis()
    LoadingComponent(uiState.isLoading)

    LazyColumn(
        modifier = Modifier
            .fillMaxSize()
            .padding(horizontal = 16.dp),
        contentPadding = PaddingValues(bottom = 56.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp)
    ) {
        // The value is null when the state has no channel list, and then the column has no rows.
        if (totalProgramList != null) {
            items(totalProgramList) { program ->
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.spacedBy(8.dp),
                    verticalAlignment = Alignment.Top
                ) {
                    // The lookup takes the first channel whose id matches. If none matches, the
                    // row shows only the program.
                    val channel = uiState.channels
                        ?.find { it.id == program.channelId }
                        ?.let { it.copy(properties = it.properties - ChannelFlag.SELECTED_WITH_BORDER) }
                    channel?.let {
                        ChannelItemComponent(
                            channelItemVO = it,
                            onClick = {}
                        )
                    }
                    // Keyed on sendIntent, so the same lambda instance is reused across
                    // recompositions until the callback itself changes.
                    val onItemClick = remember(sendIntent) {
                        { epgProgramVO: EpgProgramVO ->
                            sendIntent.invoke(EpgEvent.OnProgramClick(epgProgramVO))
                        }
                    }
                    EpgProgramItem(
                        program = program,
                        timestamp = currentTime,
                        onItemClick = onItemClick
                    )
                }
            }
        }
    }
}
