/*
 * Draws a rounded, elevated, clickable Material 3 card that holds a column of two boxes separated
 * by a faint divider. The caller's image content sits in the top box and its text content sits
 * below, centered on the tertiary color. Only the card as a whole takes the click, not either
 * section.
 */
package ui.components.generic

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Divider
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * A clickable card split into a top and a bottom section.
 */
@Composable
fun SplitSectionCard(
    modifier: Modifier,
    onClick: () -> Unit,
    imageContent: @Composable BoxScope.() -> Unit,
    textContent: @Composable ColumnScope.() -> Unit,
    height: Dp = 92.dp,
) {
    // clickable is chained after the caller's modifier, so the clickable area is the card as that
    // modifier sizes it.
    Card(
        modifier = modifier.clickable(onClick = onClick),
        shape = RoundedCornerShape(8.dp),
        colors = CardDefaults.cardColors(
            containerColor = MaterialTheme.colorScheme.tertiaryContainer,
        ),
        elevation = CardDefaults.cardElevation(defaultElevation = 8.dp)
    ) {
        // The top box is exactly half of height, so the default 92 dp gives 46 dp. The bottom box
        // uses weight(1f) to fill whatever the column has left after the top box and the divider.
        // Its size therefore depends on the height the caller's modifier gives the card, not on
        // the height parameter.
        Column {


            //  Top section
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(height / 2),
                content = imageContent
            )

            // Center divider
            Divider(color = Color.Black.copy(alpha = 0.1f))

            // Bottom section
            Box (
                modifier = Modifier
                    .fillMaxWidth()
                    .background(MaterialTheme.colorScheme.tertiary)
                    .weight(1f),contentAlignment = Alignment.Center,
                content = { Column(content = textContent) }
            )


        }
    }
}
