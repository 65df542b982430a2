package app.ui.preview

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.style.TextAlign
import profile.pin.ProfileMode
import ui.components.generic.GenericText
import ui.components.generic.TextStyleType

internal object ProfileSelectionSingletons {
    /**
     * Shared header lambda, so each recomposition reuses one instance instead of allocating a new
     * one.
     */
    val headerLambda: @Composable AnimatedContentScope.(ProfileMode) -> Unit =
        { targetMode ->
            val titleKey = when (targetMode) {
                ProfileMode.Select -> "profile.whoYouAre"
                ProfileMode.Edit -> "profile.edit"
                ProfileMode.Presentation -> "profile.presentationTitle"
            }
            GenericText(
                null,
                TextStyleType.HEADLINE_SMALL,
                titleKey,
                null,
                null,
                null,
                false,
                true,
                0,
                0L,
                TextAlign.Center,
                null,
                null
            )
        }
}
