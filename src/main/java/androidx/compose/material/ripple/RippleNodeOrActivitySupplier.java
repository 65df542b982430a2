/*
 * Pairs one captured object with a selector as a no-argument function. Selector 0 treats it as an
 * AndroidRippleNode. Any other value treats it as an Activity. Each branch hands it to a static
 * helper and returns that result.
 */
package androidx.compose.material.ripple;

import android.app.Activity;

import androidx.lifecycle.viewmodel.navigation3.internal.Util_androidKt;

import kotlin.jvm.functions.Function0;

public final class RippleNodeOrActivitySupplier implements Function0 {
    public final int a;
    /**
     * Its type must agree with the selector, or the cast in invoke throws ClassCastException.
     */
    public final Object b;

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        Object result;
        // a selects which lambda body runs
        switch (this.a) {
            case 0:
                result = AndroidRippleNode.a((AndroidRippleNode) this.b);
                break;
            default:
                result = Util_androidKt.a((Activity) this.b);
                break;
        }
        return result;
    }

    public RippleNodeOrActivitySupplier(Object obj, int i) {
        this.a = i;
        this.b = obj;
    }
}
