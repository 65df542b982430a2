/*
 * Holds only a selector and, with no captured state, produces a value on each invoke: a ripple
 * theme default, a navigation event dispatcher helper's result, or a new MutableLiveData or
 * snapshot state map.
 */
package androidx.compose.material.ripple;

import androidx.compose.runtime.SnapshotStateKt;
import androidx.lifecycle.MutableLiveData;
import androidx.navigationevent.NavigationEventDispatcher;

import kotlin.jvm.functions.Function0;

public final class RippleThemeOrLiveDataSupplier implements Function0 {
    public final int a;

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        Object result;
        // a selects which lambda body runs
        switch (this.a) {
            case 0:
                result = RippleThemeKt.a();
                break;
            case 1:
                result = NavigationEventDispatcher.a();
                break;
            case 2:
                // A new instance on every call, with no value set, so separate callers never share
                // one.
                result = new MutableLiveData<>();
                break;
            default:
                // Negative selectors and values above 2 land here; each call returns a new empty
                // observable map.
                result = SnapshotStateKt.mutableStateMapOf();
                break;
        }
        return result;
    }

    public RippleThemeOrLiveDataSupplier(int i) {
        this.a = i;
    }
}
