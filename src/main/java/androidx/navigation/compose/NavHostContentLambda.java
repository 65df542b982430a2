/*
 * A composable callback that takes a Composer and an Integer, with classId picking the body. Id 0
 * passes a SaveableStateHolder, a two-argument content function and the changed flags to
 * NavBackStackEntryProviderKt.b and returns its result. Any other id draws the downloads screen
 * from a DownloadsState and an action callback, then returns Unit.
 */
package androidx.navigation.compose;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.saveable.SaveableStateHolder;

import downloads.DownloadsState;

import app.downloads.ui.DownloadsScreenKt;

import kotlin.Function;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class NavHostContentLambda implements Function2 {
    public final int classId;
    public final Object first;
    /**
     * The field is typed as Function so it can hold the two-argument content for id 0. For other
     * ids it holds the one-argument action callback.
     */
    public final Function content;
    public final int changed;

    public NavHostContentLambda(Object first, Function content, int changed, int classId) {
        this.classId = classId;
        this.first = first;
        this.content = content;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.classId) {
            case 0:
                SaveableStateHolder saveableStateHolder = (SaveableStateHolder) this.first;
                Function2 function2 = (Function2) this.content;
                int i = this.changed;
                return NavBackStackEntryProviderKt.b(saveableStateHolder, function2, i, (Composer) obj, ((Integer) obj2).intValue());
            default:
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                DownloadsState scope = (DownloadsState) this.first;
                Function1 onAction = (Function1) this.content;
                // Bit 0 is set in the stored flags before updateChangedFlags, as the row branch of
                // DialogHostLambda does.
                DownloadsScreenKt.DownloadsScreenContent(scope, onAction, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
        }
    }
}
