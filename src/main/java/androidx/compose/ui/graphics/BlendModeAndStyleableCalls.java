/*
 * Wraps two platform calls: the ordinal of the platform BlendMode.SATURATION constant, and
 * CoordinatorLayout's saveAttributeDataForStyleable.
 */
package androidx.compose.ui.graphics;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

public final class BlendModeAndStyleableCalls {
    public static final int saturationOrdinal() {
        return android.graphics.BlendMode.SATURATION.ordinal();
    }

    /**
     * The 0 goes in the defStyleAttr slot and i becomes defStyleRes.
     */
    public static final void saveAttributeDataForStyleable(CoordinatorLayout coordinatorLayout, Context context, int[] iArr, AttributeSet attributeSet, TypedArray typedArray, int i) {
        coordinatorLayout.saveAttributeDataForStyleable(context, iArr, attributeSet, typedArray, 0, i);
    }
}
