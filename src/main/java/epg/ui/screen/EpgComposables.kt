/*
 * Holds a reusable composable lambda that renders the given string as medium body text, typed to
 * run inside an AnimatedContentScope.
 */
package epg.ui.screen

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import ui.components.generic.GenericText
import ui.components.generic.TextStyleType

object EpgComposables {
    val epgTextLambda: @Composable AnimatedContentScope.(String) -> Unit = { targetText ->
        GenericText(
            text = targetText,
            type = TextStyleType.BODY_MEDIUM
        )
    }
}
