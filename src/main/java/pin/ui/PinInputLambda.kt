package pin.ui

import androidx.compose.runtime.Composable

/**
 * Content slot that draws nothing and ignores the content it receives.
 */
val PinInputLambda: @Composable (@Composable () -> Unit) -> Unit = { }
