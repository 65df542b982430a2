/*
 * Supplier whose get delegates to wb_2.b and zza, plus a static linear interpolation helper.
 */
package app.config;

import app.playback2.Supplier;

import com.google.android.gms.internal.measurement.vb_2;
import com.google.android.gms.internal.measurement.wb_2;

public final class ConfigValueProvider implements Supplier {

    public static float lerp(float start, float end, float fraction) {
        // Fraction 0 gives start and 1 gives end. For example, lerp(10, 20, 0.25) = 0.75 × 10 +
        // 0.25 × 20 = 12.5. Fractions outside 0 to 1 are not clamped, so they extrapolate:
        // fraction 2 gives 30.
        return ((1.0F - fraction) * start) + (end * fraction);
    }

    @Override
    public Object get() {
        return ((vb_2) wb_2.b.get()).zza();
    }
}
