/*
 * Builds the Compose screens for listing a user's devices, confirming a device's removal and
 * registering a terminal name. DevicesScreenContent crossfades between content built for the
 * current mode and hands that content a nullable selected-device state. While that state holds a
 * device, a bottom sheet asks for confirmation; confirming sends a RemoveDevice intent
 * (single-select only) and then clears the state. DevicesListScreen renders each DeviceVO as a
 * DeviceItem row whose delete button passes that device back to the caller. RegisterTerminalScreen
 * holds no state: the caller owns the name and error text and receives edits and the register tap
 * as callbacks.
 */
package devices.ui

import androidx.compose.animation.Crossfade
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.device.DevicesMode
import app.device.DeviceIntent
import app.device.DevicesUiState
import app.ui.components.FeedbackType
import app.ui.components.StatusText
import ui.components.generic.GenericBottomSheet
import ui.components.generic.GenericText
import ui.components.generic.SecondaryButton
import ui.components.generic.TextStyleType
import ui.components.generic.TransparentTextField
import com.orange.es.orangetv.R
import com.orange.es.orangetv.presentation.view.feature.settings.model.DeviceVO
import com.orange.es.wasabi.WasABI

@Composable
fun ConfirmRemoveDeviceBottomSheet(
    device: DeviceVO?,
    onConfirm: () -> Unit,
    onDismiss: () -> Unit,
    enabled: Boolean
) {
    // The enabled flag only decides whether the sheet shows its title, the close wording.
    // Dismissing through the sheet's request or its own dismiss callback both reach onDismiss.
    GenericBottomSheet(
        hasTitle = enabled,
        onDismissRequest = onDismiss,
        title = WasABI.getWordingString("common.close"),
        onDismiss = onDismiss,
        wrapContent = true,
        useDialog = false
    ) {
        // The content is invoked with empty PaddingValues, so it gets no extra insets from here.
        ConfirmRemoveDeviceContent(
            device = device,
            onDelete = onConfirm
        )(PaddingValues())
    }
}

@Composable
fun DeviceItem(
    device: DeviceVO,
    onRemove: () -> Unit,
    modifier: Modifier = Modifier
) {
    // Modifier order matters here. Clip comes before background so the tertiary fill takes the
    // 12dp rounded corners, and padding comes last so it insets the content inside the coloured
    // area. The 56dp height minus 2×12dp vertical padding leaves 32dp for the row content.
    val rowModifier = modifier
        .height(56.dp)
        .fillMaxWidth()
        .clip(RoundedCornerShape(12.dp))
        .background(MaterialTheme.colorScheme.tertiary)
        .padding(horizontal = 16.dp, vertical = 12.dp)

    // SpaceBetween pins the icon-and-name group to the start and the last visible icon to the end.
    // When a device is both paired and online, the delete button sits in the middle.
    Row(
        modifier = rowModifier,
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.SpaceBetween
    ) {
        Row(
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.SpaceBetween
        ) {
            Icon(
                painter = painterResource(id = device.iconRes),
                contentDescription = null,
                tint = Color.White,
                modifier = Modifier
                    .padding(end = 12.dp)
                    .size(20.dp)
            )
            // A single line keeps long names from overflowing the fixed 56dp row height.
            GenericText(
                type = TextStyleType.BODY_LARGE,
                text = device.name,
                maxLines = 1
            )
        }

        // Only paired devices expose removal, which fires the caller's onRemove.
        if (device.isPaired) {
            IconButton(
                modifier = Modifier.size(20.dp),
                onClick = onRemove
            ) {
                Icon(
                    painter = painterResource(id = R.drawable.ic_delete_icon),
                    tint = Color.White,
                    contentDescription = "Eliminar dispositivo"
                )
            }
        }
        // The online check does not depend on pairing, so a row may show both icons, one or none.
        if (device.isOnline) {
            Icon(
                modifier = Modifier.size(20.dp),
                tint = Color.White,
                painter = painterResource(id = R.drawable.ic_green_check_v2),
                contentDescription = "Eliminar dispositivo"
            )
        }
    }
}

