/*
 * When called with a Composer, renders SwipeableDownloadItem again with all the values stored at
 * construction: the download item, two boolean flags, a selection callback, an action callback and
 * a composable content lambda. The second argument is ignored. Only the Composer argument and the
 * recomputed changed mask differ between calls.
 */
package app.download;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.internal.ComposableLambda;

import download.DownloadItem;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class TaskContent implements Function2 {

    public final ComposableLambda content;
    public final DownloadItem item;
    public final boolean status;
    public final Function1 onAction;
    public final Function1 onSelect;
    public final boolean result;
    public final int changed;


    /**
     * Arguments map by position: the fourth callback becomes onSelect, the fifth onAction, the
     * sixth is the content lambda, and the seventh the changed mask.
     */
    public TaskContent(DownloadItem task, boolean status, boolean result, Function1 streamUrlStorage, Function1 licenseUrlStorage, ComposableLambda then6, int countryStorage) {
        this.item = task;
        this.status = status;
        this.result = result;
        this.onSelect = streamUrlStorage;
        this.onAction = licenseUrlStorage;
        this.content = then6;
        this.changed = countryStorage;
    }

    @Override
    public final Object invoke(Object composer, Object composerAnd) {
        Composer currentComposer = (Composer) composer;

        DownloadItem task = item;
        Function1 action = this.onAction;
        ComposableLambda content = this.content;

        // The arguments are passed in this order: item, status, result, onSelect, onAction,
        // content. The changed mask gets bit 0 set before updateChangedFlags.
        SwipeableDownloadItemKt.SwipeableDownloadItem(task,
                status,
                result,
                onSelect, action, content, currentComposer,
                RecomposeScopeImplKt.updateChangedFlags(changed | 1));

        return Unit.INSTANCE;
    }
}
