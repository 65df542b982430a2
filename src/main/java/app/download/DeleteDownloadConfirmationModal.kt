package app.download

import androidx.compose.runtime.Composable
import androidx.compose.ui.text.AnnotatedString
import com.orange.es.wasabi.WasABI
import ui.components.generic.ButtonType
import ui.components.generic.ConfirmationModal
import ui.components.generic.ModalButton

/**
 * Asks before downloads are deleted: the message is the wording of messageKey, delete confirms,
 * cancel (or dismissing the dialog) keeps them.
 */
@Composable
fun DeleteDownloadConfirmationModal(messageKey: String, onDelete: () -> Unit, onCancel: () -> Unit) {
    ConfirmationModal(
        message = AnnotatedString(WasABI.getWordingString(messageKey)),
        buttons = listOf(
            ModalButton(WasABI.getWordingString("common.delete"), ButtonType.PRIMARY, onDelete),
            ModalButton(WasABI.getWordingString("common.cancel"), ButtonType.SECONDARY, onCancel),
        ),
        onDismiss = onCancel,
    )
}
