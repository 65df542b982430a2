/*
 * Holds two ComposableLambda wrappers, each built once with a fixed key and tracked set to false,
 * around GreenCheckLambda and ChannelItemPreviewLambda.
 */
package app.channels2

import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance

/**
 * Composable lambdas used by the channel item component.
 */
object ChannelItemComposables {
    val greenCheckLambda: ComposableLambda = composableLambdaInstance(-122169657, false, GreenCheckLambda)
    val channelItemPreviewLambda: ComposableLambda =
        composableLambdaInstance(-658019788, false, ChannelItemPreviewLambda)
}
