/*
 * Builds a composable that places a raw ComposableLambda in a full-size Box aligned top-start.
 */
package ui.slideshow

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

/**
 * Calls the lambda directly with currentComposer and 0 as its changed flags, passing sourceFile as
 * its one argument.
 */
fun SlideShowBoxContent(
    content: ComposableLambda,
    sourceFile: Any?
): @Composable () -> Unit = {
    Box(
        modifier = Modifier.fillMaxSize(),
        contentAlignment = Alignment.TopStart,
        content = {
            content(sourceFile, currentComposer, 0)
        }
    )
}
