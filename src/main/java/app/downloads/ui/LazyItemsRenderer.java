/*
 * Draws one row of the downloads lazy list from its index. It records which inputs changed, then
 * either skips the row or fetches the download. It reads edit mode and selection from the shared
 * DownloadsUiState and renders a SwipeableDownloadItem whose two event mappers are cached in the
 * composer.
 */
package app.downloads.ui;

import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import app.download.SwipeableDownloadItemKt;
import download.DownloadVO;
import downloads.ui.DownloadsUiState;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function4;

/**
 * Content of one item of the downloads lazy list: a swipeable row for the download at the given index.
 */
public final class LazyItemsRenderer implements Function4 {
    public final List items;
    public final DownloadsUiState state;
    public final Function1 onEvent;

    public LazyItemsRenderer(List items, DownloadsUiState state, Function1 onEvent) {
        this.items = items;
        this.state = state;
        this.onEvent = onEvent;
    }

    @Override
    public final Object invoke(Object lazy, Object itemIndex, Object composerArg, Object flags) {
        LazyItemScope scope = (LazyItemScope) lazy;
        int index = ((Number) itemIndex)
                .intValue();
        Composer composer = (Composer) composerArg;
        int dirty = ((Number) flags).intValue();
        // Both scope bits clear means the caller gave no information, so the composer is asked and
        // 4 (changed) or 2 (unchanged) is added.
        if ((dirty & 6) == 0) {
            dirty |= composer.changed((scope)) ? 4 : 2;
        }

        // Same rule for the index, using 32 for changed and 16 for unchanged.
        if ((dirty & 48) == 0) {
            dirty |= composer.changed(index) ? 32 : 16;
        }

        // Example: dirty = 146 (bits 2, 16 and 128) makes the first argument false; dirty = 18
        // gives 18 & 147 = 18, not 146, so it is true.
        if (composer.shouldExecute((dirty & 147) != 146, dirty & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(802480018, dirty, -1, "androidx.compose.foundation.lazy.items.<anonymous> (LazyDsl.kt:178)");
            }

            // The cast requires every element of items to be a DownloadVO.
            DownloadVO download = (DownloadVO) this.items.get(index);
            composer.startReplaceGroup(-335826981);
            DownloadsUiState state = this.state;
            boolean isEditMode = state.isEditMode;
            String id = download.id;
            boolean isSelected = state.selectedItemIds.contains(id);
            composer.startReplaceGroup(543375144);

            Function1 onEvent = this.onEvent;
            boolean eventChanged = composer.changed(onEvent);
            // The stored mapper is reused and rebuilt only when onEvent changed or the slot is
            // still empty, so the row gets the same instance while onEvent stays the same.
            Object itemMapper = composer.rememberedValue();
            if ((eventChanged) || (itemMapper == Composer.Companion_2.getEmpty())) {
                itemMapper = new ItemEventMapper((onEvent));
                composer.updateRememberedValue(itemMapper);
            }
            Function1 onItemEvent = (Function1) itemMapper;

            composer.endReplaceGroup();
            // Remembered values are matched by position, so each mapper has its own group and the
            // two blocks must keep this order.
            composer.startReplaceGroup(543364439);
            boolean eventChangedAgain = composer.changed(onEvent);
            Object stringMapper = composer.rememberedValue();
            if ((eventChangedAgain) || (stringMapper == Composer.Companion_2.getEmpty())) {
                stringMapper = new StringEventMapper((onEvent));
                composer.updateRememberedValue(stringMapper);
            }
            Function1 onStringEvent = (Function1) stringMapper;

            composer.endReplaceGroup();
            SwipeableDownloadItemKt.SwipeableDownloadItem(download,
                    isEditMode, isSelected, onItemEvent, onStringEvent, ComposableLambdaKt.rememberComposableLambda(1499754618, true,
                            new DownloadsBodyComposable(download, onEvent), composer, 54), composer, 196608);
            composer.endReplaceGroup();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }

        return Unit.INSTANCE;
    }
}
