/*
 * Content lambda for an optional icon button. When not skipped, it shows an IconButton drawn with
 * ScaffoldDefaults.icon, but only if enabled is true and onClick is non-null; in every other case
 * the slot composes nothing.
 */
package ui.components.generic;

import androidx.compose.material3.IconButtonKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class IconButtonContent implements Function2 {
    public final boolean enabled;
    /**
     * May be null. A null value suppresses the button even when enabled is true.
     */
    public final Function0<Unit> onClick;

    public IconButtonContent(boolean enabled, Function0<Unit> onClick) {
        this.enabled = enabled;
        this.onClick = onClick;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        int intValue = ((Number) changedArg).intValue();
        // The skip test needs the low two bits of the mask to be 2 and the composer to be
        // skipping. For example, mask 2 can skip, while mask 1 gives 1 & 3 = 1 and always runs the
        // body.
        if ((intValue & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1138765340, intValue, -1, "com.example.es.tvapp.presentation.view.ui.components.generic.GenericScaffold.<anonymous>.<anonymous> (GenericScaffold.kt:79)");
            }
            // Both checks must pass. With enabled false or onClick null, nothing is emitted
            // between the trace calls.
            if (enabled) {
                Function0<Unit> onClickAction = onClick;
                if (onClickAction != null) {
                    IconButtonKt.IconButton(onClickAction, null, false, null, null, null, (Function2) ScaffoldDefaults.icon, composer, 1572864, 62);
                }
            }
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        return Unit.INSTANCE;
    }
}
