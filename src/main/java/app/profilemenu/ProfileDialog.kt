/*
 * Shows the profile menu in a modal dialog that calls the params' dismiss callback when the user
 * dismisses it, placing ProfileMenuContent inside a transparent, rounded, size-capped Surface.
 */
package app.profilemenu

import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import app.api.ProfileMenuParams

@Composable
fun ProfileDialog(params: ProfileMenuParams) {
    Dialog(onDismissRequest = params.onDismiss) {
        Surface(
            Modifier
                .heightIn(max = 280.dp * 2 + 126.dp)
                .widthIn(max = 176.dp * 2)
                .padding(16.dp),
            shape = RoundedCornerShape(8.dp),
            color = Color.Transparent,
            tonalElevation = 8.dp
        ) {
            ProfileMenuContent(params)
        }
    }
}
