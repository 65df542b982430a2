/*
 * Centres an outlined button in a full-width area with 24dp vertical padding. The label and click
 * handler are passed straight to CustomOutlinedButton.
 */
package app.download

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.unit.dp
import ui.components.generic.CustomOutlinedButton

@Composable
fun SearchMoreDownloadsButton(text: String, icon: Int, modifier: Modifier = Modifier, onClick: () -> Unit) {
    Box(
        modifier.fillMaxWidth().padding(vertical = 24.dp),
        contentAlignment = Alignment.Center
    ) {
        // `icon` must be the resource id of a vector drawable, because it is loaded with
        // ImageVector.vectorResource. wrapContentSize keeps the button at its own size inside the
        // full-width box.
        CustomOutlinedButton(
            text,
            icon = ImageVector.vectorResource(id = icon),
            modifier = Modifier.wrapContentSize(),
            shape = RoundedCornerShape(24.dp),
            onClick = onClick
        )
    }
}
