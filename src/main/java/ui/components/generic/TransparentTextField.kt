package ui.components.generic

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Visibility
import androidx.compose.material.icons.filled.VisibilityOff
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.material3.TextField
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.KeyboardCapitalization
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.unit.dp

/**
 * Composable for a single-line text field with a translucent background, optional supporting text,
 * and support for password visibility toggling.
 *
 * @param value The current text value displayed in the text field.
 * @param onValueChange Callback invoked when the text value changes.
 * @param label The label for the text field.
 * @param modifier Modifier for modifying the appearance or behavior of the text field.
 * @param supportingText Optional supporting text displayed below the text field.
 * @param isPassword Whether the field is used for password input.
 * @param keyboardOptions Base keyboard configuration; capitalization and keyboard type are set by the field.
 * @param keyboardActions Configuration for actions to take based on IME action (e.g., done, next).
 *
 * Features:
 * - Displays a label for the text field.
 * - Supports optional supporting text for additional information.
 * - Provides password visibility toggling for password fields.
 * - Translucent container with separate colors for focused and unfocused states.
 * - Supports keyboard configuration via `KeyboardOptions` and `KeyboardActions`.
 */
@Composable
fun TransparentTextField(
    value: String,
    onValueChange: (String) -> Unit,
    label: String,
    modifier: Modifier = Modifier,
    supportingText: String? = null,
    isPassword: Boolean = false,
    keyboardOptions: KeyboardOptions = KeyboardOptions.Default,
    keyboardActions: KeyboardActions = KeyboardActions.Default
) {
    // Toggle state is local to this call site and survives recomposition; it starts hidden, so a
    // password field masks its text until the user taps the trailing icon.
    var showPassword by remember { mutableStateOf(false) }

    // Masking applies only while both flags hold; a non-password field never masks, so toggling
    // has no effect when isPassword is false.
    val visualTransformation = if (isPassword && !showPassword) {
        PasswordVisualTransformation()
    } else VisualTransformation.None

    // A null, empty or whitespace-only supportingText yields a null slot, so TextField reserves no
    // supporting area instead of rendering a blank line.
    val supportingTextContent: (@Composable () -> Unit)? = supportingText
        ?.takeIf { it.isNotBlank() }
        ?.let {
            {
                // Captures the filtered text, so the lambda always renders a non-blank string.
                GenericText(
                    type = TextStyleType.BODY_SMALL,
                    text = it
                )
            }
        }

    // Caller options are copied with keyboardType and capitalization overwritten, so values passed
    // for those two in keyboardOptions are always ignored; Sentences capitalization also applies
    // to password fields.
    TextField(
        value = value,
        onValueChange = onValueChange,
        modifier = modifier
            .fillMaxWidth()
            .heightIn(min = 56.dp),
        shape = RoundedCornerShape(8.dp),
        colors = TextFieldDefaults.colors(
            focusedContainerColor = MaterialTheme.colorScheme.primaryContainer.copy(alpha = 0.9f),
            focusedTextColor = Color.White,
            focusedIndicatorColor = Color.Transparent,
            focusedLabelColor = Color.White.copy(alpha = 0.7f),

            unfocusedContainerColor = MaterialTheme.colorScheme.primaryContainer.copy(alpha = 0.5f),
            unfocusedTextColor = Color.White,
            unfocusedIndicatorColor = Color.Transparent,
            unfocusedLabelColor = Color.White.copy(alpha = 0.5f),

            cursorColor = Color.White,
        ),
        label = {
            GenericText(
                type = TextStyleType.BODY_LARGE,
                text = label,
                color = MaterialTheme.colorScheme.onSecondary
            )
        },
        textStyle = MaterialTheme.typography.bodyLarge.copy(fontWeight = FontWeight.Bold),
        supportingText = supportingTextContent,
        trailingIcon = {
            if (isPassword) {
                // Flipping this state recomposes the field, switching visualTransformation between
                // masked and plain text.
                IconButton(onClick = { showPassword = !showPassword }) {
                    // The icon shows the action the tap performs: VisibilityOff while text is
                    // shown, Visibility while it is masked.
                    Icon(
                        imageVector = if (showPassword) Icons.Filled.VisibilityOff else Icons.Filled.Visibility,
                        contentDescription = null
                    )
                }
            }
        },
        visualTransformation = visualTransformation,
        singleLine = true,
        keyboardOptions = keyboardOptions.copy(
            keyboardType = if (isPassword) KeyboardType.Password else KeyboardType.Text,
            capitalization = KeyboardCapitalization.Sentences
        ),
        keyboardActions = keyboardActions,
    )
}
