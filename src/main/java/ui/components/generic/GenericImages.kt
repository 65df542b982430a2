/*
 * Draws images in Compose: GenericImage shows a Painter with no content description, while
 * LoadImageByUrl loads a remote image through Coil's AsyncImage. LoadImageByUrl measures its box,
 * passes the largest width and height in pixels to imageWithSize to build the request URL, and
 * remembers that URL for each size. It draws with fallbackScale until Coil reports success, then
 * with contentScale. The isLoaded flag is the only state it keeps across recompositions.
 */
package ui.components.generic

import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import coil.compose.AsyncImage
import com.orange.es.orangetv.R

@Composable
fun GenericImage(
    painter: Painter,
    modifier: Modifier = Modifier,
    contentScale: ContentScale = ContentScale.Fit,
) {
    // With a null content description, accessibility services treat the image as decorative.
    Image(
        painter = painter,
        contentDescription = null,
        modifier = modifier,
        contentScale = contentScale,
    )
}

@Composable
fun LoadImageByUrl(
    url: String,
    contentDescription: String? = null,
    modifier: Modifier = Modifier,
    fillMaxSize: Boolean = true,
    contentScale: ContentScale = ContentScale.Crop,
    fallbackScale: ContentScale = ContentScale.Inside,
    alignment: Alignment = Alignment.Center,
    clear: Boolean = false,
    @DrawableRes errorIcon: Int = R.drawable.ic_logo_place_holder,
    alpha: Float = 1f,
) {
    // Uses fallbackScale until the image has loaded successfully.
    val isLoaded = remember { mutableStateOf(false) }
    // fillMaxSize is applied here to the measuring box and again to the image at the inner
    // modifier, so the image covers the size that was measured.
    val modifier1 = if (fillMaxSize) modifier.fillMaxSize() else modifier
    BoxWithConstraints(
        modifier = modifier1,
    ) {
        // An unbounded constraint reports Int.MAX_VALUE, which becomes 0. For example, inside a
        // vertical scroll the URL gets height=0.
        val maxWidth = constraints.maxWidth.let { if (it == Int.MAX_VALUE) null else it } ?: 0
        val request = constraints.maxHeight.let { if (it == Int.MAX_VALUE) null else it } ?: 0
        // Rebuilt only when the url or either dimension changes, so recompositions reuse the same
        // model string.
        val imageWithSize = remember(url, maxWidth, request) { imageWithSize(url, maxWidth, request) }
        val modifier2 = if (fillMaxSize) Modifier.fillMaxSize() else Modifier
        AsyncImage(
            model = imageWithSize,
            contentDescription = contentDescription,
            modifier = modifier2.graphicsLayer(remember(alpha) { GraphicsScaleBlock(alpha) }),
            placeholder = if (clear) painterResource(id = errorIcon) else null,
            error = if (clear) painterResource(id = errorIcon) else null,
            onSuccess = { isLoaded.value = true },
            alignment = alignment,
            contentScale = if (isLoaded.value) contentScale else fallbackScale,
        )
    }
}

/** Appends the width and height query parameters to [baseUrl], unless it is blank. */
private fun imageWithSize(baseUrl: String, width: Int, height: Int): String {
    // A blank URL is returned as it is, with no size parameters added.
    if (baseUrl.isBlank()) return baseUrl
    // An existing query gets the parameters appended with &. For example, "a.jpg?x=1" at 300×200
    // becomes "a.jpg?x=1&width=300&height=200".
    return if (baseUrl.contains("?")) {
        "$baseUrl&width=$width&height=$height"
    } else {
        "$baseUrl?width=$width&height=$height"
    }
}
