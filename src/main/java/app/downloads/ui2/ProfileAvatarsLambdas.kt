package app.downloads.ui2

import androidx.compose.runtime.Composable

/**
 * Holds the composable slot as a single shared value, so every caller receives the same lambda
 * instance.
 */
internal object ProfileAvatarsLambdas {
    // Header slot that shows the given title
    val titleLambda: @Composable (String) -> Unit = { title -> ProfileAvatarTitleLambda(title) }
}
