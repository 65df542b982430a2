/*
 * Holds a single shared ComposableLambda, built once at class load around PreviewLambda.instance,
 * with tracking turned off.
 */
package ui.components.generic;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public final class ComposableSingletons {
    public static final ComposableLambda previewLambda = ComposableLambdaKt.composableLambdaInstance(-2016780480, false, PreviewLambda.instance);
}
