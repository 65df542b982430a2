/*
 * Keeps a full-screen spinner lambda for AnimatedVisibility content as an object property, so
 * every caller gets the same instance.
 */
package app.ui.components

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

internal object LoadingComponentSingletons {
    // Full-screen spinner shown inside an AnimatedVisibility block
    val fullScreenSpinner: @Composable AnimatedVisibilityScope.() -> Unit = {
        SpinnerLoadingLottie(Modifier.fillMaxSize())
    }
}
