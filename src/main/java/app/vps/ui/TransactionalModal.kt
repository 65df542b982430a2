/*
 * Wraps TransactionalModalContent in GenericBottomSheet to confirm a rent or purchase, handing it
 * the sheet's inner padding and the caller's confirm callback.
 */
package app.vps.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.orange.es.wasabi.WasABI
import ui.components.generic.GenericBottomSheet

@Composable
internal fun TransactionalModal(
    isRent: Boolean,
    title: String?,
    price: Float?,
    durationMillis: Long?,
    modifier: Modifier = Modifier,
    isLoading: Boolean = false,
    onConfirmationRequest: () -> Unit,
    onDismissRequest: () -> Unit
) {
    // The header shows the cancel wording, both dismiss parameters share one handler, isLoading
    // drives useDialog, and a null title becomes an empty string.
    GenericBottomSheet(
        title = WasABI.getWordingString("common.cancel"),
        onDismissRequest = onDismissRequest,
        onDismiss = onDismissRequest,
        modifier = modifier,
        height = 90f,
        useDialog = isLoading,
        content = { innerPadding ->
            TransactionalModalContent(
                innerPadding = innerPadding,
                title = title.orEmpty(),
                isRent = isRent,
                price = price,
                durationMillis = durationMillis,
                onConfirm = onConfirmationRequest,
            )
        }
    )
}
