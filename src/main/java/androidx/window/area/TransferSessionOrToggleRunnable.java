/*
 * Runs one of two static actions on a stored target, chosen by the kind. Kind 0 passes a
 * WindowAreaSessionCallback to WindowAreaControllerImpl.b, and every other kind passes a toggle
 * view to eb_2.c.
 */
package androidx.window.area;

import io.didomi.sdk.eb_2;
import io.didomi.sdk.view.mobile.DidomiToggle;

public final /* synthetic */ class TransferSessionOrToggleRunnable implements Runnable {
    public final /* synthetic */ int a;
    public final /* synthetic */ Object b;

    public /* synthetic */ TransferSessionOrToggleRunnable(Object target, int kind) {
        // The target must match the kind's expected type, or the cast in run throws
        // ClassCastException.
        this.a = kind;
        this.b = target;
    }

    @Override
    public final void run() {
        switch (a) {
            case 0:
                WindowAreaControllerImpl.b((WindowAreaSessionCallback) this.b);
                return;
            default:
                eb_2.c((DidomiToggle) this.b);
                return;
        }
    }
}
