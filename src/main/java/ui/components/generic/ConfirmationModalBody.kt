/*
 * Lays out a confirmation dialog's content as one padded, full-width column with 16dp gaps between
 * children. It shows the annotated message first, then the title if there is one, then one
 * full-width button per ModalButton. Each button's type picks the button composable, and its
 * onClick is passed through unchanged.
 */
package ui.components.generic

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.unit.dp

/**
 * Modal content: the message, the optional title and the buttons stacked in list order.
 */
@Composable
fun ConfirmationModalBody(
    message: AnnotatedString,
    title: String?,
    buttons: List<ModalButton>,
) {
    // A null title and an empty title are treated alike: neither draws a title line.
    val hasTitle = title?.isNotEmpty() == true

    Column(
        modifier =
            Modifier
                .fillMaxWidth()
                .padding(
                    horizontal = 20.dp,
                    vertical = 20.dp,
                ),
        verticalArrangement = Arrangement.spacedBy(16.dp),
        horizontalAlignment = Alignment.Start,
    ) {
        // The message comes before the title, so the title reads as a caption under it rather than
        // as a heading.
        GenericText(type = TextStyleType.LABEL_MEDIUM, annotatedText = message)

        if (hasTitle) {
            GenericText(type = TextStyleType.LABEL_LARGE, text = title)
        }

        // Buttons keep list order, so the caller decides whether the primary action comes first or
        // last.
        buttons.forEach { button ->
            when (button.type) {
                ButtonType.PRIMARY -> {
                    PrimaryButton(
                        text = button.text,
                        modifier = Modifier.fillMaxWidth(),
                        onClick = button.onClick,
                    )
                }

                ButtonType.SECONDARY -> {
                    SecondaryButton(
                        text = button.text,
                        modifier = Modifier.fillMaxWidth(),
                        onClick = button.onClick,
                    )
                }
            }
        }
    }
}
