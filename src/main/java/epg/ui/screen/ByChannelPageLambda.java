/*
 * Composable content lambda that renders EpgScreenKt.ScreenContent from the captured UI state,
 * selection callback and enabled flag, passing 0 as its changed mask. Invoke receives a Composer
 * and an int bitmask of changed flags, and returns Unit.
 */
package epg.ui.screen;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import app.viewmodel.EpgEvent;
import app.viewmodel.EpgUiState;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ByChannelPageLambda implements Function2 {
    public final EpgUiState state;
    public final Function1<EpgEvent, Unit> onSelect;
    public final boolean enabled;

    public ByChannelPageLambda(EpgUiState epgUiState, Function1<? super EpgEvent, Unit> function1, boolean z) {
        this.state = epgUiState;
        this.onSelect = (Function1<EpgEvent, Unit>) function1;
        this.enabled = z;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int intValue = ((Number) obj2).intValue();
        // The body is skipped only when the low two bits equal 2 and the composer is skipping; for
        // example, flags 2 with skipping true skips, and flags 3 always renders.
        if ((intValue & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // Trace start and end run only while a trace is active, and they bracket the render.
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-197144125, intValue, -1, "com.orange.es.orangetv.presentation.view.feature.epg.ui.screen.byChannelPage.<anonymous> (EpgPager.kt:82)");
            }
            EpgScreenKt.ScreenContent(0, composer, this.state, this.onSelect, this.enabled);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        return Unit.INSTANCE;
    }
}
