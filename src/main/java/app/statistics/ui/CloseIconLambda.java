/*
 * Composable body that draws the default Material close icon in white, with the content
 * description "Close". It captures nothing, so one shared instance is kept, and
 * StatisticsComposableSingletons wraps it under key 1922260658, the trace key used here.
 */
package app.statistics.ui;

import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.filled.CloseKt;
import androidx.compose.material3.IconKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.graphics.Color;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class CloseIconLambda implements Function2 {

    /**
     * One shared instance is enough because the body holds no fields.
     */
    public static final CloseIconLambda instance = new CloseIconLambda();

    @Override
    public final Object invoke(Object o, Object o2) {
        Composer composer = (Composer) o;
        int intValue = ((Number) o2).intValue();
        // Low two bits equal to 2 with a skipping composer mean the icon is not emitted again.
        if ((intValue & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1922260658, intValue, -1, "com.orange.es.orangetv.presentation.view.component.statistics.ComposableSingletons$FootballStatisticsComponentKt.lambda-1.<anonymous> (FootballStatisticsComponent.kt:124)");
            }
            // "Close" is the content description that accessibility services read for this icon,
            // and null leaves the modifier unset.
            IconKt.Icon_ww6aTOc(CloseKt.getClose(Icons.INSTANCE.getDefault()), "Close", null, Color.Companion.getWhite_0d7_KjU(), composer, 3120, 4);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        return Unit.INSTANCE;
    }
}
