/*
 * Composes a single Material3 Icon from a stored vector, content description and tint, and skips
 * that work when Compose reports nothing changed and the composer is skipping.
 */
package ui.components.generic;

import androidx.compose.material3.IconKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.graphics.vector.ImageVector;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class GenericIconRenderer implements Function2 {

    public final ImageVector icon;
    public final String contentDescription;
    public final long tint;

    public GenericIconRenderer(ImageVector icon, String contentDescription, long tint) {
        this.icon = icon;
        this.contentDescription = contentDescription;
        this.tint = tint;
    }

    @Override // kotlin.jvm.functions.Function2
    public Object invoke(Object composer, Object changed) {
        invoke((Composer) composer, ((Number) changed).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(Composer $composer, int $changed) {
        // A value of 2 in the low two bits means the caller reported no change. Only when that
        // holds and getSkipping() is true is the body skipped; every other case composes the icon.
        if ((($changed & 3) != 2) || !$composer.getSkipping()) {
            // Start and end of the trace event are each guarded by isTraceInProgress, so no trace
            // calls are made while tracing is off.
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1358849084, $changed, -1,
                        "com.example.tvapp.presentation.view.ui.components.generic.GenericIconButton.<anonymous> (GenericButtons.kt:59)");
            }
            // Null fills the modifier slot, and the trailing 4 sets bit 2 of the defaults mask,
            // the third parameter, so Icon falls back to its own default there.
            IconKt.Icon_ww6aTOc(this.icon, this.contentDescription, null, this.tint, $composer, 0, 4);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
                return;
            }
            return;
        }
        // Reached only on the skip path; the composer reuses the group it composed last time.
        $composer.skipToGroupEnd();
    }
}
