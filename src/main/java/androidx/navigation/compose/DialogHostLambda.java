/*
 * A composable callback that takes a Composer and an Integer, with classId choosing the body. Id 0
 * forwards the stored list, the collection and the changed flags to DialogHostKt.e and returns its
 * result. Any other id draws one series download row through
 * DownloadsContentKt.SeriesDownloadsListItem and returns Unit.
 */
package androidx.navigation.compose;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import download.SeriesDownloadVO;

import app.downloads.ui.DownloadsContentKt;

import java.util.Collection;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class DialogHostLambda implements Function2 {
    public final int classId;
    public final Object first;
    public final Object second;
    /**
     * These are the change flags given at construction, and only the non-zero branches reuse them
     * as they stand.
     */
    public final int changed;

    public DialogHostLambda(int changed, int classId, Object first, Object second) {
        this.classId = classId;
        this.first = first;
        this.second = second;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.classId) {
            case 0:
                List list = (List) this.first;
                Collection collection = (Collection) this.second;
                int i = this.changed;
                return DialogHostKt.e(list, collection, i, (Composer) obj, ((Integer) obj2).intValue());
            default:
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                SeriesDownloadVO downloadVO = (SeriesDownloadVO) this.first;
                Function1 onIntent = (Function1) this.second;
                int i2 = this.changed;
                // The low bit is ORed into the stored flags, and updateChangedFlags adjusts them
                // before the row receives them.
                DownloadsContentKt.SeriesDownloadsListItem(downloadVO, onIntent, composer, RecomposeScopeImplKt.updateChangedFlags(i2 | 1));
                return Unit.INSTANCE;
        }
    }
}
