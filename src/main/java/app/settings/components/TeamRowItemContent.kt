/*
 * Builds the content lambda for an AnimatedVisibility scope, which draws a rounded overlay over a
 * team row item.
 */
package app.settings.components

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import designsystem.AppColors
import ui.TeamItemVO

/**
 * This is a plain function that returns a composable lambda. The overlay box fills its parent only
 * when the team has an id; with a null id the lambda emits nothing.
 */
fun TeamRowItemContent(state: TeamItemVO): @Composable AnimatedVisibilityScope.() -> Unit = {
    if (state.id != null) {
        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(
                    AppColors.overlayColor,
                    shape = RoundedCornerShape(4.dp)
                )
        )
    }
}
