/*
 * Restartable body that calls highlightCard again with the captured highlight, enabled flag and
 * click callback. It lets one highlight card be redrawn with the arguments of its first call.
 */
package app.statistics.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import app.match.MatchStatisticsVO.HighlightVO;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class BoundItemLambda implements Function2 {

    public final HighlightVO item;
    public final boolean enabled;
    public final Function1 onClick;
    public final int changedFlags;

    public BoundItemLambda(HighlightVO item, boolean enabled, Function1 onClick, int changedFlags) {
        this.item = item;
        this.enabled = enabled;
        this.onClick = onClick;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object o, Object o2) {
        Composer composer = (Composer) o;
        ((Integer) o2).intValue();
        // Bit 0 is set on the captured flags before updateChangedFlags converts them; for example,
        // a captured 4 is passed on as 5.
        FootballStatisticsComponentKt.highlightCard(this.item, this.enabled, this.onClick, composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
        return Unit.INSTANCE;
    }
}
