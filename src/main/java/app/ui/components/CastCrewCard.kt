/*
 * Draws one cast or crew member as a fixed-width card, with a cropped portrait above a single-line
 * bold name. Tapping the image passes the same contributor back through onClick, while the name
 * text is not clickable. The caller's modifier is applied to the outer column only.
 */
package app.ui.components

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.vps.CastCrewVO
import com.orange.es.orangetv.R
import ui.components.generic.LoadImageByUrl

@Composable
fun CastCrewCard(
    modifier: Modifier = Modifier,
    contributor: CastCrewVO,
    onClick: (item: CastCrewVO) -> Unit
) {
    // The caller's modifier comes first and the 164.dp width is added after it, so the column
    // matches the image width below.
    Column(
        modifier = modifier.width(164.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp),
        horizontalAlignment = Alignment.Start
    ) {
        // The image keeps a 164 by 231 dp frame with rounded corners, and Crop fills that frame
        // without letterboxing. When loading fails, the missing-cast drawable is shown instead.
        LoadImageByUrl(
            url = contributor.imageUrl,
            contentDescription = contributor.name,
            modifier = Modifier
                .clip(RoundedCornerShape(8.dp))
                .width(164.dp)
                .height(231.dp)
                .clickable {
                    onClick(contributor)
                },
            contentScale = ContentScale.Crop,
            errorIcon = R.drawable.ic_missing_cast_v2
        )

        // Long names are cut to one line with an ellipsis, and the 8.dp start padding indents the
        // text from the image edge.
        Text(
            modifier = Modifier.padding(start = 8.dp),
            text = contributor.name,
            color = Color.White,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = TextStyle(fontSize = 14.sp, fontWeight = FontWeight.Bold),
        )
    }
}
