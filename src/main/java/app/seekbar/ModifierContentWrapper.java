/*
 * Captures the arguments of one CustomSeekbar call so it can be made again: invoke takes a
 * Composer as its first argument, ignores the second, and repeats the call with the stored
 * modifier, state and five callbacks.
 */
package app.seekbar;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import app.slider.data.SeekBarState;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ModifierContentWrapper implements Function2 {
    public final Modifier.Companion modifier;
    public final SeekBarState state;
    public final Function1 onChange;
    public final Function1 onStart;
    public final Function1 onEnd;
    public final Function1 onSelect;
    public final Function1 onDismiss;
    /**
     * Changed-flags bitmask from the original call, kept as given so each repeated call starts
     * from the same value.
     */
    public final int flags;

    public ModifierContentWrapper(Modifier.Companion modifier,
                                            SeekBarState state,
                                            Function1 onChange,
                                            Function1 onStart,
                                            Function1 onEnd,
                                            Function1 onSelect,
                                            Function1 onDismiss, int flags) {
        this.modifier=modifier;
        this.state=state;
        this.onChange=onChange;
        this.onStart=onStart;
        this.onEnd=onEnd;
        this.onSelect=onSelect;
        this.onDismiss=onDismiss;
        this.flags=flags;


    }

    @Override
    public final Object invoke(Object o, Object o2) {
        Composer composer = (Composer) o;
        // Sets the lowest bit on a copy of flags and passes it through updateChangedFlags; the
        // stored field is never modified, so repeated invocations compute the same mask.
        CustomSeekbarKt.CustomSeekbar(modifier,state,onChange,onStart,onEnd,onSelect,onDismiss,composer,RecomposeScopeImplKt.updateChangedFlags(flags | 1));
        return Unit.INSTANCE;
    }
}
