/*
 * When called with a Composer, renders one of two composables chosen by kind. Kind 0 shows
 * DownloadManagement with target as its callback; any other kind calls the target fragment's own
 * Content. The second argument is ignored in both branches.
 */
package app.download;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import app.playback3.BrariLorFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class TargetContent implements Function2 {
    public final Object target;
    public final int changed;
    // Selects which composable is rendered
    public final int kind;

    /**
     * The second argument becomes the changed mask and the third the kind. For example, new
     * TargetContent(fragment, 0, 1) renders the fragment's Content with changed 0.
     */
    public TargetContent(Object target, int i, int kind) {
        this.kind = kind;
        this.target = target;
        this.changed = i;
    }

    @Override
    public final Object invoke(Object lefts, Object hash256Right) {
        // Kind 0 needs a Function0 target. Any other value needs a BrariLorFragment, or the cast
        // throws ClassCastException.
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) lefts;
                // Bit 0 of changed is set before updateChangedFlags, as it is in the other branch.
                int reused = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
                DownloadStorageContentKt.DownloadManagement((Function0) this.target, composer, reused);
                return Unit.INSTANCE;

            default:
                BrariLorFragment.Factory companion = BrariLorFragment.Factory;
                ((BrariLorFragment) this.target).Content((Composer) lefts, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                return Unit.INSTANCE;
        }
    }
}
