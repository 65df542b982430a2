/*
 * Shows a bottom sheet for a status message, passing the status type as the sheet's visible
 * argument. The sheet holds the status content for the title and optional body, then a full-width
 * button.
 */
package app.ui.components

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.runtime.Composable
import com.orange.es.wasabi.WasABI
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import ui.components.generic.GenericBottomSheet
import ui.components.generic.PrimaryButton

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun StatusModal(
    type: FeedbackType,
    title: String,
    body: String? = null,
    onDismiss: () -> Unit,
    buttonText: String = WasABI.getWordingString("common.close"),
) {
    // The button and dismissing the sheet both call onDismiss, so closing the modal either way
    // runs the same handler.
    GenericBottomSheet(visible = type, onDismiss = onDismiss) { padding ->
        StatusModalContent(status = type, title = title, body = body)(padding)
        // StatusModalContent returns content that is invoked with the sheet's padding. The
        // button's text defaults to the wording looked up under common.close.
        PrimaryButton(text = buttonText, modifier = Modifier.fillMaxWidth().padding(horizontal = 24.dp), onClick = onDismiss)
    }
}
