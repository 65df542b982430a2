/*
 * Shows a program's actions in a bottom sheet whose height depends on how many actions the program
 * has, and leaves the action list itself to ProgramPisActions. The same onDismissRequest is passed
 * to both of the sheet's dismiss callbacks and to the action list, so closing from any of them
 * goes through one callback. The sheet is drawn as a dialog only when isMobile is false.
 */
package app.vps.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.orange.es.orangetv.presentation.view.feature.epg.model.EpgProgramVO
import com.orange.es.wasabi.WasABI
import ui.components.generic.GenericBottomSheet
import epg.ui.EpgAction
import app.epg.ui.ProgramPisActions

@Composable
fun FutureBroadcastActionsModal(
    program: EpgProgramVO,
    modifier: Modifier = Modifier,
    isMobile: Boolean,
    onDismissRequest: () -> Unit,
    onItemClick: (EpgAction) -> Unit,
) {
    val size = program.actions.size
    // The height is keyed on the action count, so it is worked out again only when that count
    // changes. One action gives 25f, and any other count, zero included, gives 35f.
    val sheetHeight = remember(size) {
        if (size == 1) 25f else 35f
    }
    // The title text comes from the wording lookup for "common.close", not from the program.
    GenericBottomSheet(
        modifier = modifier,
        title = WasABI.getWordingString("common.close"),
        onDismissRequest = onDismissRequest,
        onDismiss = onDismissRequest,
        height = sheetHeight,
        useDialog = !isMobile,
        content = {
            Box(
                modifier = Modifier
                    .padding(it)
                    .padding(16.dp),
                contentAlignment = Alignment.TopStart,
            ) {
                // The sheet's own padding from `it` is applied before the fixed 16.dp, so the
                // content first clears what the sheet reserves and then gets its own margin.
                Column(
                    verticalArrangement = Arrangement.spacedBy(6.dp),
                ) {
                    ProgramPisActions(
                        program = program,
                        onDismiss = onDismissRequest,
                        onItemClick = onItemClick,
                    )
                }
            }
        },
    )
}
