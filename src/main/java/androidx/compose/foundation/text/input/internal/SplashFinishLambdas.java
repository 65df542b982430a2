/*
 * Bundles one captured object with a selector into a no-argument function whose invoke dispatches
 * on the selector. Selectors 0 to 2 and the default cast the object to the type that branch
 * expects, pass it to a static helper and return the helper's result. Selector 3 finishes the
 * SplashActivity and returns Unit. An object of the wrong type for the selector fails with a
 * ClassCastException at the cast.
 */
package androidx.compose.foundation.text.input.internal;

import androidx.compose.foundation.text.selection.SelectionMagnifierKt;
import androidx.compose.runtime.State;
import androidx.room.RoomDatabase;

import com.orange.es.orangetv.presentation.view.feature.splash.activity.SplashActivity;
import com.orange.es.wasabi.model.BaseEpgProgram;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class SplashFinishLambdas implements Function0 {
    public final int a;
    public final Object b;

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        Object result;
        // Read once up front; each branch then casts this same reference.
        Object obj = this.b;
        // a selects which lambda body runs
        switch (this.a) {
            case 0:
                result = TextFieldDecoratorModifierNode.k((TextFieldDecoratorModifierNode) obj);
                break;
            case 1:
                result = SelectionMagnifierKt.c((State) obj);
                break;
            case 2:
                result = RoomDatabase.d((Runnable) obj);
                break;
            case 3:
                SplashActivity activity = (SplashActivity) obj;
                int i2 = SplashActivity.REQUEST_CODE;
                // Closes the captured activity; no value is produced, so Unit is returned.
                activity.finish();
                result = Unit.INSTANCE;
                break;
            // Any selector other than 0 to 3, including negatives, reaches this branch.
            default:
                result = BaseEpgProgram.programPrLevel((BaseEpgProgram) obj);
                break;
        }
        return result;
    }

    /**
     * Arguments arrive as (object, selector), the reverse of field order.
     */
    public SplashFinishLambdas(Object obj, int i) {
        this.a = i;
        this.b = obj;
    }
}
