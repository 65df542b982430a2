package scene

import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance

object SceneLandingComposables {
    /**
     * Loading item appended to the end of the list.
     */
    @JvmField
    val lambda1: ComposableLambda = composableLambdaInstance(1949397089, false, ItemLambda)

    /**
     * Loading row shown inside an animated visibility block; unlike lambda1 it never skips
     * recomposition.
     */
    @JvmField
    val lambda2: ComposableLambda = composableLambdaInstance(996236297, false, AnimatedVisibilityLambda)
}
