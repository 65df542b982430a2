/*
 * Renders a black, full-width header row showing a profile's circular avatar followed by its name
 * in bold white text. The avatar is a 30dp gray circle. In previews it shows a bundled default
 * image; otherwise it loads the profile image URL through LoadImageByUrl. Null fields are turned
 * into empty strings, so a profile with no image or no name still lays out.
 */
package app.download

import androidx.compose.foundation.background
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.orange.es.orangetv.R
import com.orange.es.orangetv.presentation.view.feature.profiles.model.ProfileVO
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.ui.draw.clip
import ui.components.generic.LoadImageByUrl
import app.compose.utils.isInPreview

@Composable
fun ProfileDownloadsHeader(profile: ProfileVO, modifier: Modifier = Modifier) {
    // Both paddings come after background, so the black fill also covers the padded area: 16dp
    // top, 8dp bottom and 16dp on each side.
    Row(
        modifier
            .fillMaxWidth()
            .background(Color.Black)
            .padding(top = 16.dp, bottom = 8.dp)
            .padding(horizontal = 16.dp),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start
    ) {
        // Clip precedes background so the gray fill is circular and sits behind whatever image is
        // drawn on top.
        Box(
            modifier = Modifier
                .size(30.dp)
                .clip(CircleShape)
                .background(Color.Gray),
            contentAlignment = Alignment.TopStart,
        ) {
            if (isInPreview()) {
                Image(painter = painterResource(R.drawable.profile_default_image), contentDescription = null)
            } else {
                // A null profileImage or null imageUrl both yield an empty string here rather than
                // null.
                val imageUrl = profile.profileImage?.imageUrl.orEmpty()
                LoadImageByUrl(
                    imageUrl,
                    contentDescription = null,
                    modifier = Modifier.fillMaxSize(),
                    contentScale = ContentScale.Crop
                )
            }
        }
        // A null name becomes an empty string, which leaves blank text beside the avatar.
        val profileName = profile.name.orEmpty()
        // The 8dp start padding is the only spacing between the avatar and the name.
        Text(
            profileName,
            modifier = Modifier.padding(start = 8.dp),
            color = Color.White,
            fontWeight = FontWeight.Bold,
            style = MaterialTheme.typography.titleMedium
        )
    }
}
