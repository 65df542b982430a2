/*
 * Stateless composable content that draws the ic_vector drawable as an icon with a fixed color and
 * no content description. RowIconSingletons wraps the shared INSTANCE under the same key that this
 * class uses for its trace start.
 */
package app.ui.row;

import androidx.compose.material3.IconKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.ColorKt;
import androidx.compose.ui.graphics.painter.Painter;
import androidx.compose.ui.res.PainterResources_androidKt;

import com.orange.es.orangetv.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class RowIconLambda implements Function2 {
    /**
     * Holds no fields, so one instance serves every call.
     */
    public static final RowIconLambda INSTANCE = new RowIconLambda();

    @Override
    public final Object invoke(Object o, Object o1) {
        Composer composer = (Composer) o;
        int flags = ((Number) o1).intValue();
        // Skips only when the two low flag bits equal 2 and the composer is skipping; otherwise
        // the icon is drawn.
        if ((flags & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(32929333, flags, -1, "com.example.es.exampletv.presentation.view.component.newnavigation.ui.row.ComposableSingletons$ContentRowKt.lambda-1.<anonymous> (ContentRow.kt:160)");
            }
            // ColorKt.Color reads the long as a packed ARGB value, so the tint is fixed and does
            // not follow any theme.
            IconKt.Icon_ww6aTOc_3(PainterResources_androidKt.painterResource(R.drawable.ic_vector, composer, 6), (String) null, (Modifier) null, ColorKt.Color(4288256409L), composer, Painter.$stable | 3120, 4);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        return Unit.INSTANCE;
    }
}
