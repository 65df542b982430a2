/*
 * Runs one of five no-argument actions chosen by tag a on the single payload b, casting b to the
 * type that branch expects. Tags 0 to 2 return whatever Recomposer.a, MultiParagraphIntrinsics.a
 * or Version.b produce. The last two branches perform a side effect and return Unit.
 */
package androidx.compose.runtime;

import androidx.compose.ui.text.MultiParagraphIntrinsics;
import androidx.window.core.Version;

import app.vps.DetailAction;
import app.snap.CustomDialog;
import app.player.VodPlayerFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class DismissOrTrailerAction implements Function0 {
    public final int a;
    public final Object b;

    public DismissOrTrailerAction(Object obj, int i) {
        this.a = i;
        this.b = obj;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        Object obj = this.b;
        switch (this.a) {
            case 0:
                return Recomposer.a((Recomposer) obj);
            case 1:
                return MultiParagraphIntrinsics.a((MultiParagraphIntrinsics) obj);
            case 2:
                return Version.b((Version) obj);
            case 3:
                VodPlayerFragment.Companion companion = VodPlayerFragment.Companion;
                ((CustomDialog) obj).dismiss();
                return Unit.INSTANCE;
            // Any tag other than 0 to 3 reaches this branch, which passes the TrailerAction
            // singleton to the callback held in b.
            default:
                DetailAction.ContentAction.TrailerAction trailerAction = DetailAction.ContentAction.TrailerAction.INSTANCE;
                ((Function1) obj).invoke(trailerAction);
                return Unit.INSTANCE;
        }
    }
}
