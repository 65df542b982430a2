/*
 * Composable that draws a gray "|" text as a divider. It runs inside a restart group and registers
 * a VerticalDividerInvoker so the runtime can call it again with a new Composer.
 */
package ui.components.generic;

import androidx.compose.material3.TextKt;
import androidx.compose.runtime.Composable;
import androidx.compose.runtime.ComposableTarget;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.ui.graphics.Color;

public final class VerticalDividerComposables {
    /**
     * The group is skipped only when the changed mask is exactly 0 and the composer is skipping.
     * For example, 0 can skip, while any nonzero mask such as 1 always redraws. This is stricter
     * than the low-bit test used by the content lambdas. After the group ends, a non-null scope
     * receives an invoker carrying the same mask.
     */
    @Composable
    @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
    public static final void VerticalDivider(Composer composer, int changed) {
        Composer restartComposer = composer.startRestartGroup(-694229313);
        if (changed == 0 && restartComposer.getSkipping()) {
            restartComposer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-694229313, changed, -1, "com.example.es.tvapp.presentation.view.ui.components.generic.VerticalDivider (VerticalDivider.kt:7)");
            }
            TextKt.Text_Nvy7gAk("|", null, Color.Companion.getGray_0d7_KjU(), null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, restartComposer, 390, 0, 262138);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        // endRestartGroup may return null; in that case no restart lambda is registered, so the
        // null check must stay.
        ScopeUpdateScope endRestartGroup = restartComposer.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.updateScope(new VerticalDividerInvoker(changed));
        }
    }
}
