/*
 * Draws a small white badge icon in the bottom-end corner of an enclosing box, given a nullable
 * drawable resource id. invoke receives the id, the composer and a flags int. It either skips, or
 * loads the painter and draws the icon aligned through the captured box scope.
 */
package app.channels2;

import androidx.compose.foundation.layout.BoxScopeInstance;
import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.material3.IconKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Color;
import androidx.compose.ui.graphics.painter.Painter;
import androidx.compose.ui.res.PainterResources_androidKt;
import androidx.compose.ui.unit.Dp;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

public final class ChannelBadgeIcon implements Function3 {
    /**
     * The box the badge is aligned within; its align call places the icon in that box's bottom-end
     * corner.
     */
    public final BoxScopeInstance boxScope;

    public ChannelBadgeIcon(BoxScopeInstance boxScopeInstance) {
        this.boxScope = boxScopeInstance;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        Integer num = (Integer) obj;
        Composer composer = (Composer) obj2;
        int intValue = ((Number) obj3).intValue();
        // Example: with caller flags 0, the id is compared with its last value; unchanged adds 2,
        // changed adds 4.
        if ((intValue & 6) == 0) {
            intValue |= composer.changed(num) ? 4 : 2;
        }
        // Skips only when the masked flags equal 18 and the composer allows skipping, e.g. a
        // caller flag of 16 plus 2 from an unchanged id.
        if ((intValue & 19) == 18 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-129170185, intValue, -1, "com.example.app.presentation.view.feature.channels.ui.ChannelItemComponent.<anonymous>.<anonymous> (ChannelItemComponent.kt:82)");
            }
            // The badge is only drawn when a drawable resource id is given
            if (num != null) {
                Painter painter = PainterResources_androidKt.painterResource(num.intValue(), composer, 0);

                long white = Color.Companion.getWhite_0d7_KjU();
                Modifier.Companion companion = Modifier.Companion_2;
                // Padding comes before size, so the icon stays 12 dp square and sits 4 dp in from
                // the box edge.
                Modifier modifierSize = SizeKt.size_3ABfNKs(PaddingKt.padding_3ABfNKs(companion, Dp.constructor_impl(4)), Dp.constructor_impl(12));
                Alignment bottomEnd = Alignment.Companion_2.getBottomEnd();

                IconKt.Icon_ww6aTOc_3(painter, (String) null, this.boxScope.align(modifierSize, bottomEnd), white, composer, Painter.$stable | 3120, 0);
            }
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        return Unit.INSTANCE;
    }
}
