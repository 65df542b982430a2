/*
 * Composable content for a single download row: given a Composer and change flags, it either skips
 * or draws DownloadsListItem for the stored item with the stored callback.
 */
package app.downloads.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import download.DownloadVO;
import downloads.ui.DownloadsIntent;

public final class DownloadsBodyComposable implements Function2 {
    public final DownloadVO item;
    public final Function1<DownloadsIntent, Unit> onAction;

    public DownloadsBodyComposable(DownloadVO item, Function1<? super DownloadsIntent, Unit> onAction) {
        this.item = item;
        this.onAction = (Function1<DownloadsIntent, Unit>) onAction;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        Composer composer = (Composer) o;
        int changed = ((Number) o1).intValue();
        // When the low two bits equal 2, for example changed = 6 since 6 & 3 = 2, and the composer
        // allows skipping, the group's previous output is kept and nothing is redrawn.
        if ((changed & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1499754618, changed, -1, "com.orange.es.orangetv.presentation.view.feature.downloads.ui.DownloadsScreenContent.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (DownloadsScreen.kt:236)");
            }
            // Passes 0 as the flags, giving DownloadsListItem no change information from this
            // caller.
            DownloadsContentKt.DownloadsListItem(this.item, this.onAction, composer, 0);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        return Unit.INSTANCE;
    }
}
