/*
 * Shows caller content in one of two modal containers, chosen by useDialog: a full Dialog or a
 * Material 3 ModalBottomSheet. Each container wraps a Scaffold whose top bar is TopModalBar, which
 * has a trailing close button. The Scaffold's inner padding goes on the surrounding Column, so
 * content always receives empty PaddingValues. In the sheet path the close button first animates
 * the sheet away and only then calls onDismiss. onDismissRequest is handed to the container's own
 * dismiss handling instead.
 */
package ui.components.generic

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.ModalBottomSheetProperties
import androidx.compose.material3.Scaffold
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import kotlinx.coroutines.launch

/**
 * height is a percentage of the screen height and applies only in the sheet path when wrapContent
 * is false; modifier is applied only to the sheet, and fullBleed only to the dialog's column.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun GenericBottomSheet(
    modifier: Modifier = Modifier,
    hasTitle: Boolean = true,
    icon: ImageVector = Icons.Default.Close,
    onDismissRequest: () -> Unit,
    title: String? = null,
    onDismiss: (() -> Unit)? = null,
    height: Float = 80f,
    wrapContent: Boolean = false,
    backgroundColor: Color = MaterialTheme.colorScheme.tertiaryContainer,
    useDialog: Boolean,
    fullBleed: Boolean = false,
    content: @Composable (PaddingValues) -> Unit,
) {
    // Scope for the close button's hide animation, since hide() is a suspend call and cannot run
    // directly inside a click handler.
    val scope = rememberCoroutineScope()
    // Screen height in dp from the current configuration, the base for the percentage height; for
    // example an 800 dp screen with height 80 gives a column of 800 × 80 / 100 = 640 dp.
    val screenHeight = LocalConfiguration.current.screenHeightDp.dp
    // With skipPartiallyExpanded the sheet has no half-open stop, so it opens fully expanded and
    // hide() goes straight to hidden.
    val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
    if (useDialog) {
        // Dialog path: the close button calls onDismiss at once with no exit animation, and height
        // and wrapContent have no effect here.
        Dialog(onDismissRequest) {
            Scaffold(topBar = {
                TopModalBar(
                    enabled = hasTitle,
                    containerColor = backgroundColor,
                    title = title ?: "",
                    onBack = { onDismiss?.invoke() },
                )
            }, containerColor = backgroundColor) { padding ->
                Column(
                    modifier = Modifier
                        .padding(padding)
                        .then(
                            if (fullBleed) Modifier.fillMaxSize(1f)
                            else Modifier
                        )
                ) {
                    // The top bar inset is already applied to the Column, so content receives zero
                    // padding.
                    content(PaddingValues())
                }
            }
        }
    } else {
        // Sheet path: full width, kept below the status bar, and with an empty dragHandle slot so
        // no handle is drawn above the content.
        ModalBottomSheet(
            onDismissRequest = onDismissRequest,
            sheetState = sheetState,
            modifier = modifier
                .fillMaxWidth()
                .statusBarsPadding()
                .then(
                    if (wrapContent) Modifier.wrapContentHeight() else Modifier
                ),
            shape = RoundedCornerShape(topStart = 16.dp, topEnd = 16.dp),
            properties = ModalBottomSheetProperties(false, false),
            containerColor = backgroundColor,
            scrimColor = Color.Black.copy(alpha = 0.5f),
            dragHandle = {},
        ) {
            // The close button launches hide() and, once that job completes, calls onDismiss only
            // if the sheet is no longer visible; if the hide is cancelled and the sheet stays up,
            // onDismiss is skipped.
            Scaffold(
                topBar = {
                    TopModalBar(
                        enabled = hasTitle,
                        containerColor = backgroundColor,
                        title = title ?: "",
                        onBack = {
                            scope
                                .launch { sheetState.hide() }
                                .invokeOnCompletion { if (!sheetState.isVisible) onDismiss?.invoke() }
                        },
                    )
                }, containerColor = backgroundColor, modifier = Modifier
            ) { padding ->
                Column(
                    modifier = Modifier
                        .padding(padding)
                        .then(
                            if (wrapContent) Modifier
                            else Modifier.height((screenHeight.value * (height / 100)).dp)
                        )
                ) {
                    content(PaddingValues())
                }
            }
        }
    }
}


/**
 * Top bar for both containers: the title slot holds only an empty padded Column, so the title
 * string is never drawn and serves only as the close icon's content description; the navigation
 * slot is empty.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun TopModalBar(
    containerColor: Color,
    enabled: Boolean,
    title: String,
    onBack: () -> Unit,
) {
    // expandedHeight fixes the bar at 64 dp, and the colors take only the container color from the
    // caller.
    TopAppBar(
        colors = TopAppBarDefaults.topAppBarColors(containerColor),
        expandedHeight = 64.dp,
        title = {
            Column(
                modifier = Modifier
                    .padding(top = 8.dp, bottom = 8.dp)
            ) {
            }
        },
        navigationIcon = {},
        actions = {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(end = 16.dp),
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.End,
            ) {
                // onBack is whatever the caller wires in: a direct onDismiss in the dialog, or the
                // hide-then-dismiss sequence in the sheet.
                IconButton(onClick = onBack) {
                    Icon(imageVector = Icons.Default.Close, contentDescription = title)
                }
            }
        }
    )
}
