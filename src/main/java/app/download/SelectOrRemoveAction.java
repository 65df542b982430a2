/*
 * Sends a tap on a download item to one of two callbacks, chosen by the selection-mode flag stored
 * at construction. In selection mode only the item's id goes to onSelectId; otherwise the whole
 * item goes to onTask.
 */
package app.download;

import download.DownloadItem;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class SelectOrRemoveAction implements Function0 {
    public final DownloadItem item;
    public final boolean selectionMode;
    public final Function1 onSelectId;
    public final Function1 onTask;

    /**
     * The argument order is flag, id callback, item, item callback; the parameter names do not
     * match the fields.
     */
    public SelectOrRemoveAction(boolean booleanValue, Function1 stringImages, DownloadItem streamUrlStorage, Function1 licenseUrlStorage) {
        this.selectionMode = booleanValue;
        this.onSelectId = stringImages;
        this.item = streamUrlStorage;
        this.onTask = licenseUrlStorage;
    }

    @Override
    public final Object invoke() {
        DownloadItem task = item;
        if (selectionMode) {
            this.onSelectId.invoke(task.getId());
        } else {
            this.onTask.invoke(task);
        }

        return Unit.INSTANCE;
    }
}
