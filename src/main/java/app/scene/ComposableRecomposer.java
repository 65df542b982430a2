/*
 * Restart lambda that lets Compose call SceneScreenKt.SceneScreenContent again with the exact
 * arguments captured the first time: a SceneUiState, the onlyFree flag, a nullable Integer and
 * four callbacks. Arguments are passed in constructor order, and the call depends on that order
 * rather than on the field names.
 */
package app.scene;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function4;

public final class ComposableRecomposer implements Function2 {
    public final int $$changed;
    public final Function2 content;
    public final Integer numPeople;
    public final Function0 onBack;
    public final Function4 onItemClick;
    public final boolean onlyFree;
    public final Function1 onRetry;
    public final SceneUiState viewModel;

    public ComposableRecomposer(SceneUiState sceneUiState, boolean z, Integer num, Function1 function1, Function2 function2, Function4 function4, Function0 function0, int i) {
        this.viewModel = sceneUiState;
        this.onlyFree = z;
        this.numPeople = num;
        this.onRetry = function1;
        this.content = function2;
        this.onItemClick = function4;
        this.onBack = function0;
        this.$$changed = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // Sets the lowest bit of the captured mask and normalises it through updateChangedFlags,
        // the form Compose expects when it restarts a call.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
        SceneScreenKt.SceneScreenContent(this.viewModel, this.onlyFree, this.numPeople, this.onRetry, this.content, this.onItemClick, this.onBack, composer, updateChangedFlags);
        return Unit.INSTANCE;
    }
}
