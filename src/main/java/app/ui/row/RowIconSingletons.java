/*
 * Holds the one ComposableLambda wrapper around RowIconLambda.INSTANCE. It is created once when
 * the class initializes, is not tracked, and is shared by every user.
 */
package app.ui.row;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public final class RowIconSingletons {
    public static final ComposableLambda rowIconLambda = ComposableLambdaKt.composableLambdaInstance(32929333, false, RowIconLambda.INSTANCE);
}
