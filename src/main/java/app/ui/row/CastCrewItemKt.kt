package app.ui.row

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.ui.components.CastCrewCard
import app.vps.CastCrewVO

/**
 * The row's click ignores which entry was clicked, so the adapter lambda is kept across
 * recompositions until onClick changes.
 */
@Composable
fun CastCrewItem(
    item: CastCrewVO,
    onClick: () -> Unit
) {
    CastCrewCard(
        modifier = Modifier.padding(end = 8.dp),
        contributor = item,
        // The card reports the clicked entry; this row only needs to know that a click happened.
        onClick = remember(onClick) { { _: CastCrewVO -> onClick() } }
    )
}
