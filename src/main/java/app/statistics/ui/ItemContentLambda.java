/*
 * Restartable body that calls footballStatistics again with the captured statistics, enabled flag,
 * click callback and select callback. It lets the whole statistics view be redrawn with the
 * arguments of its first call.
 */
package app.statistics.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import app.match.MatchStatisticsVO;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ItemContentLambda implements Function2 {

    public final MatchStatisticsVO item;
    public final boolean enabled;
    public final Function0 onClick;
    public final Function1 onSelect;
    public final int changedFlags;

    public ItemContentLambda(
            MatchStatisticsVO item,
            boolean enabled,
            Function0 onClick,
            Function1 onSelect,
            int changedFlags
    ) {
        this.item = item;
        this.enabled = enabled;
        this.onClick = onClick;
        this.onSelect = onSelect;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object o, Object o2) {
        Composer composer = (Composer) o;
        ((Integer) o2).getClass();
        // Bit 0 is set on the captured flags before updateChangedFlags converts them; for example,
        // a captured 8 is passed on as 9.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        MatchStatisticsVO item = this.item;
        Function0 onClick = this.onClick;
        Function1 onSelect = this.onSelect;
        FootballStatisticsComponentKt.footballStatistics(item, this.enabled, onClick, onSelect, composer, updateChangedFlags);
        return Unit.INSTANCE;
    }
}
