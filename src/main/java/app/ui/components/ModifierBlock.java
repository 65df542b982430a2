/*
 * Restarts SpinnerLoadingLottie, which needs only a Modifier: invoke calls it again with the
 * stored modifier and the Composer that Compose supplies.
 */
package app.ui.components;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ModifierBlock implements Function2 {
    public final Modifier modifier;
    public final int changedFlags;

    public ModifierBlock(Modifier modifier, int changedFlags) {
        this.modifier = modifier;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object composerValue, Object flagsValue) {
        Composer composer = (Composer) composerValue;
        ((Integer) flagsValue).getClass();
        // Bit 1 is set to mark a forced restart, and updateChangedFlags then rewrites the mask
        // before SpinnerLoadingLottie sees it.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        LoadingComponentKt.SpinnerLoadingLottie(this.modifier, composer, updateChangedFlags);
        return Unit.INSTANCE;
    }
}
