/*
 * Builds the AnimatedContent body for one PIN cell from a pair of digit text and a reveal flag,
 * with both text and icon tinted black or white by useBlackTint.
 */
package pin.ui

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.orange.es.orangetv.R
import ui.components.generic.GenericText
import ui.components.generic.TextStyleType

/**
 * Content of one PIN cell: the digit when revealed, a mask icon when hidden, nothing when empty.
 */
fun PinFieldContent(
    useBlackTint: Boolean
): @Composable AnimatedContentScope.(Pair<String, Boolean>) -> Unit = { (text, isRevealed) ->
    when {
        // The order matters: the revealed case must be tested first, because the next branch also
        // matches any non-empty text.
        text.isNotEmpty() && isRevealed -> {
            GenericText(
                text = text,
                type = TextStyleType.TITLE_MEDIUM,
                singleLine = true,
                color = if (useBlackTint) Color.Black else Color.White
            )
        }
        // A hidden digit shows the mask icon, so "5" with isRevealed false draws the icon and not
        // the 5.
        text.isNotEmpty() -> {
            // The when has no else branch, so empty text draws nothing, whatever the reveal flag
            // is.
            Icon(
                painter = painterResource(R.drawable.ic_codes),
                contentDescription = null,
                modifier = Modifier.size(20.dp),
                tint = if (useBlackTint) Color.Black else Color.White
            )
        }
    }
}
