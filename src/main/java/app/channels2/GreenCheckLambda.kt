/*
 * Defines a composable that takes one Boolean and draws a 12 dp white check icon when it is true;
 * when it is false, it emits nothing and takes no space.
 */
package app.channels2

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.orange.es.orangetv.R

/**
 * Small white check icon, drawn only when the flag passed in is true.
 */
val GreenCheckLambda: @Composable (Boolean) -> Unit =
    { showCheck ->
        if (showCheck) {
            // The icon has no content description, so accessibility services skip it, and the 6 dp
            // bottom padding lifts it off the baseline.
            Icon(
                painter = painterResource(R.drawable.ic_green_check_v2),
                contentDescription = null,
                modifier = Modifier.Companion
                    .padding(start = 4.dp, end = 0.dp, top = 0.dp, bottom = 6.dp)
                    .size(12.dp),
                tint = Color.Companion.White
            )
        }
    }
