/*
 * Constructs a platform RoundedCorner from position, radius and center x and y.
 */
package androidx.compose.ui.graphics;

import android.view.RoundedCorner;

public final class RoundedCornerFactory {
    public static final RoundedCorner create(int i, int i2, int i3, int i4) {
        return new RoundedCorner(i, i2, i3, i4);
    }
}
