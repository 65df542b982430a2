/*
 * Captures the arguments of one RecommendationsScreenContent.Content call so that Compose can run
 * it again as a restart lambda. Compose invokes it with a Composer and a changed int, and it
 * replays the stored arguments.
 */
package app.recommendations;

import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import recommendations.state.RecommendationsUiState;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class PaddedScreenWrapper implements Function2 {
    public final RecommendationsUiState state;
    public final boolean showDivider;
    public final PaddingValues padding;
    public final Function1 onClick;
    public final int changedFlags;

    public PaddedScreenWrapper(RecommendationsUiState state, boolean showDivider, PaddingValues padding, Function1 onClick, int changedFlags) {
        this.state = state;
        this.showDivider = showDivider;
        this.padding = padding;
        this.onClick = onClick;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        // The incoming changed int is unboxed and then ignored. The flags captured at
        // construction, with bit 1 set to mark a restart call, go through updateChangedFlags
        // before being passed on.
        int $changed = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        RecommendationsScreenContent.Content(this.state, this.showDivider, this.padding, this.onClick, composer, $changed);
        return Unit.INSTANCE;
    }
}
