/*
 * Holds one shared ComposableLambda around CloseIconLambda.instance, created when the class loads.
 */
package app.statistics.ui;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

/**
 * Composable singletons for the football statistics component.
 */
public final class StatisticsComposableSingletons {

    /**
     * Key 1922260658 matches the trace key inside CloseIconLambda.
     */
    public static final ComposableLambda closeIcon = ComposableLambdaKt.composableLambdaInstance(
            1922260658, false, CloseIconLambda.instance);
}
