/*
 * Renders text in the Material typography style picked by a TextStyleType, with optional bold,
 * single-line and overflow handling. An AnnotatedString takes priority over plain input. Otherwise
 * the string comes from preview wording or plain text. The line limit and overflow values worked
 * out here apply to both branches.
 */
package ui.components.generic

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.semantics.heading
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import app.compose.utils.getPreviewCompatibleWording

@Composable
fun GenericText(modifier: Modifier = Modifier, type: TextStyleType, previewText: String? = null, text: String? = null, annotatedText: AnnotatedString? = null, previewDefault: String? = null, singleLine: Boolean = false, bold: Boolean = false, maxLines: Int = Int.MAX_VALUE, color: Color = Color.White, textAlign: TextAlign? = null, overflow: TextOverflow? = null, onTextLayout: ((TextLayoutResult) -> Unit)? = null, isHeading: Boolean = false) {
    // A heading is marked as such for accessibility services.
    val textModifier = if (isHeading) modifier.semantics { heading() } else modifier

    val typography = MaterialTheme.typography

    // As a when expression, this must cover every TextStyleType value, and each one maps to the
    // Material typography slot of the same name.
    val selectedTextStyle = when (type) {
        TextStyleType.HEADLINE_LARGE -> typography.headlineLarge
        TextStyleType.HEADLINE_MEDIUM -> typography.headlineMedium
        TextStyleType.HEADLINE_SMALL -> typography.headlineSmall
        TextStyleType.TITLE_LARGE -> typography.titleLarge
        TextStyleType.TITLE_MEDIUM -> typography.titleMedium
        TextStyleType.TITLE_SMALL -> typography.titleSmall
        TextStyleType.BODY_LARGE -> typography.bodyLarge
        TextStyleType.BODY_MEDIUM -> typography.bodyMedium
        TextStyleType.BODY_SMALL -> typography.bodySmall
        TextStyleType.LABEL_LARGE -> typography.labelLarge
        TextStyleType.LABEL_MEDIUM -> typography.labelMedium
        TextStyleType.LABEL_SMALL -> typography.labelSmall
    }
    // Null leaves the weight to the chosen text style instead of forcing normal weight.
    val fontWeight: FontWeight? = if (bold) {
        FontWeight.Bold
    } else {
        null
    }
    // singleLine overrides maxLines, so singleLine with maxLines = 3 still gives one line.
    val adjustedMaxLines = if (singleLine) {
        1
    } else {
        maxLines
    }
    // An explicit overflow always wins. Otherwise single-line text ends in an ellipsis and
    // multi-line text is clipped.
    val adjustedOverflow = overflow ?: if (singleLine) {
        TextOverflow.Ellipsis
    } else {
        TextOverflow.Clip
    }

    // This branch passes no onTextLayout, so the callback only fires for string text.
    if (annotatedText != null) {
        Text(
            text = annotatedText,
            modifier = textModifier,
            color = color,
            fontWeight = fontWeight,
            textAlign = textAlign,
            maxLines = adjustedMaxLines,
            overflow = adjustedOverflow,
            style = selectedTextStyle
        )
    } else {
        var textElementText: String? = null
        // Preview wording is looked up with previewDefault, or an empty string, as its fallback.
        // Plain text is used only when previewText is null or the lookup yields null, and a
        // missing text becomes an empty string.
        if (previewText != null) {
            textElementText = getPreviewCompatibleWording(previewText, previewDefault ?: "")
        }
        if (textElementText == null) {
            textElementText = text ?: ""
        }
        Text(
            text = textElementText,
            modifier = textModifier,
            color = color,
            fontWeight = fontWeight,
            textAlign = textAlign,
            maxLines = adjustedMaxLines,
            overflow = adjustedOverflow,
            onTextLayout = onTextLayout,
            style = selectedTextStyle
        )
    }
}
