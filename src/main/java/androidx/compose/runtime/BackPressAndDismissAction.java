/*
 * Runs one of two no-argument actions picked by the tag a, using the two payloads the constructor
 * stores in b and c.
 */
package androidx.compose.runtime;

import androidx.collection.MutableScatterSet;

import app.snap.CustomDialog;

import com.orange.es.orangetv.presentation.base.BaseActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class BackPressAndDismissAction implements Function0 {
    public final int a;
    public final Object b;
    public final Object c;

    public BackPressAndDismissAction(int i, Object obj, Object obj2) {
        this.a = i;
        this.b = obj;
        this.c = obj2;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        Object obj = this.c;
        Object obj2 = this.b;
        switch (this.a) {
            case 0:
                return Recomposer.e((MutableScatterSet) obj2, (ControlledComposition) obj);
            // Any tag other than 0 lands here: the back press on the activity in b runs before the
            // dialog in c is dismissed, and Unit is returned.
            default:
                int i = BaseActivity.counter;
                ((BaseActivity) obj2).onBackPressed();
                ((CustomDialog) obj).dismiss();
                return Unit.INSTANCE;
        }
    }
}
