/*
 * Recomposition callback for SceneLandingScreen.Content. It captures every argument of one call
 * and, when invoked with a Composer, replays that call with the same values.
 */
package scene;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function4;

public final class SceneLandingContentUpdater implements Function2 {
    public final Function4 itemContent;
    public final Function2 itemAction;
    public final Function0 onLoadMore;
    public final boolean enabled;
    public final int changed;
    public final SceneLandingUiState uiState;

    public SceneLandingContentUpdater(SceneLandingUiState uiState, boolean enabled, Function0 onLoadMore, Function2 itemAction, Function4 itemContent, int changed) {
        this.uiState = uiState;
        this.enabled = enabled;
        this.onLoadMore = onLoadMore;
        this.itemAction = itemAction;
        this.itemContent = itemContent;
        this.changed = changed;
    }

    // Recomposes the content with the captured arguments.
    @Override
    public final Object invoke(Object composer, Object changedArg) {
        // The second argument is ignored. The flags come from the captured value with its lowest
        // bit set, so changed 6 gives 7 before updateChangedFlags. The first argument must be a
        // Composer.
        SceneLandingScreen.Content(this.uiState, this.enabled, this.onLoadMore, this.itemAction, this.itemContent, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;
    }
}
