/*
 * Calls PinModalKt.pinModal again with the view model and two callbacks captured at construction,
 * needing only a composer at call time. The field named state holds the view model. The callbacks
 * are passed in their stored order as the second and third arguments.
 */
package pin.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import norvaren.NorvaRenViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class StateContentWrapper implements Function2 {
    public final NorvaRenViewModel state;
    public final Function0 onAction;
    public final Function0 onDismiss;
    public final int changedFlags;

    public StateContentWrapper(NorvaRenViewModel norvaRenViewModel, Function0 function0, Function0 function02, int i) {
        this.state = norvaRenViewModel;
        this.onAction = function0;
        this.onDismiss = function02;
        this.changedFlags = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // Bit 1 is ORed into the stored changed flags, and updateChangedFlags is applied before
        // pinModal receives them.
        int i = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        NorvaRenViewModel norvaRenViewModel = this.state;
        Function0 function0 = this.onAction;
        Function0 function02 = this.onDismiss;
        PinModalKt.pinModal(norvaRenViewModel, function0, function02, composer, i);
        return Unit.INSTANCE;
    }
}
