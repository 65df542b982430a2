package app.ui.row

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ChevronRight
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

import ui.components.generic.GenericText
import ui.components.generic.TextStyleType

// Content of the "see more" text button: translated label followed by a chevron.
val seeMoreLambda: @Composable RowScope.() -> Unit = {
    GenericText(
        type = TextStyleType.BODY_LARGE,
        previewText = "vps.obviza.see.more",
        singleLine = true
    )
    Icon(
        imageVector = Icons.Default.ChevronRight,
        contentDescription = null,
        tint = Color.White
    )
}
