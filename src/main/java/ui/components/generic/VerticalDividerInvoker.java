package ui.components.generic;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Restart lambda for VerticalDivider. It stores the mask of the call that created it and reruns
 * the divider with the Composer it is given.
 */
public final class VerticalDividerInvoker implements Function2 {

    public final int changedFlags;
    public VerticalDividerInvoker(int changedFlags) {
        this.changedFlags = changedFlags;
    }
    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Number) changedArg).intValue();
        // The mask gets its lowest bit set first, so a stored 0 is sent to updateChangedFlags as 1
        // rather than 0.
        VerticalDividerComposables.VerticalDivider(composer, RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1));
        return Unit.INSTANCE;
    }
}
