/*
 * A no-argument callback whose classId picks the work. Id 0 passes the stored objects, as a
 * DialogNavigator and a NavBackStackEntry, to DialogHostKt.d and returns its result. Any other id
 * reports a download action through a stored callback and returns Unit.
 */
package androidx.navigation.compose;

import androidx.navigation.NavBackStackEntry;

import download.DownloadVO;

import downloads.ui.DownloadsIntent.OnDownloadActionClicked;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class DialogBackStackAction implements Function0 {
    public final int classId;
    public final Object first;
    public final Object second;

    public DialogBackStackAction(int classId, Object first, Object second) {
        this.classId = classId;
        this.first = first;
        this.second = second;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.classId) {
            case 0:
                return DialogHostKt.d((DialogNavigator) this.first, (NavBackStackEntry) this.second);
            default:
                Function1 onIntent = (Function1) this.first;
                DownloadVO item = (DownloadVO) this.second;
                // The item's id and action are read only when this runs, so the intent carries
                // their values at that moment.
                onIntent.invoke(new OnDownloadActionClicked(item.id, item.action));
                return Unit.INSTANCE;
        }
    }
}
