/*
 * Wraps the Material 3 ModalBottomSheet in a white sheet with no drag handle. Its column either
 * sizes to its content or is capped at a percentage of the screen height. An optional top bar
 * appears when a title or a dismiss button is requested. The bar's back action hides the sheet
 * through the given scope and calls onDismiss only after that hide job completes. The caller
 * controls visibility through isVisible.
 */
package ui.components.generic

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.WindowInsetsSides
import androidx.compose.foundation.layout.add
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.only
import androidx.compose.foundation.layout.statusBars
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.SheetState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Bottom sheet modal genérico con una barra superior opcional (título y botón de cierre)
 * y contenido personalizado.
 * Con [wrapContent] la altura se ajusta al contenido; si no, se limita a [heightPercent] de la pantalla.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
private fun GenericBottomSheet(
    isVisible: Boolean,
    onDismiss: () -> Unit,
    sheetState: SheetState,
    scope: CoroutineScope,
    title: String?,
    wrapContent: Boolean = false,
    heightPercent: Float = 100f,
    showDismissButton: Boolean = false,
    titleColor: Color = Color.Black,
    content: @Composable (PaddingValues) -> Unit
) {
    // Returning before ModalBottomSheet is reached takes the sheet out of composition entirely
    // while it is hidden.
    if (!isVisible) return

    val configuration = LocalConfiguration.current
    val screenHeight = configuration.screenHeightDp.toFloat()

    ModalBottomSheet(
        onDismissRequest = onDismiss,
        sheetState = sheetState,
        containerColor = Color.White,
        dragHandle = null,
        contentWindowInsets = { WindowInsets.navigationBars.add(WindowInsets.statusBars.only(WindowInsetsSides.Bottom)) }


    ) {
        Column(modifier = Modifier
            .fillMaxWidth()
            .then(
                if (wrapContent) {
                    Modifier.wrapContentHeight()
                } else {
                    // heightPercent is on a 0–100 scale: 50f on an 800 dp screen caps the column
                    // at 0.5 × 800 = 400 dp, and the default 100f allows the full screen height.
                    Modifier.heightIn(max = (heightPercent / 100f * screenHeight).dp)
                }
            )
        ) {

            // The bar is shown for a title, a dismiss button, or both; a missing title is passed
            // as empty text.
            if ( showDismissButton  || title != null  ) {
                TopModalBar(
                    enabled = showDismissButton,
                    containerColor = Color.White,
                    title = title ?: "",
                    onBack = { scope.launch { sheetState.hide() }.invokeOnCompletion { onDismiss() } },
                )
            }
            // Content gets zero padding because the sheet itself applies the navigation bar
            // insets.
            content(PaddingValues())
        }
    }
}
