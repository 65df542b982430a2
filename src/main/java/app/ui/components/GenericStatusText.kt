/*
 * Shows a full-width, centred row with a status icon and bold text, both tinted by feedback type:
 * success gets a green check in the onSecondaryContainer colour, and an error gets a warning icon
 * in the error colour.
 */
package app.ui.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.orange.es.orangetv.R
import ui.components.generic.GenericText
import ui.components.generic.TextStyleType

@Composable
fun StatusText(modifier: Modifier = Modifier, text: String, type: FeedbackType, style: TextStyleType = TextStyleType.TITLE_MEDIUM) {
    // The when has no else branch, so a new FeedbackType value will not compile until it gets an
    // icon and colour here.
    val (icon, color) = when (type) {
        FeedbackType.SUCCESS -> R.drawable.ic_green_check_v2 to MaterialTheme.colorScheme.onSecondaryContainer
        FeedbackType.ERROR -> R.drawable.ic_warning_v2 to MaterialTheme.colorScheme.error
    }

    Row(
        modifier = modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.Absolute.Center,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The icon is decorative, with a null content description, so accessibility services read
        // only the text.
        Icon(
            painter = painterResource(id = icon),
            contentDescription = null,
            modifier = Modifier
                .padding(end = 16.dp)
                .size(24.dp),
            tint = color
        )

        GenericText(
            type = style,
            text = text,
            bold = true,
            color = color,
            textAlign = TextAlign.Start
        )
    }
}
