package app.ui.components

import androidx.compose.runtime.Composable
import com.orange.es.wasabi.WasABI
import ui.components.generic.GenericBottomSheet

/**
 * buttonText falls back to the "common.close" wording, and body may be null.
 */
@Composable
fun StatusModal(
    type: FeedbackType,
    title: String,
    body: String? = null,
    onDismiss: () -> Unit,
    buttonText: String = WasABI.getWordingString("common.close"),
) {
    // The right button and dismissing the sheet both call onDismiss, so closing the modal either
    // way runs the same handler.
    GenericBottomSheet(
        onDismiss = onDismiss,
        rightThemeButtonText = buttonText,
        onClickRightButton = onDismiss,
        rightButtonAutofocus = true,
        content = {
            StatusModalContent(
                type = type,
                title = title,
                body = body
            )
        }
    )
}
