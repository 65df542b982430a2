package ui.components.generic

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState

/**
 * Animates the sheet closed then calls [onHidden].
 */
@OptIn(ExperimentalMaterial3Api::class)
suspend fun HideSheetAction(sheetState: SheetState, onHidden: (() -> Unit)?) {
    // Suspends until the hide animation finishes, so onHidden runs only after the sheet is fully
    // hidden.
    sheetState.hide()
    onHidden?.invoke()
}