@Composable
fun DevicesListScreen(
    modifier: Modifier = Modifier,
    devices: List<DeviceVO>,
    enabled: Boolean,
    onRemoveDevice: (DeviceVO) -> Unit
) {
    // The two paddings add up. When not enabled, the content is inset 80dp at top and bottom (64 +
    // 16) and 16dp at the sides. When enabled, it gets no inset.
    Column(
        modifier = modifier
            .padding(vertical = if (enabled) 0.dp else 64.dp)
            .padding(if (enabled) 0.dp else 16.dp),
        verticalArrangement = Arrangement.spacedBy(16.dp),
        horizontalAlignment = Alignment.Start
    ) {
        // The heading and subtitle appear only when not enabled, and they are given previewText
        // keys rather than text.
        if (!enabled) {
            GenericText(
                type = TextStyleType.TITLE_LARGE,
                previewText = "registered.terminals.maxDevicesReached",
            )
            GenericText(
                type = TextStyleType.BODY_LARGE,
                previewText = "registered.terminals.subtitleMessage"
            )
        }
        Box(
            modifier = Modifier.fillMaxWidth(),
            contentAlignment = Alignment.TopStart
        ) {
            Column(
                modifier = Modifier.fillMaxWidth(),
                verticalArrangement = Arrangement.spacedBy(8.dp),
                horizontalAlignment = Alignment.Start
            ) {
                // Each device's removal lambda is remembered, keyed on the callback and the
                // device, so a row receives the same onRemove across recompositions until either
                // of them changes.
                devices.forEach { device ->
                    val onConfirmRemove = remember(onRemoveDevice, device) {
                        { onRemoveDevice(device) }
                    }
                    DeviceItem(
                        device = device,
                        onRemove = onConfirmRemove
                    )
                }
            }
        }
    }
}

@Composable
fun DevicesScreenContent(
    modifier: Modifier = Modifier,
    uiState: DevicesUiState,
    enabled: Boolean,
    isMultiSelect: Boolean,
    isSelectable: Boolean = false,
    sendIntent: (DeviceIntent) -> Unit
) {
    // The state holder itself, not its value, is passed to the mode content, so code there can
    // write a device into it. Any non-null value makes the confirmation sheet below appear.
    val deviceSelectedState = remember { mutableStateOf<DeviceVO?>(null) }
    var deviceSelected by deviceSelectedState
    Box(
        modifier = modifier
            .fillMaxWidth()
            .wrapContentHeight(),
        contentAlignment = Alignment.TopStart
    ) {
        // Crossfade keys on uiState.mode. During the fade the outgoing mode is still drawn, but
        // with the latest uiState, since the state is not captured per mode.
        Crossfade(
            targetState = uiState.mode,
            label = "DevicesModeTransition"
        ) { mode: DevicesMode ->
            DevicesScreenModeContent(
                state = uiState,
                isMultiSelect = isMultiSelect,
                onIntent = sendIntent,
                isSelectable = isSelectable,
                selectedDevice = deviceSelectedState
            )(mode)
        }
    }
    // The confirmation sheet is shown outside the box while a device is selected
    deviceSelected?.let { device ->
        ConfirmRemoveDeviceBottomSheet(
            device = device,
            onConfirm = {
                val selectedDevice = deviceSelected
                if (selectedDevice != null && !isMultiSelect) {
                    // In multi-select mode no intent is sent, so confirming only clears the
                    // selection, just as dismissing does. The selection is re-read when confirm is
                    // tapped rather than taken from the captured device.
                    sendIntent(DeviceIntent.RemoveDevice(selectedDevice, false))
                }
                deviceSelected = null
            },
            onDismiss = { deviceSelected = null },
            enabled = enabled
        )
    }
}

@Composable
fun RegisterTerminalScreen(
    modifier: Modifier = Modifier,
    terminalName: String,
    errorMessage: String?,
    onNameChange: (String) -> Unit,
    onRegister: () -> Unit
) {
    // This is recomputed on every edit because it is keyed on the name. The range is inclusive:
    // "TV" (2 chars) disables the button, a 30-char name enables it and 31 chars disables it
    // again.
    val isNameValid = remember(terminalName) {
        terminalName.length in 3..30
    }
    Column(
        modifier = modifier
            .padding(16.dp)
            .padding(top = 64.dp),
        verticalArrangement = Arrangement.SpaceBetween,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // weight(1f) lets this column take the height left over in the outer column.
        Column(
            modifier = Modifier.weight(1f),
            verticalArrangement = Arrangement.spacedBy(16.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            GenericText(
                modifier = Modifier.fillMaxWidth(),
                type = TextStyleType.TITLE_MEDIUM,
                text = WasABI.getWordingString("registered.terminals.title"),
                textAlign = TextAlign.Center
            )
            TransparentTextField(
                value = terminalName,
                onValueChange = onNameChange,
                label = WasABI.getWordingString("registered.terminals.deviceName"),
                modifier = Modifier.fillMaxWidth(),
                supportingText = WasABI.getWordingString("registered.terminals.deviceNameHint"),
            )
            // The error row appears whenever errorMessage is non-null; an empty string still
            // renders a StatusText.
            errorMessage?.let { error: String ->
                StatusText(
                    text = error,
                    type = FeedbackType.ERROR,
                    modifier = Modifier.padding(horizontal = 16.dp)
                )
            }
            // The button's enabled state depends only on name length, so a shown error does not
            // disable registering.
            SecondaryButton(
                text = WasABI.getWordingString("login.terminal.register"),
                onClick = onRegister,
                enabled = isNameValid,
            )
        }
    }
}
