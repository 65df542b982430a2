package app.inapp

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import coil.ImageLoader
import coil.memory.MemoryCache
import coil.request.ImageRequest
import coil.request.SuccessResult
import com.google.firebase.inappmessaging.model.CardMessage
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import ui.components.generic.GenericBottomSheet

private fun setDialogShown(dialogShownState: MutableState<Boolean>, value: Boolean) {
    dialogShownState.value = value
}

@Composable
fun FiamModalDialog(
    modifier: Modifier = Modifier,
    cardMessage: CardMessage,
    firstButtonClick: () -> Unit,
    secondButtonClick: () -> Unit,
    fullScreen: Boolean,
    onDismissClick: () -> Unit
) {
    val dialogShown = remember { mutableStateOf(false) }
    val imageIsWide = remember { mutableStateOf(false) }
    val imageUrl = remember { mutableStateOf("") }
    val contentScreen = remember { mutableStateOf(false) }
    val inAppContext = LocalContext.current

    // Keyed on cardMessage, so a new message reruns the image check and resets the visibility
    // flags.
    LaunchedEffect(cardMessage) {
        imageUrl.value = cardMessage.portraitImageData.imageUrl
        contentScreen.value = true
        // This suspends until the image has loaded or failed, so the sheet stays hidden while the
        // load is running.
        imageIsWide.value = isImageWide(inAppContext, imageUrl.value)
        // A message with an empty portrait image URL is never shown.
        setDialogShown(dialogShown, imageUrl.value.isNotEmpty())
    }

    // Both flags must be set. dialogShown alone drops to false on dismiss without waiting for a
    // recomposition with a new message.
    if (dialogShown.value && contentScreen.value) {
        // Keyed on onDismissClick, so the lambda always calls the latest callback instead of one
        // captured on first composition.
        val handleDismiss = remember(onDismissClick) {
            {
                setDialogShown(dialogShown, false)
                onDismissClick()
            }
        }

        GenericBottomSheet(
            onDismiss = handleDismiss,
            drag = false,
            progress = 100f,
            fullScreen = fullScreen,
            useDim = false,
            content = {
                InAppModalContent(
                    cardMessage = cardMessage,
                    fullScreen = fullScreen,
                    imageIsWide = imageIsWide,
                    imageUrl = imageUrl,
                    onDismissClick = onDismissClick,
                    secondButtonClick = secondButtonClick,
                    firstButtonClick = firstButtonClick,
                    dialogShown = dialogShown
                )
            }
        )
    }
}

/**
 * Any exception or non-success result yields false. For example, a 1200x600 image is wide, while a
 * 600x600 image is not.
 */
private suspend fun isImageWide(context: Context, imageUrl: String?): Boolean = try {
    withContext(Dispatchers.IO) {
        // A new ImageLoader is built on every call. Caching therefore relies on the URL-based
        // cache keys set below.
        val result = ImageLoader.Builder(context).build().execute(
            ImageRequest.Builder(context).apply {
                data(imageUrl)
                allowHardware(false)
                // Memory and disk cache entries are keyed by the URL. A null URL sets no memory
                // key.
                memoryCacheKey(imageUrl?.let { MemoryCache.Key(it) })
                diskCacheKey(imageUrl)
            }.build()
        )
        result is SuccessResult &&
                result.drawable.intrinsicWidth > result.drawable.intrinsicHeight
    }
} catch (e: Exception) {
    false
}
