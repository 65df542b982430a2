/*
 * Recomposition callback for SceneLandingScreen.Screen. It keeps the view model, item action, item
 * content, event handler and changed flags, and replays the call with them on each invoke.
 */
package scene;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function4;

public final class SceneLandingScreenStateUpdater implements Function2 {
    public final Function4 itemContent;
    public final SceneViewModel viewModel;
    public final Function1 onEvent;
    public final int changed;
    public final Function2 itemAction;

    public SceneLandingScreenStateUpdater(SceneViewModel viewModel, Function2 itemAction, Function4 itemContent, Function1 onEvent, int changed) {
        this.viewModel = viewModel;
        this.itemAction = itemAction;
        this.itemContent = itemContent;
        this.onEvent = onEvent;
        this.changed = changed;
    }

    // Recomposes the screen with the captured arguments.
    @Override
    public final Object invoke(Object composer, Object changedArg) {
        // changedArg is unused. The flags passed on are the captured ones with the lowest bit set,
        // so 4 becomes 5 before updateChangedFlags.
        SceneLandingScreen.Screen(this.viewModel, this.itemAction, this.itemContent, this.onEvent, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;
    }
}
