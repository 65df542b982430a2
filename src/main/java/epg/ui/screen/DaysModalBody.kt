/*
 * Lays out the day picker inside a modal: the caller's inner padding comes first, then 16 dp more,
 * around a DaysList with zero item spacing that forwards taps to onDaySelected.
 */
package epg.ui.screen

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.viewmodel.DayItemVo

@Composable
fun DaysModalBody(
    days: List<DayItemVo>,
    onDaySelected: (DayItemVo) -> Unit,
    innerPadding: PaddingValues,
) {
    Box(
        modifier = Modifier
            .padding(innerPadding)
            .padding(16.dp)
    ) {
        DaysList(days, 0f, onDaySelected)
    }
}
