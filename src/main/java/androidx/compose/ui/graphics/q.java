package androidx.compose.ui.graphics;

import android.view.RoundedCorner;

public final class q {
    /**
     * The arguments are passed straight through in the platform constructor's order.
     */
    public static final RoundedCorner b(int i, int i2, int i3, int i4) {
        return new RoundedCorner(i, i2, i3, i4);
    }
}
