/*
 * Calls PinInputComponents.PinInputField again with the modifier companion, enabled flag,
 * one-argument click callback and content callback captured at construction. invoke needs only the
 * composer. The stored changed flags get bit 1 ORed in and pass through updateChangedFlags first.
 */
package pin.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ModifierContentWrapper implements Function2 {
    /**
     * Typed as Modifier.Companion, so this is always the empty base modifier and never a built
     * chain.
     */
    public final Modifier.Companion modifierCompanion;
    public final boolean enabled;
    public final Function1 onClick;
    public final Function0 content;
    public final int changedFlags;

    public ModifierContentWrapper(Modifier.Companion companion, boolean z, Function1 function1, Function0 function0, int i) {
        this.modifierCompanion = companion;
        this.enabled = z;
        this.onClick = function1;
        this.content = function0;
        this.changedFlags = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        int i = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        Modifier.Companion companion = this.modifierCompanion;
        boolean z = this.enabled;
        Function1 function1 = this.onClick;
        Function0 function0 = this.content;
        PinInputComponents.PinInputField(companion, z, function1, function0, composer, i);
        return Unit.INSTANCE;
    }
}
