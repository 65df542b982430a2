/*
 * Shows a rounded dark bar with the number of selected items on the left and a delete action on
 * the right. The action is clickable and drawn in white only when count is above zero; otherwise
 * it is gray at half alpha and ignores taps. The label uses a WasABI wording with a Spanish
 * fallback, and previews skip WasABI and show the fallback directly.
 */
package app.download

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.compose.utils.isInPreview
import com.orange.es.orangetv.R
import com.orange.es.wasabi.WasABI

@Composable
fun EditSelectionBottomBar(count: Int, onDelete: () -> Unit, modifier: Modifier) {
    // A count of zero or below disables the delete action, but the count text stays white in both
    // states.
    val isActive = count > 0
    val contentColor = if (isActive) Color.White else Color.Gray.copy(alpha = 0.5f)

    // With count 3 in a preview this yields "3 contenidos seleccionados".
    val text = if(isInPreview()) "$count ${"contenidos seleccionados"}" else "$count ${WasABI.getWordingString("downloads.selected.items","contenidos seleccionados")}"

    // The first padding sits outside the background and insets the bar from the screen edges,
    // while the second sits inside it and spaces the content. Of the 48 dp height, the 8 dp top
    // and bottom padding leave 32 dp for the row.
    Box(
        modifier = modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp)
            .height(48.dp)
            .background(color = Color(0xFF333333), shape = RoundedCornerShape(24.dp))
            .padding(start = 12.dp, end = 12.dp, top = 8.dp, bottom = 8.dp),
        contentAlignment = Alignment.TopStart,
    ) {
        // SpaceBetween pushes the count to the start and the delete action to the end.
        Row(
            modifier = Modifier.fillMaxSize(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Selection Count
            Text(
                text = text,
                color = Color.White,
                style = MaterialTheme.typography.bodyMedium
            )

            // Delete Button
            Row(
                modifier = Modifier
                    .clip(RoundedCornerShape(4.dp))
                    .clickable(enabled = isActive, onClick = onDelete)
                    .padding(horizontal = 8.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // The icon has no description of its own, because the text beside it names the
                // action.
                Icon(
                    painter = painterResource(R.drawable.ic_delete),
                    contentDescription = null,
                    modifier = Modifier.size(20.dp),
                    tint = contentColor
                )
                Spacer(modifier = Modifier.width(8.dp))
                // Falls back to "Eliminar" when no wording is found for "common.delete".
                Text(
                    text = WasABI.getWordingString("common.delete", "Eliminar"),
                    color = contentColor,
                    fontWeight = FontWeight.Bold,
                    style = MaterialTheme.typography.bodyMedium
                )
            }
        }
    }
}
