package app.ui.preview

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.style.TextAlign
import profile.pin.ProfileMode
import ui.components.generic.GenericText
import ui.components.generic.TextStyleType

/**
 * Holds a single shared composable lambda that draws the profile screen's centred, bold headline
 * for the current ProfileMode, reusing one instance for every caller.
 */
internal object ProfileSelectionSingletons {
    val headerLambda: @Composable AnimatedContentScope.(ProfileMode) -> Unit =
        { targetMode ->
            val titleKey = when (targetMode) {
                // The when has no else branch, so each ProfileMode needs its own key here; the key
                // is passed to GenericText as previewText.
                ProfileMode.Select -> "profile.whoYouAre"
                ProfileMode.Edit -> "profile.edit"
                ProfileMode.Presentation -> "profile.presentationTitle"
            }
            GenericText(
                type = TextStyleType.HEADLINE_SMALL,
                previewText = titleKey,
                bold = true,
                textAlign = TextAlign.Center
            )
        }
}
