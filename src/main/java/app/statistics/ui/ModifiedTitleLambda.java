/*
 * Restartable body that calls teamLogo again with the captured modifier and string. It forwards
 * two separate bitmasks: the changed flags and a defaults mask.
 */
package app.statistics.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ModifiedTitleLambda implements Function2 {

    public final Modifier modifier;
    public final String title;
    public final int changedFlags;
    /**
     * This mask reaches teamLogo exactly as captured, unlike changedFlags.
     */
    public final int flags;

    public ModifiedTitleLambda(
            Modifier modifier,
            String name,
            int changedFlags,
            int defaultFlags
    ) {
        this.modifier = modifier;
        this.title = name;
        this.changedFlags = changedFlags;
        this.flags = defaultFlags;
    }

    @Override
    public final Object invoke(Object o, Object obj) {
        Composer composer = (Composer) o;
        ((Integer) obj).getClass();
        // Only changedFlags gets bit 0 set and goes through updateChangedFlags, so captured 6
        // becomes 7, while a captured flags value of 2 is passed on as 2.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        String str = this.title;
        int defaultFlags = this.flags;
        FootballStatisticsComponentKt.teamLogo(modifier, str, composer, updateChangedFlags, defaultFlags);
        return Unit.INSTANCE;
    }
}
