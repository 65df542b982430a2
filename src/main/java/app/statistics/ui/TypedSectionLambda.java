/*
 * Restartable body that redraws statisticRow for one captured statistics section and enabled flag,
 * replaying its original call during recomposition.
 */
package app.statistics.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import app.match.MatchStatisticsVO.StatisticsVO;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class TypedSectionLambda implements Function2 {

    public final StatisticsVO section;
    public final boolean enabled;
    public final int changedFlags;

    public TypedSectionLambda(StatisticsVO section, boolean enabled, int changedFlags) {
        this.section = section;
        this.enabled = enabled;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object o, Object obj) {
        Composer composer = (Composer) o;
        ((Integer) obj).intValue();
        // Bit 0 is set on the captured flags before updateChangedFlags converts them; for example,
        // 6 becomes 7. The incoming second argument is only cast.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        StatisticsVO section = this.section;
        FootballStatisticsComponentKt.statisticRow(section, enabled, composer, updateChangedFlags);
        return Unit.INSTANCE;
    }
}
