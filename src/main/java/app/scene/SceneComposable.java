/*
 * Compose content lambda for the scene fragment. It renders SceneScreen with the fragment's
 * ProgramGuideViewModel and four callbacks bound to the fragment. Each callback is stored in a
 * composition slot and rebuilt only when changedInstance reports a different fragment, so
 * recompositions hand SceneScreen the same callback objects. When Compose allows skipping and
 * nothing changed, the body is skipped entirely.
 */
package app.scene;

import androidx.compose.foundation.gestures.a2_2;
import androidx.compose.foundation.gestures.z1_2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function4;

public final class SceneComposable implements Function2 {
    public final SceneFragment viewModel;

    public SceneComposable(SceneFragment sceneFragment) {
        this.viewModel = sceneFragment;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int intValue = ((Number) obj2).intValue();
        // The body is skipped only when the lowest two flag bits equal 2 and the composer reports
        // it is skipping. Any other flag value recomposes the body.
        if ((intValue & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // The trace calls come in pairs: traceEventEnd below runs under the same condition, so
            // the start and the end stay matched.
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(766541533, intValue, -1, "com.orange.es.orangetv.presentation.view.feature.scene2.SceneFragment.onViewCreated.<anonymous>.<anonymous>.<anonymous> (SceneFragment.kt:88)");
            }
            SceneFragment.Companion companion = SceneFragment.Companion;
            SceneFragment fragment = this.viewModel;
            ProgramGuideViewModel programGuideViewModel = fragment.getViewModel();
            // Each remembered callback sits in its own replace group. Every startReplaceGroup
            // needs its endReplaceGroup around the rememberedValue and updateRememberedValue pair,
            // or slot positions shift.
            composer.startReplaceGroup(493912467);
            boolean changedFragment = composer.changedInstance(fragment);
            Object cachedAction = composer.rememberedValue();
            // Empty marks a slot that was never written, so the first composition always builds
            // the handler. Later compositions reuse it unless the fragment instance changed.
            if (changedFragment || cachedAction == Composer.Companion.getEmpty()) {
                cachedAction = new ActionHandler(fragment);
                composer.updateRememberedValue(cachedAction);
            }
            Function2 actionHandler = (Function2) cachedAction;
            composer.endReplaceGroup();
            composer.startReplaceGroup(493915377);
            boolean changedFragment1 = composer.changedInstance(fragment);
            Object cachedItemClick = composer.rememberedValue();
            if (changedFragment1 || cachedItemClick == Composer.Companion.getEmpty()) {
                cachedItemClick = new ItemClickTracker(fragment);
                composer.updateRememberedValue(cachedItemClick);
            }
            Function4 itemClickHandler = (Function4) cachedItemClick;
            composer.endReplaceGroup();
            composer.startReplaceGroup(493923095);
            boolean changedFragment2 = composer.changedInstance(fragment);
            Object cachedNavigation = composer.rememberedValue();
            if (changedFragment2 || cachedNavigation == Composer.Companion.getEmpty()) {
                cachedNavigation = new z1_2(fragment, 2);
                composer.updateRememberedValue(cachedNavigation);
            }
            Function0 navigationSupplier = (Function0) cachedNavigation;
            composer.endReplaceGroup();
            composer.startReplaceGroup(493925107);
            boolean changedFragment3 = composer.changedInstance(fragment);
            Object cachedGesture = composer.rememberedValue();
            if (changedFragment3 || cachedGesture == Composer.Companion.getEmpty()) {
                cachedGesture = new a2_2(fragment, 2);
                composer.updateRememberedValue(cachedGesture);
            }
            Function1 gestureAction = (Function1) cachedGesture;
            composer.endReplaceGroup();
            // The final 0 is the changed mask, so SceneScreen gets no precomputed change
            // information from here.
            SceneScreenKt.SceneScreen(programGuideViewModel, actionHandler, itemClickHandler, navigationSupplier, gestureAction, composer, 0);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        return Unit.INSTANCE;
    }
}
