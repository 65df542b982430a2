/*
 * Restart lambda that re-draws ExplanationTextItem from a captured string resource id and text.
 */
package app.pinconfig;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class PinLabelLambda implements Function2 {
    public final int titleRes;
    public final String text;
    public final int changedFlags;

    public PinLabelLambda(int titleRes, String text, int changedFlags) {
        this.titleRes = titleRes;
        this.text = text;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).getClass();
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        // The argument order here is text, composer, titleRes, then flags, with the composer ahead
        // of the resource id. That order must match ExplanationTextItem's parameter list.
        PinConfigScreenContentKt.ExplanationTextItem(this.text, composer, this.titleRes, updateChangedFlags);
        return Unit.INSTANCE;
    }
}
