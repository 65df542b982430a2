/*
 * Shows a confirmation dialog. The platform Dialog hosts a full-width Box with side padding, which
 * holds a rounded Surface in the tertiary container colour. ConfirmationModalBody fills the
 * Surface with the message, the optional title and the buttons. Every dismiss request from the
 * Dialog goes to onDismiss.
 */
package ui.components.generic

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog

@Composable
fun ConfirmationModal(
    modifier: Modifier.Companion = Modifier,
    message: AnnotatedString,
    title: String? = null,
    buttons: List<ModalButton>,
    onDismiss: () -> Unit,
) {
    Dialog(onDismissRequest = onDismiss) {
        // The caller's modifier is applied to the Surface, not to this Box, so the full width and
        // the 24dp side margins stay the same whatever is passed.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 24.dp),
            contentAlignment = Alignment.TopStart
        ) {
            Surface(
                modifier = modifier,
                shape = RoundedCornerShape(16.dp),
                color = MaterialTheme.colorScheme.tertiaryContainer
            ) {
                ConfirmationModalBody(message, title, buttons)
            }
        }
    }
}
