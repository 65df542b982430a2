/*
 * Renders a centred, single-line, ellipsized title whose text style depends on its length.
 */
package ui.components.generic

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp

/**
 * Scaffold title; a null title renders nothing.
 */
@Composable
fun ScaffoldTitle(
    modifier: Modifier,
    title: String?,
) {
    title?.let { safeTitle ->
        val titleLength = safeTitle.length

        // Longer titles get smaller styles: "Settings" (8 chars) uses HEADLINE_SMALL, a 15-char
        // title uses TITLE_LARGE, and 21 or more chars use TITLE_MEDIUM. An empty title still
        // falls in 0..10 and renders as empty text.
        val textType =
            when (titleLength) {
                in 0..10 -> TextStyleType.HEADLINE_SMALL
                in 11..20 -> TextStyleType.TITLE_LARGE
                else -> TextStyleType.TITLE_MEDIUM
            }

        GenericText(
            modifier = modifier.padding(horizontal = 8.dp, vertical = 0.dp),
            type = textType,
            text = title,
            textAlign = TextAlign.Center,
            singleLine = true,
            overflow = TextOverflow.Ellipsis,
        )
    }
}
