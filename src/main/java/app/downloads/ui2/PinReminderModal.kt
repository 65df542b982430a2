/*
 * Builds the PIN reminder bottom sheet for a profile, plus a standalone row whose switch controls
 * whether leaving the kids profile skips the PIN request. Neither composable keeps state of its
 * own: visibility, the switch value and whether a PIN is needed all come from the caller, and
 * every user action goes back out through the callbacks. The sheet body is handed to
 * PinReminderContent, which is built from the caller's values and then invoked with the sheet's
 * inner padding.
 */
package app.downloads.ui2

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color.Companion.White
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import com.orange.es.orangetv.presentation.view.feature.profiles.model.ProfileVO
import com.orange.es.wasabi.WasABI

import ui.components.generic.GenericBottomSheet
import ui.components.generic.PrimaryButton
import ui.components.generic.GenericSwitch
import ui.components.generic.GenericText
import ui.components.generic.TextStyleType

/**
 * Row with the kids icon, a title and a hint, and a switch that reports
 * whether leaving the kids profile should skip the PIN request.
 */
@Composable
fun LockExitKidsProfileSwitch(
    modifier: Modifier,
    pinLocked: Boolean,
    onChange: (Boolean) -> Unit,
) {
    // The scheme is read once and used twice: tertiary fills the row and onSecondary colours the
    // hint.
    val colorSchema = MaterialTheme.colorScheme
    // SpaceBetween pushes the icon to the start and the switch to the end, with the texts between
    // them. The background comes before the 12dp padding, so the rounded fill includes the padded
    // area.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .background(
                color = colorSchema.tertiary,
                shape = RoundedCornerShape(8.dp)
            )
            .padding(12.dp),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.SpaceBetween
    ) {
        // A null contentDescription marks the icon as decorative.
        Icon(
            painter = painterResource(com.orange.es.orangetv.R.drawable.ic_kid),
            contentDescription = null,
            tint = White,
            modifier = Modifier.size(24.dp),
        )
        // The title is held to one line, so only the hint below it can wrap.
        Column {
            GenericText(
                text = "Bloqueo del perfil infantil",
                type = TextStyleType.BODY_LARGE,
                singleLine = true,
            )
            GenericText(
                text = "No se solicitará el código PIN al salir",
                type = TextStyleType.BODY_SMALL,
                color = colorSchema.onSecondary,
            )
        }

        // The switch shows pinLocked exactly as the caller passes it, and each toggle is forwarded
        // unchanged to onChange.
        GenericSwitch(pinLocked, {
            onChange(it)
        })
    }
}

/**
 * Bottom sheet shown for a profile's PIN reminder; its content offers the
 * exit-lock switch and a continue action.
 */
@Composable
fun PinReminderModal(
    modifier: Modifier,
    profile: ProfileVO,
    isVisible: Boolean,
    pinChecked: Boolean,
    pinRequired: Boolean,
    onDismiss: () -> Unit,
    onContinue: () -> Unit,
    onCheckedChange: (Boolean) -> Unit,
) {
    // The context is read here, in composable scope, because the sheet content below needs it for
    // its toast and cannot call LocalContext itself outside this capture.
    val context = LocalContext.current
    // When isVisible is false, nothing is composed. The same onDismiss handles both the dismiss
    // request and the close action. The content lambda renames the caller's values: pinRequired
    // becomes hasPin, pinChecked becomes enabled, and onCheckedChange becomes onPinToggle.
    if (isVisible) GenericBottomSheet(
        modifier = modifier,
        onDismissRequest = onDismiss,
        title = WasABI.getWordingString("common.close"),
        onDismiss = onDismiss,
        wrapContent = true,
        useDialog = false,
        content = { innerPadding ->
            PinReminderContent(
                profile = profile,
                hasPin = pinRequired,
                enabled = pinChecked,
                onPinToggle = onCheckedChange,
                modifier = Modifier,
                context = context,
                onContinue = onContinue
            )(innerPadding)
        }
    )
}
