package ui.components.generic

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.BottomSheetDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.SheetState
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.launch

/**
 * Generic reusable bottom sheet.
 *
 * Wraps [ModalBottomSheet] with an optional header bar (title + close)
 * and an open content slot. The caller decides what goes inside via [content].
 *
 * Closing from the header hides the sheet with its animation and then calls
 * [onDismiss], so callers only need to provide the state-update callback.
 *
 * @param visible          Nothing is shown when null.
 * @param onDismiss        Called after the hide animation completes.
 * @param title            Title shown in the header bar.
 * @param showTitle        Passed to the header bar; the bar is shown when this is true
 *                         or a [title] is given.
 * @param dragHandleVisible Show/hide the drag handle of the sheet.
 * @param fullBleed        When false a default padding is applied around [content].
 * @param sheetState       Optional pre-created [SheetState]; a remembered default is
 *                         created automatically.
 * @param sheetMaxWidth    Maximum width of the sheet.
 * @param shape            Corner shape of the sheet.
 * @param containerColor   Background colour of the sheet surface and its content.
 * @param content          Caller-defined body composable.
 */
@OptIn(ExperimentalMaterial3Api::class)
@androidx.compose.runtime.Composable
fun <Effect> GenericBottomSheet(
    visible: Effect?,
    onDismiss: () -> Unit,
    title: String? = null,
    showTitle: Boolean = true,
    dragHandleVisible: Boolean = false,
    fullBleed: Boolean = false,
    sheetState: SheetState = rememberModalBottomSheetState(skipPartiallyExpanded = false),
    sheetMaxWidth: Dp = BottomSheetDefaults.SheetMaxWidth,
    shape: Shape = MaterialTheme.shapes.extraLarge,
    containerColor: Color = MaterialTheme.colorScheme.surfaceContainerLow,
    content: @androidx.compose.runtime.Composable (PaddingValues) -> Unit
) {
    // Any non-null value opens the sheet; the value itself is never read, so callers can pass the
    // triggering effect or state directly.
    if (visible == null) return


    // Scope for launching the suspend close action from the header's plain click callback.
    val scope = rememberCoroutineScope()

    // Keyed on sheetState and onDismiss so a new callback or state replaces the cached action
    // instead of closing a stale sheet.
    val closeSheetAction = remember<suspend () -> Unit>(sheetState, onDismiss) {
        {
            HideSheetAction(
                sheetState = sheetState,
                onHidden = onDismiss
            )
        }
    }

    ModalBottomSheet(
        onDismissRequest = onDismiss,
        sheetState = sheetState,
        sheetMaxWidth = sheetMaxWidth,
        shape = shape,
        containerColor = containerColor,
        modifier = Modifier.fillMaxWidth(),
        dragHandle = {
            if (dragHandleVisible) {
                // With dragHandleVisible false the slot stays empty, so no handle is drawn.
                BottomSheetDefaults.DragHandle()
            }
        }
    ) {
        // Outer box takes 16 dp padding when fullBleed is false; with the inner padding below,
        // content sits 32 dp from the sheet edge.
        val boxModifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .background(containerColor, RoundedCornerShape(16.dp))
            .then(if (fullBleed) Modifier else Modifier.padding(16.dp))

        Box(modifier = boxModifier) {
            // Content is capped at 600 dp tall; taller content is constrained to that height.
            val contentModifier = Modifier
                .fillMaxWidth()
                .heightIn(max = 600.dp)
                .background(containerColor, RoundedCornerShape(16.dp))
                .then(if (!fullBleed) Modifier.padding(16.dp) else Modifier)

            Column(
                modifier = contentModifier
            ) {

                // The header shows when showTitle is true even with a null title, and when a title
                // exists even with showTitle false.
                if (showTitle || title != null) {
                    TopModalBar(
                        title = title ?: "",
                        enabled = showTitle,
                        containerColor = containerColor
                    ) { scope.launch { closeSheetAction() } }
                }

                // Padding is applied by the modifiers above, so the slot always gets zero padding
                // values.
                content(PaddingValues())
            }
        }

    }
}
