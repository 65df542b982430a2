package app.downloads.ui2

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import com.orange.es.wasabi.WasABI

import ui.components.generic.GenericBottomSheet

@Composable
fun RecommendationsModal(
    modifier: Modifier = Modifier,
    onDismiss: () -> Unit,
    activateRecommendations: () -> Unit,
    enabled: Boolean
) {
    // onDismiss is wired to the close button, the sheet's own dismissal and the content's decline
    // button, so every way of closing runs the same callback.
    GenericBottomSheet(
        modifier = modifier,
        hasTitle = false,
        title = WasABI.getWordingString("common.close"),
        onDismissRequest = onDismiss,
        wrapContent = true,
        useDialog = false,
        content = RecommendationsModalContent(
            modifier = modifier,
            onDismiss = onDismiss,
            onActivateRecommendations = activateRecommendations
        ),
        onDismiss = onDismiss
    )
}
