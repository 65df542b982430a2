/*
 * Shows a placeholder row with a bold title and a single button that reports its click through
 * onSelectTeamClick.
 */
package app.ui.row

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import ui.components.generic.GenericText
import ui.components.generic.TextStyleType

/**
 * Row shown when no team is chosen yet: its title above a button that opens the team selection.
 */
@Composable
fun EmptyTeamRow(
    title: String?,
    onSelectTeamClick: () -> Unit,
    modifier: Modifier? = null,
) {
    // A null modifier falls back to a bare Modifier, and the width and padding are chained after
    // the caller's modifier.
    Column(modifier = (modifier ?: Modifier).fillMaxWidth().padding(horizontal = 16.dp, vertical = 24.dp)) {
        // A null title draws an empty string, so the 16 dp gap above the button stays.
        GenericText(
            modifier = Modifier.padding(bottom = 16.dp),
            type = TextStyleType.TITLE_MEDIUM,
            text = title ?: "",
            bold = true,
        )
        Button(onClick = onSelectTeamClick) {
            // The label is given only as a previewText key, with no plain text.
            GenericText(type = TextStyleType.BODY_LARGE, previewText = "myTeam.selectTeam")
        }
    }
}
