/*
 * Restartable body that redraws scoreBoard for the captured match statistics, reusing the flags
 * captured at the original call.
 */
package app.statistics.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import app.match.MatchStatisticsVO;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SingleItemLambda implements Function2 {

    public final MatchStatisticsVO item2;
    public final int changedFlags;

    public SingleItemLambda(MatchStatisticsVO item, int changedFlags) {
        this.item2 = item;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object o, Object o2) {
        Composer composer = (Composer) o;
        ((Integer) o2).intValue();
        // The captured flags get bit 0 set, so 2 becomes 3, before updateChangedFlags converts
        // them; the incoming second argument is ignored.
        FootballStatisticsComponentKt.scoreBoard(this.item2, composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
        return Unit.INSTANCE;
    }
}
