/*
 * Composable content for one downloads-list entry that may be a series or a single download.
 * Unless it can skip, it picks SeriesDownloadsListItem or DownloadsListItem by the item's runtime
 * type, each inside its own replace group, and passes the stored callback.
 */
package app.downloads.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import download.DownloadItem;
import download.DownloadVO;
import download.SeriesDownloadVO;
import downloads.ui.DownloadsIntent;

public final class DownloadsItemComposable implements Function2 {
    public final DownloadItem item;
    public final Function1<DownloadsIntent, Unit> onAction;

    public DownloadsItemComposable(DownloadItem item, Function1<? super DownloadsIntent, Unit> onAction) {
        this.item = item;
        this.onAction = (Function1<DownloadsIntent, Unit>) onAction;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        Composer composer = (Composer) o;
        int changed = ((Number) o1).intValue();
        // Skips when the low two bits of changed equal 2 and the composer permits it, keeping this
        // group's earlier output.
        if ((changed & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-848970259, changed, -1, "com.orange.es.orangetv.presentation.view.feature.downloads.ui.DownloadsScreenContent.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (DownloadsScreen.kt:279)");
            }

            DownloadItem item = this.item;
            Function1<DownloadsIntent, Unit> content = this.onAction;
            // SeriesDownloadVO is tested first, so an item matching both checks is drawn as a
            // series.
            if (item instanceof SeriesDownloadVO) {
                // Distinct group keys per branch make the composer replace the group when an
                // item's type changes, rather than reuse slots from the other branch.
                composer.startReplaceGroup(-638697286);
                DownloadsContentKt.SeriesDownloadsListItem((SeriesDownloadVO) item, content, composer, 0);
                composer.endReplaceGroup();
            } else if (item instanceof DownloadVO) {
                composer.startReplaceGroup(-638689042);
                DownloadsContentKt.DownloadsListItem((DownloadVO) item, content, composer, 0);
                composer.endReplaceGroup();
            } else {
                // Other DownloadItem types draw nothing but still open and close a group.
                composer.startReplaceGroup(1675693583);
                composer.endReplaceGroup();
            }
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        return Unit.INSTANCE;
    }
}
