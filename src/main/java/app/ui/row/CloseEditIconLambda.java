/*
 * Composable content that draws one icon whose drawable and tint follow the captured isOpen flag.
 * When open it uses the close drawable tinted white; when closed it uses the edit drawable with an
 * unspecified tint. It skips drawing when the composer allows skipping.
 */
package app.ui.row;

import androidx.compose.material3.IconKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Color;
import androidx.compose.ui.graphics.painter.Painter;
import androidx.compose.ui.res.PainterResources_androidKt;

import com.orange.es.orangetv.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class CloseEditIconLambda implements Function2 {
    public final boolean isOpen;

    public CloseEditIconLambda(boolean isOpen) {
        this.isOpen = isOpen;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        Composer composer = (Composer) o;
        int flags = ((Number) o1).intValue();
        // Skips the group only when the two low flag bits equal 2 and the composer is skipping,
        // e.g. flags 6 gives 6 & 3 = 2 and may skip, while flags 3 gives 3 and always draws.
        if ((flags & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(671605804, flags, -1, "com.example.es.exampletv.presentation.view.component.newnavigation.ui.row.ContentRow.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (ContentRow.kt:177)");
            }
            boolean isOpen = this.isOpen;
            // The content description is null, so accessibility services get no text for this
            // icon.
            IconKt.Icon_ww6aTOc_3(PainterResources_androidKt.painterResource(isOpen ? R.drawable.ic_close_black : R.drawable.ic_edit_geyper, composer, 0), (String) null, (Modifier) null, isOpen ? Color.Companion.getWhite_0d7_KjU() : Color.Companion.getUnspecified_0d7_KjU(), composer, Painter.$stable | 48, 4);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        return Unit.INSTANCE;
    }
}
