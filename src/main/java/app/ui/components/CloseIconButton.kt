/*
 * Renders a white close icon button with a localized accessibility description, passing the
 * caller's modifier and click handler to the shared generic icon button.
 */
package app.ui.components

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import com.orange.es.orangetv.R
import ui.components.generic.GenericIconButton

@Composable
fun CloseIconButton(modifier: Modifier, onClick: () -> Unit) {
    // Only the modifier and click handler vary per call; the icon, description and white tint are
    // fixed.
    GenericIconButton(
        icon = ImageVector.vectorResource(R.drawable.ic_close_v2),
        contentDescription = stringResource(R.string.close_content_description),
        modifier = modifier,
        tint = Color.White,
        onClick = onClick
    )
}
