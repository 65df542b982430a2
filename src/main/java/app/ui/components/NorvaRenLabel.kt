/*
 * Draws a small rounded badge for a parental rating, filled with the rating's color and labelled
 * with text looked up from its level.
 */
package app.ui.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.compose.utils.isInPreview
import app.vo.ParentalVO
import com.orange.es.wasabi.WasABI
import ui.components.generic.GenericText
import ui.components.generic.TextStyleType

@Composable
fun NorvaRenLabel(
    parental: ParentalVO,
    style: TextStyleType = TextStyleType.TITLE_SMALL
) {
    // With no color, the function returns before emitting anything, so no badge appears at all.
    val backgroundColor = parental.color ?: return
    // The box is a fixed 30×22 dp, and the text below is forced onto a single line inside it.
    Box(
        modifier = Modifier
            .size(width = 30.dp, height = 22.dp)
            .background(
                color = Color(backgroundColor),
                shape = RoundedCornerShape(8.dp)
            ),
        contentAlignment = Alignment.Center
    ) {
        GenericText(
            type = style,
            text = if (isInPreview()) {
                "TP"
            } else {
                WasABI.getParentalLevel(parental.level).text
            },
            singleLine = true,
        )
    }
}
