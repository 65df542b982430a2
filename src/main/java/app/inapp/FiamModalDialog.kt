/*
 * Shows a Firebase In-App Messaging card message as a bottom sheet built from the app's generic
 * components. FiamModalDialog reads the card's portrait image URL and probes that image with Coil
 * on the IO dispatcher to learn whether it is wider than tall. It opens the sheet only after the
 * probe finishes, and only if the URL is non-empty. The remembered MutableState holders go down to
 * InAppModalContent, which picks a text layout or an image-only layout and wires the buttons. Both
 * dismiss paths clear the shown flag before calling onDismissClick. JvmName exposes the file and
 * the composable to Java under other names.
 */
@file:JvmName("InAppMessageHelper")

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
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.Alignment
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import ui.components.generic.GenericText
import ui.components.generic.LoadImageByUrl
import ui.components.generic.PrimaryButton
import ui.components.generic.SecondaryButton
import ui.components.generic.TextStyleType

/**
 * Used by the launched effect to open the sheet and by both dismiss paths to close it.
 */
fun setDialogShown(dialogShownState: MutableState<Boolean>, value: Boolean) {
    dialogShownState.value = value
}

/**
 * Renders nothing until the launched effect has set both dialogShown and contentScreen to true.
 */
@Composable
@JvmName("InAppMessageDialog")
fun FiamModalDialog(
    modifier: Modifier = Modifier,
    cardMessage: CardMessage,
    firstButtonClick: () -> Unit,
    secondButtonClick: () -> Unit,
    fullScreen: Boolean,
    onDismissClick: () -> Unit
) {
    // dialogShown starts false, so the first composition draws no sheet.
    val dialogShown = remember { mutableStateOf(false) }
    val imageIsWide = remember { mutableStateOf(false) }
    // Starts empty and is filled from the card in the launched effect; InAppModalContent reads it
    // for the text layout.
    val imageUrl = remember { mutableStateOf("") }
    val contentScreen = remember { mutableStateOf(false) }
    // Captured during composition because the suspend image probe needs a Context and cannot read
    // LocalContext itself.
    val inAppContext = LocalContext.current

    // Keyed on cardMessage, so a new card reruns the URL read, the image probe and the shown
    // decision.
    LaunchedEffect(cardMessage) {
        imageUrl.value = cardMessage.portraitImageData.imageUrl
        contentScreen.value = true
        // Suspends until the probe finishes. The next line runs only afterwards, so the sheet
        // appears with the final wide/tall choice.
        imageIsWide.value = isImageWide(inAppContext, imageUrl.value)
        // An empty image URL keeps the sheet hidden even though contentScreen is already true.
        setDialogShown(dialogShown, imageUrl.value.isNotEmpty())
    }

    if (dialogShown.value && contentScreen.value) {
        // Remembered per onDismissClick, so recompositions hand the sheet the same lambda; it
        // hides the sheet before notifying the caller.
        val handleDismiss = remember(onDismissClick) {
            {
                setDialogShown(dialogShown, false)
                onDismissClick()
            }
        }

        GenericBottomSheet(
            onDismissRequest = handleDismiss,
            hasTitle = false,
            height = 100f,
            useDialog = false,
            fullBleed = fullScreen,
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
 * Returns true only for a successful load whose drawable is strictly wider than tall: 1200x600
 * gives true, while 600x600 or 600x1200 gives false. Any exception thrown during the load also
 * gives false.
 */
private suspend fun isImageWide(context: Context, imageUrl: String?): Boolean = try {
    withContext(Dispatchers.IO) {
        // A new ImageLoader is built on every call, so this probe does not share a loader instance
        // with other loads.
        val result = ImageLoader.Builder(context).build().execute(
            ImageRequest.Builder(context).apply {
                data(imageUrl)
                allowHardware(false)
                // Both cache keys are the URL itself; a null URL gives no memory cache key.
                memoryCacheKey(imageUrl?.let { MemoryCache.Key(it) })
                diskCacheKey(imageUrl)
            }.build()
        )
        // Any non-success result, such as an error, counts as not wide.
        result is SuccessResult &&
                result.drawable.intrinsicWidth > result.drawable.intrinsicHeight
    }
} catch (e: Exception) {
    false
}

/**
 * The sheet's content (the compiled lambda InAppModalContent, written as a composable). With a
 * text body it shows image, title, body and buttons in columns; otherwise the image fills the box
 * and only the buttons are laid over it.
 */
@Composable
private fun InAppModalContent(
    cardMessage: CardMessage,
    fullScreen: Boolean,
    imageIsWide: MutableState<Boolean>,
    imageUrl: MutableState<String>,
    onDismissClick: () -> Unit,
    secondButtonClick: () -> Unit,
    firstButtonClick: () -> Unit,
    dialogShown: MutableState<Boolean>
) {
    // A non-empty secondary URL runs the action; otherwise the sheet closes and is dismissed.
    val onSecondary = {
        if (!cardMessage.secondaryAction?.actionUrl.isNullOrEmpty()) {
            secondButtonClick()
        } else {
            setDialogShown(dialogShown, false)
            onDismissClick()
        }
    }
    val secondaryLabel = cardMessage.secondaryAction?.button?.text?.text
    val primaryLabel = cardMessage.primaryAction.button?.text?.text
    val bodyText = cardMessage.body?.text
    // The body text alone picks the layout: non-empty text gives the column layout, while null or
    // empty gives the full-image layout.
    if (!bodyText.isNullOrEmpty()) {
        Column(
            if (fullScreen) Modifier.fillMaxSize() else Modifier.fillMaxSize().padding(16.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // A wide image spans the full width. Any other image is limited to 30% of the column
            // height and scaled to fill that height.
            if (imageIsWide.value) {
                LoadImageByUrl(imageUrl.value, null, Modifier.fillMaxWidth(), false, ContentScale.FillWidth)
            } else {
                LoadImageByUrl(imageUrl.value, null, Modifier.fillMaxHeight(0.3f), false, ContentScale.FillHeight)
            }
            Spacer(Modifier.height(16.dp))
            // weight(1f) gives this inner column all the height left after the image and spacer,
            // which pushes the button row to the bottom.
            Column(
                Modifier.fillMaxWidth().weight(1.0f).padding(horizontal = 16.dp),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                GenericText(type = TextStyleType.HEADLINE_LARGE, text = cardMessage.title.text ?: "", textAlign = TextAlign.Center)
                Spacer(Modifier.height(32.dp))
                GenericText(type = TextStyleType.BODY_LARGE, text = bodyText, textAlign = TextAlign.Center)
            }
            Row(
                Modifier.fillMaxWidth().padding(start = 8.dp, end = 8.dp, bottom = 32.dp),
                horizontalArrangement = Arrangement.spacedBy(16.dp, Alignment.CenterHorizontally)
            ) {
                // The secondary button appears only when it has a non-empty label; its click goes
                // through onSecondary.
                if (!secondaryLabel.isNullOrEmpty()) {
                    SecondaryButton(secondaryLabel, Modifier.padding(end = 4.dp), onClick = onSecondary)
                }
                // Here the primary button needs both an action URL and a label.
                if (!cardMessage.primaryAction.actionUrl.isNullOrEmpty() && !primaryLabel.isNullOrEmpty()) {
                    PrimaryButton(primaryLabel, modifier = Modifier.padding(end = 4.dp), onClick = firstButtonClick)
                }
            }
        }
    } else {
        Box(Modifier.fillMaxSize()) {
            // Reads the URL straight from the card instead of the imageUrl state and crops the
            // image to fill the whole box.
            LoadImageByUrl(cardMessage.portraitImageData?.imageUrl ?: "", null, contentScale = ContentScale.Crop)
            // Bottom arrangement over the full height places the button row at the bottom, drawn
            // on top of the image.
            Column(Modifier.fillMaxHeight(), verticalArrangement = Arrangement.Bottom) {
                Row(
                    Modifier.fillMaxWidth().padding(start = 8.dp, end = 8.dp, bottom = 32.dp),
                    horizontalArrangement = Arrangement.spacedBy(16.dp, Alignment.CenterHorizontally)
                ) {
                    if (!secondaryLabel.isNullOrEmpty()) {
                        SecondaryButton(secondaryLabel, Modifier.padding(end = 4.dp), onClick = onSecondary)
                    }
                    // Unlike the text layout, the primary button here needs only a label, not an
                    // action URL.
                    if (!primaryLabel.isNullOrEmpty()) {
                        PrimaryButton(primaryLabel, modifier = Modifier.padding(end = 4.dp), onClick = firstButtonClick)
                    }
                }
            }
        }
    }
}
