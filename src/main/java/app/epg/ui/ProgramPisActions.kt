/*
 * Builds the rows of a programme's action sheet in Compose. ProgramPisActions walks the
 * programme's action list in order and turns each supported action into a localized label and an
 * icon. It emits one PISActionItem per supported action, and unsupported actions produce no row.
 * Record and reminder rows switch their label and icon on the programme's hasRecording and
 * hasAlert flags, so their text reflects the state at composition. Tapping a row passes its action
 * to onItemClick and then calls the dismiss callback; no state is kept here.
 */
package app.epg.ui

import androidx.annotation.DrawableRes
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import epg.ui.EpgAction
import com.orange.es.orangetv.R
import com.orange.es.orangetv.presentation.view.feature.epg.model.EpgProgramVO
import com.orange.es.wasabi.WasABI
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.draw.clip
import ui.components.generic.GenericText
import ui.components.generic.TextStyleType

/**
 * Draws one fixed-height tappable row, with the icon on the left and then the title; the row
 * carries no selection or enabled state.
 */
@Composable
internal fun PISActionItem(
    title: String,
    @DrawableRes iconRes: Int,
    pisAction: EpgAction,
    dismiss: () -> Unit,
    onItemClick: (EpgAction) -> Unit,
) {
    // Clip comes before background and clickable, so both the tinted fill and the press ripple
    // follow the 8dp rounded corners.
    Row(
        modifier = Modifier
            .height(56.dp)
            .fillMaxWidth()
            .clip(RoundedCornerShape(8.dp))
            .background(MaterialTheme.colorScheme.tertiary.copy(0.2f))
            .clickable {
                // The action is reported first and the sheet is dismissed afterwards, so the
                // handler runs while the sheet is still shown.
                onItemClick(pisAction)
                dismiss()
            },
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Row(
            modifier = Modifier.weight(1f),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            val icon = painterResource(iconRes)

            // Unspecified tint keeps the drawable's own colours, and a null description leaves the
            // title as the only spoken text.
            Icon(
                painter = icon,
                contentDescription = null,
                tint = Color.Unspecified,
                modifier = Modifier
                    .padding(horizontal = 16.dp)
                    .size(20.dp),
            )

            Column(
                verticalArrangement = Arrangement.spacedBy(4.dp),
                horizontalAlignment = Alignment.Start,
                modifier = Modifier.padding(vertical = 16.dp),
            ) {
                // A single line with ellipsis keeps long titles from growing the 56dp row.
                GenericText(
                    type = TextStyleType.TITLE_MEDIUM,
                    text = title,
                    singleLine = true,
                    overflow = TextOverflow.Ellipsis,
                )
            }
        }
    }
}

@Composable
internal fun ProgramPisActions(program: EpgProgramVO, onDismiss: () -> Unit, onItemClick: (EpgAction) -> Unit) {
    // Row order follows program.actions, and a repeated action yields a repeated row.
    for (value in program.actions) {
        // Only the sheet's actions have a label and icon; the programme screen's own choices get no
        // row.
        val pair = when (value) {
            EpgAction.PLAY -> WasABI.getWordingString("vps.play") to R.drawable.ic_play_v2
            EpgAction.STOV -> WasABI.getWordingString("epg.option.stov") to R.drawable.ic_start_over_v2
            EpgAction.VOD -> WasABI.getWordingString("youbora.play") to R.drawable.ic_play_v2
            EpgAction.CATCHUP -> WasABI.getWordingString("common.continue") to R.drawable.ic_play_v2
            // A programme that is already recorded offers removal: hasRecording true gives the
            // remove label with ic_rec.
            EpgAction.RECORD -> if (program.hasRecording) {
                WasABI.getWordingString("common.record.remove") to R.drawable.ic_rec
            } else {
                WasABI.getWordingString("epg.option.record") to R.drawable.ic_record_off
            }

            EpgAction.SHARE -> WasABI.getWordingString("vps.share") to R.drawable.ic_share_v2
            EpgAction.REMIND -> if (program.hasAlert) {
                WasABI.getWordingString("alerts.remove") to R.drawable.ic_alert_selected
            } else {
                WasABI.getWordingString("alerts.add") to R.drawable.ic_alert
            }
            else -> continue
        }

        PISActionItem(
            title = pair.first,
            iconRes = pair.second,
            pisAction = value,
            dismiss = onDismiss,
            onItemClick = { onItemClick(it) }
        )
    }
}
