/*
 * Draws a full-width header bar on the theme background with a one-line title followed by share
 * and close buttons. Each button only relays its tap to the matching callback. The title takes
 * whatever width the buttons leave, so a long title is cut with an ellipsis instead of pushing the
 * buttons off the bar.
 */
package app.vps.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.compose.utils.isInPreview
import app.ui.components.CloseIconButton
import app.ui.components.ShareIconButton

@Composable
fun StickyHeader(
    title: String,
    onShareButtonClick: () -> Unit,
    onCloseButtonClick: () -> Unit
) {
    // 8dp of padding surrounds the whole bar and 16dp separates each child. Children are centred
    // vertically so the 14sp title lines up with the 32dp icons.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .background(MaterialTheme.colorScheme.background)
            .padding(8.dp),
        horizontalArrangement = Arrangement.spacedBy(16.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // In a preview a fixed sample title replaces the title argument, so the preview text is
        // the same whatever is passed. Weight 1f makes the text fill the space left after both
        // buttons take their fixed size.
        Text(
            text = if (isInPreview()) {
                "Cónclave"
            } else {
                title
            },
            modifier = Modifier.weight(1f).padding(start = 8.dp),
            color = Color.White,
            fontSize = 14.sp,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1
        )
        // Share is placed before close, so the close button is always the rightmost element of the
        // bar.
        ShareIconButton(
            Modifier.size(32.dp),
            { onShareButtonClick() }
        )
        CloseIconButton(
            Modifier.size(32.dp),
            { onCloseButtonClick() }
        )
    }
}
