/*
 * Holds one shared composable lambda that draws a white delete icon. It is built once as a static
 * field, so every composition reuses the same instance instead of allocating a new lambda.
 * DeleteIcon does the drawing when Compose calls it with a Composer and a changed-flags int.
 */
package devices.ui;

import androidx.compose.material3.IconKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.graphics.Color;
import androidx.compose.ui.graphics.painter.Painter;
import androidx.compose.ui.res.PainterResources_androidKt;

import com.orange.es.orangetv.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ComposableSingletons {
    /**
     * The same key 1315248319 is used for the trace event inside DeleteIcon. false turns off
     * tracking, since DeleteIcon captures no state that could change.
     */
    public static final ComposableLambda deleteIconLambda = ComposableLambdaKt.composableLambdaInstance(1315248319, false, DeleteIcon.INSTANCE);

    public static final class DeleteIcon implements Function2 {
        public static final DeleteIcon INSTANCE = new DeleteIcon();

        @Override
        public final Object invoke(Object obj, Object obj2) {
            Composer composer = (Composer) obj;
            int iIntValue = ((Number) obj2).intValue();
            // Bits 0-1 equal to 2 mean nothing changed and the call is not forced. In that case,
            // if the composer can skip, the whole group is skipped and nothing is redrawn.
            if ((iIntValue & 3) == 2 && composer.getSkipping()) {
                composer.skipToGroupEnd();
            } else {
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(1315248319, iIntValue, -1, "com.orange.es.orangetv.presentation.view.feature.devices.ui.ComposableSingletons$DevicesScreenContentKt.lambda-1.<anonymous> (DevicesScreenContent.kt:246)");
                }
                // Draws the drawable tinted white with an accessibility description. The final 4
                // sets bit 2, so Icon uses its own default for the modifier argument passed as
                // null.
                IconKt.Icon_ww6aTOc_3(PainterResources_androidKt.painterResource(R.drawable.ic_delete_v2, composer, 6), "Eliminar dispositivo", null, Color.Companion.getWhite_0d7_KjU(), composer, Painter.$stable | 3120, 4);
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd();
                }
            }
            return Unit.INSTANCE;
        }
    }
}
