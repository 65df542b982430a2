/*
 * Lays out the team picker: an icon-and-title row, a subheading, then a three-column grid of
 * teams. The grid content is a TeamGridBuilder made from the current state and both callbacks, so
 * a tap sends an intent and then runs onDismiss. Each text passes a wording key and a default
 * string to GenericText.
 */
package teamselection

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.rememberLazyGridState
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.orange.es.orangetv.R
import androidx.compose.foundation.Image
import ui.components.generic.GenericText
import ui.components.generic.TextStyleType
import profilemodel.InitialProfileState
import profilemodel.ProfileEvent

@Composable
fun TeamScreenContent(
    uiState: InitialProfileState,
    onDismiss: () -> Unit,
    sendIntent: (ProfileEvent) -> Unit
) {
    Column(
        verticalArrangement = Arrangement.spacedBy(16.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.spacedBy(16.dp, Alignment.CenterHorizontally)
        ) {
            // The null contentDescription marks the icon as decorative for accessibility services;
            // the title beside it carries the meaning.
            Image(
                painter = painterResource(R.drawable.ic_favourite_team_v2),
                contentDescription = null
            )
            GenericText(
                type = TextStyleType.TITLE_LARGE,
                previewText = "settings.myTeam.selectTeam",
                previewDefault = "Elige tu equipo favorito"
            )
        }
        // Centred alignment keeps wrapped lines under the title row.
        GenericText(
            type = TextStyleType.BODY_LARGE,
            previewText = "teams.dialog.subHeading",
            previewDefault = "Podrás modificarlo siempre que lo desees.",
            color = MaterialTheme.colorScheme.onSecondary,
            textAlign = TextAlign.Center
        )
        // GridCells.Fixed(3) splits the width into three equal columns whatever the team count;
        // ten teams give four rows, the last holding one.
        LazyVerticalGrid(
            columns = GridCells.Fixed(3),
            state = rememberLazyGridState(),
            content = remember(uiState, sendIntent, onDismiss) {
                // The builder is rebuilt only when uiState, sendIntent or onDismiss changes by
                // equality, so a new state object gives a new builder.
                TeamGridBuilder(
                    uiState = uiState,
                    sendIntent = sendIntent,
                    onDismiss = onDismiss
                )
            }
        )
    }
}
