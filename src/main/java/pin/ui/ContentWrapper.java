/*
 * Calls PinInputComponents.TogglePinVisibilityButton again with the captured enabled flag and
 * content callback, needing only a composer. In the constructor the int sits between the flag and
 * the callback. Bit 1 is ORed into the stored changed flags, which go through updateChangedFlags
 * before the call.
 */
package pin.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ContentWrapper implements Function2 {
    public final boolean enabled;
    public final Function0 content;
    public final int changedFlags;

    public ContentWrapper(boolean z, int i, Function0 function0) {
        this.enabled = z;
        this.content = function0;
        this.changedFlags = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        int i = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        boolean z = this.enabled;
        Function0 function0 = this.content;
        PinInputComponents.TogglePinVisibilityButton(z, function0, composer, i);
        return Unit.INSTANCE;
    }
}
