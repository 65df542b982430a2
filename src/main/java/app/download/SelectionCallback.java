/*
 * Sends one fixed intent singleton to the stored callback on each invoke. Kind 0 sends a
 * search-content click; any other kind sends a request to hide the channel selector modal.
 */
package app.download;

import downloads.ui.DownloadsIntent;
import app.scene.ProgramAction;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class SelectionCallback implements Function0 {
    // Selects which intent is passed to the callback
    public final int kind;
    public final Function1 callback;

    /**
     * The callback comes first and the kind second.
     */
    public SelectionCallback(Function1 callback, int i) {
        this.kind = i;
        this.callback = callback;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                this.callback.invoke(DownloadsIntent.OnSearchContentClicked.INSTANCE);
                return Unit.INSTANCE;
            default:
                this.callback.invoke(ProgramAction.HideChannelSelectorModal.INSTANCE);
                return Unit.INSTANCE;
        }
    }
}
