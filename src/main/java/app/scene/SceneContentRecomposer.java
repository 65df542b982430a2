/*
 * Restart lambda that calls SceneScreenKt.SceneScreen again with the view model and the four
 * callbacks captured the first time. It sets the lowest bit of the saved changed mask and
 * normalises it with updateChangedFlags before the call. Callbacks are passed in constructor
 * order, and that order matches the call's argument order whatever the field names say.
 */
package app.scene;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function4;

public final class SceneContentRecomposer implements Function2 {
    public final int $$changed;
    public final Function2 content;
    public final Function1 onBack;
    public final Function0 onItemClick;
    public final Function4 onRetry;
    public final ProgramGuideViewModel viewModel;

    public SceneContentRecomposer(ProgramGuideViewModel programGuideViewModel, Function2 function2, Function4 function4, Function0 function0, Function1 function1, int i) {
        this.viewModel = programGuideViewModel;
        this.content = function2;
        this.onRetry = function4;
        this.onItemClick = function0;
        this.onBack = function1;
        this.$$changed = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
        Function0 onItemClickValue = this.onItemClick;
        Function1 onBackValue = this.onBack;
        SceneScreenKt.SceneScreen(this.viewModel, this.content, this.onRetry, onItemClickValue, onBackValue, composer, updateChangedFlags);
        return Unit.INSTANCE;
    }
}
