/*
 * Restart lambda for PagerBottomMenu. It captures the step count, current step, select callback,
 * modifier, two colours packed as longs, four float sizes, an int and two changed words. It
 * replays the call so the pager menu can recompose alone. The fields are passed on in the order
 * the constructor received them.
 */
package ui.slideshow;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ItemsContentWrapper implements Function2 {
    public final int $currentStep;
    public final int $$changed;
    /**
     * Second changed word. One int holds flags for at most ten parameters, and PagerBottomMenu
     * takes eleven, so the later parameters' flags are carried here.
     */
    public final int $$changed1;
    public final int $indicatorBgColor;
    public final float $itemSpacing;
    public final float $shadowStop;
    public final int $steps;
    public final Modifier.Companion $modifier;
    public final Function1 $onSelect;
    public final float $indicatorHeight;
    /**
     * Compose colours are packed into a long, so both colours travel as raw long values rather
     * than objects.
     */
    public final long $activeColor;
    public final long $inactiveColor;
    public final float $indicatorWidth;

    public ItemsContentWrapper(int i, int i2, Function1 function1, Modifier.Companion companion, long j, long j2, float f, float f2, float f3, float f4, int i3, int i4, int i5) {
        this.$steps = i;
        this.$currentStep = i2;
        this.$onSelect = function1;
        this.$modifier = companion;
        this.$activeColor = j;
        this.$inactiveColor = j2;
        this.$indicatorWidth = f;
        this.$indicatorHeight = f2;
        this.$itemSpacing = f3;
        this.$shadowStop = f4;
        this.$indicatorBgColor = i3;
        this.$$changed = i4;
        this.$$changed1 = i5;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        int iUpdateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
        // Only the first word gets bit 0, because the force flag is read from the first word
        // alone. The second word is just normalised.
        int iUpdateChangedFlags2 = RecomposeScopeImplKt.updateChangedFlags(this.$$changed1);
        Modifier.Companion companion = this.$modifier;
        long j = this.$activeColor;
        long j2 = this.$inactiveColor;
        float f = this.$indicatorWidth;
        float f2 = this.$indicatorHeight;
        float f3 = this.$itemSpacing;
        float f4 = this.$shadowStop;
        int i2 = this.$indicatorBgColor;
        ui.slideshow.SlideShowRowKt.PagerBottomMenu(this.$steps, this.$currentStep, this.$onSelect, companion, j, j2, f, f2, f3, f4, i2, composer, iUpdateChangedFlags, iUpdateChangedFlags2);
        return Unit.INSTANCE;
    }
}
