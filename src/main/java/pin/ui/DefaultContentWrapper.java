/*
 * Calls PinModalKt.forgotPinFooter again from a composer and holds only the original call's
 * changed flags. Bit 1 is ORed into them, and updateChangedFlags is applied before they are passed
 * on.
 */
package pin.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class DefaultContentWrapper implements Function2 {
    public final int changedFlags;

    public DefaultContentWrapper(int i) {
        this.changedFlags = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        int i = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        PinModalKt.forgotPinFooter(composer, i);
        return Unit.INSTANCE;
    }
}
