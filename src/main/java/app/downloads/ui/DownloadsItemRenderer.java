/*
 * Replays a DownloadsListItem call for a fixed item and callback with the Composer passed in; the
 * integer argument is unboxed and otherwise ignored.
 */
package app.downloads.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import download.DownloadVO;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class DownloadsItemRenderer implements Function2 {
    public final DownloadVO item;
    public final Function1 onAction;
    public final int flags;

    public DownloadsItemRenderer(DownloadVO item, Function1 onAction, int flags) {
        this.item = item;
        this.onAction = onAction;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        Composer composer = (Composer) o;
        ((Integer) o1).intValue();
        // The stored flags get their lowest bit set, the bit LazyItemsRenderer hands to
        // shouldExecute as its second argument, before updateChangedFlags adjusts them.
        int i = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
        DownloadsContentKt.DownloadsListItem(this.item, this.onAction, composer, i);
        return Unit.INSTANCE;
    }
}
