/*
 * Repeats a RecoverScreen call with its captured view model, callbacks and flags whenever invoked
 * with a Composer; the second argument is ignored and Unit is returned.
 */
package recover.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import appconfig.AppConfigViewModel;

public final class RecoverScreenUpdate implements Function2 {

    public final AppConfigViewModel state;
    public final Function0 onAction;
    public final boolean enabled;
    public final Function1 onValueChange;
    public final int flags;
    /**
     * Passed through unchanged on every call, unlike flags, which is adjusted first.
     */
    public final int defaultFlags;


    public RecoverScreenUpdate(AppConfigViewModel state,
                               Function0 onAction,
                               boolean enabled,
                               Function1 onValueChange,
                               int flags,
                               int defaultFlags) {
        this.state = state;
        this.onAction = onAction;
        this.enabled = enabled;
        this.onValueChange = onValueChange;
        this.flags = flags;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public final Object invoke(Object o, Object o2){
        Composer composer = (Composer) o;
        // Only flags gets its lowest bit set and goes through updateChangedFlags; the cast above
        // throws ClassCastException if the first argument is not a Composer.
        RecoverScreenRouteKt.RecoverScreen(state,onAction,enabled,onValueChange,composer,RecomposeScopeImplKt.updateChangedFlags(this.flags|1),defaultFlags);
        return Unit.INSTANCE;

    }


}
