/*
 * Pager page content that renders EpgLiveContentKt.EpgLiveContent from the captured UI state,
 * selection callback and enabled flag, passing 0 as its changed mask. Invoke takes a Composer and
 * the caller's changed bits, and returns Unit.
 */
package epg.ui.screen;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import app.viewmodel.EpgEvent;
import app.viewmodel.EpgUiState;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class LivePageLambda implements Function2 {
    public final EpgUiState state;
    public final Function1<EpgEvent, Unit> onSelect;
    public final boolean enabled;

    public LivePageLambda(EpgUiState epgUiState, Function1<? super EpgEvent, Unit> function1, boolean z) {
        this.state = epgUiState;
        this.onSelect = (Function1<EpgEvent, Unit>) function1;
        this.enabled = z;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int intValue = ((Number) obj2).intValue();
        // Skips only if the low two bits are exactly 2 and the composer allows skipping; flags of
        // 0 or 3 always render.
        if ((intValue & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // Trace start and end run only while a trace is active, and they wrap the render call.
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(2061964771, intValue, -1, "com.orange.es.orangetv.presentation.view.feature.epg.ui.screen.livePage.<anonymous> (EpgPager.kt:66)");
            }
            EpgLiveContentKt.EpgLiveContent(0, composer, this.state, this.onSelect, this.enabled);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        return Unit.INSTANCE;
    }
}
