package app.inapp

import android.content.Context
import androidx.compose.runtime.MutableState
import com.google.firebase.inappmessaging.model.CardMessage

// Publishes the portrait image URL, checks its shape when there is one and then marks the dialog as ready.
suspend fun PortraitImageLoader(
    message: CardMessage,
    context: Context,
    imageUrlState: MutableState<String>,
    resultState: MutableState<Boolean>,
    signalReady: MutableState<Boolean>,
    readyState: MutableState<Boolean>
) {
    // A missing portrait image is treated the same as an empty URL, so the state never holds null.
    var url = message.portraitImageData?.imageUrl
    if (url == null) url = ""
    imageUrlState.value = url
    if (url.isEmpty()) {
        signalReady.value = true
        InAppMessageHelper.setDialogShown(readyState, true)
    } else {
        // Both branches end by raising signalReady and marking the dialog shown, so readiness
        // never waits on a missing image.
        val wide = InAppMessageHelper.isImageWide(context, url)
        resultState.value = wide
        signalReady.value = true
        InAppMessageHelper.setDialogShown(readyState, true)
    }
}
