/*
 * Lists a programme's broadcasts grouped by channel, each channel's header followed by its cards,
 * and sends every card tap up as OnProgramBroadCastClicked. Each card works out how far its
 * programme has aired and passes that to the other BroadcastCard overload.
 */
package app.vps.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.vps.DetailAction
import app.vps.PISChannelRowVO
import com.orange.es.orangetv.presentation.view.feature.epg.model.EpgProgramVO
import ui.components.generic.GenericText
import ui.components.generic.LoadImageByUrl
import ui.components.generic.TextStyleType

/** The programme's broadcasts, one block per channel (logo and name, then its cards); a tap on a card opens it. */
@Composable
fun BroadcastsList(channelRows: List<PISChannelRowVO>, sendIntent: (DetailAction) -> Unit) {
    Column(Modifier.fillMaxWidth().padding(8.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
        // Headers and cards sit directly in one Column, so each gets the same 8dp spacing, and an
        // empty list draws nothing.
        for (row in channelRows) {
            Row(verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                LoadImageByUrl(url = row.channelLogo, contentDescription = row.title, modifier = Modifier.size(32.dp), fillMaxSize = false)
                GenericText(type = TextStyleType.TITLE_MEDIUM, text = row.title)
            }
            for (program in row.broadcasts) {
                BroadcastCard(program, Modifier, onAction = { sendIntent(DetailAction.OnProgramBroadCastClicked(it)) })
            }
        }
    }
}

/** One broadcast: a programme on air shows its progress and a play icon, a later one the actions icon. */
@Composable
fun BroadcastCard(program: EpgProgramVO, modifier: Modifier, onAction: (EpgProgramVO) -> Unit) {
    // Clamped to at least 1 so that a programme whose end is not after its start does not divide
    // by zero.
    val length = (program.endTime - program.startTime).coerceAtLeast(1L)
    Column(modifier.fillMaxWidth().clickable { onAction(program) }) {
        // Progress is elapsed time over length, clamped to 0..1. For example, start 0, end
        // 3,600,000 and now 900,000 give 0.25. Before the start it is 0, and after the end it is
        // 1. The favourites click reuses onAction, so it reports the same programme as the card
        // tap.
        BroadcastCard(
            isActive = true,
            program = program,
            progress = ((System.currentTimeMillis() - program.startTime).toFloat() / length).coerceIn(0f, 1f),
            channelName = program.channelName,
            dayLabel = null,
            dayLabelColor = Color.White.value,
            showAddToFavoritesIcon = !program.isOnAir,
            onAddToFavoritesClick = onAction,
        )
    }
}
