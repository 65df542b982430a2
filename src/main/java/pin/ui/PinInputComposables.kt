package pin.ui

import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance

/**
 * Composable lambdas used by the PIN input.
 */
object PinInputComposables {
    /**
     * The lambda it wraps ignores its content slot, so the content passed in is never drawn.
     */
    val pinInputLambda: ComposableLambda = composableLambdaInstance(684773181, false, PinInputLambda)
}
