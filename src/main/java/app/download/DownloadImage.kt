/*
 * Fills its available space with a cropped image. In Compose previews it shows a bundled sample
 * drawable. Otherwise Coil's AsyncImage loads the image from `imagePath`.
 */
package app.download

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import com.orange.es.orangetv.R
import coil.compose.AsyncImage
import app.compose.utils.isInPreview
import java.io.File

@Composable
fun DownloadImage(imagePath: String, modifier: Modifier = Modifier) {
    if (isInPreview()) {
        Image(
            painter = painterResource(R.drawable.sample_content_image),
            contentDescription = null,
            modifier = Modifier.fillMaxSize(),
            contentScale = ContentScale.Crop
        )
    } else {
        // Paths are loaded as local files, anything else is passed on as is
        val model = if (imagePath.contains("/")) File(imagePath) else imagePath
        // For example, "/data/cover.jpg" becomes a File, while a string with no slash reaches Coil
        // unchanged. One placeholder drawable serves as both the loading and the error image, so a
        // failed load looks the same as one still in progress.
        AsyncImage(
            model = model,
            contentDescription = null,
            modifier = Modifier.fillMaxSize(),
            contentScale = ContentScale.Crop,
            placeholder = painterResource(id = R.drawable.ic_logo_place_holder),
            error = painterResource(id = R.drawable.ic_logo_place_holder)
        )
    }
}
