/*
 * A Function0 that turns a whole-number percent into a boxed Float fraction on each call; for
 * example, 45 gives 0.45f.
 */
package app.ui.components;

import kotlin.jvm.functions.Function0;

public final class PercentFraction implements Function0 {
    public final int value;

    public PercentFraction(int value) {
        this.value = value;
    }

    @Override
    public final Object invoke() {
        return this.value / 100.0f;
    }
}
