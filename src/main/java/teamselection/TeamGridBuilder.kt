/*
 * Fills a lazy grid with one cell per team in the state's list, showing each team's image and
 * title and highlighting the cell whose id equals the profile's team. Tapping a cell builds a
 * TeamClickHandler from the same intent and dismiss callbacks, so the event is sent before the
 * picker closes.
 */
package teamselection

import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.runtime.currentComposer
import androidx.compose.foundation.background
import androidx.compose.foundation.selection.selectable
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.ui.graphics.Color
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import profilemodel.InitialProfileState
import ui.components.generic.GenericText
import ui.components.generic.LoadImageByUrl
import ui.components.generic.TextStyleType
import profilemodel.ProfileEvent

class TeamGridBuilder(
    private val uiState: InitialProfileState,
    private val sendIntent: (ProfileEvent) -> Unit,
    private val onDismiss: () -> Unit
) : (LazyGridScope) -> Unit {
    override fun invoke(grid: LazyGridScope) {
        // The list is read once per call; an empty list gives an empty grid.
        val teams = uiState.teams
        // A null key makes cells keyed by position, and a null span gives each cell one column.
        grid.items(
            count = teams.size,
            key = null,
            span = null,
            itemContent = { index ->
                val team = teams[index]
                // Choosing a team saves it and closes the picker; the profile's team shows chosen.
                val chosen = team.id == uiState.myTeam
                Column(
                    modifier = Modifier.padding(8.dp)
                        .background(if (chosen) MaterialTheme.colorScheme.secondaryContainer else Color.Transparent, RoundedCornerShape(8.dp))
                        .selectable(chosen) { TeamClickHandler(onDismiss, sendIntent)(team) },
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    // A null image URL becomes empty text rather than skipping the image, so the
                    // 64 dp slot is still laid out.
                    LoadImageByUrl(url = team.imageUrl.orEmpty(), contentDescription = team.title, modifier = Modifier.size(64.dp))
                    GenericText(type = TextStyleType.BODY_MEDIUM, text = team.title, textAlign = TextAlign.Center)
                }
            }
        )
    }
}
