/*
 * Pairs one captured object with a selector as a no-argument function. Selector 0 passes it as an
 * AndroidRippleIndicationInstance to a helper. Any other value passes it as a
 * SnapshotStateObserver. invoke returns the helper's result.
 */
package androidx.compose.material.ripple;

import androidx.compose.runtime.snapshots.SnapshotStateObserver;

import kotlin.jvm.functions.Function0;

public final class RippleInstanceOrObserverAction implements Function0 {
    public final int a;
    /**
     * Must match the selector's expected type, or the cast in invoke throws ClassCastException.
     */
    public final Object b;

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        Object result;
        // a selects which lambda body runs
        switch (this.a) {
            case 0:
                result = AndroidRippleIndicationInstance.b((AndroidRippleIndicationInstance) this.b);
                break;
            default:
                result = SnapshotStateObserver.a((SnapshotStateObserver) this.b);
                break;
        }
        return result;
    }

    public RippleInstanceOrObserverAction(Object obj, int i) {
        this.a = i;
        this.b = obj;
    }
}
