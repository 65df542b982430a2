/*
 * Restartable body that redraws teamName with the captured string and the flags from its original
 * call.
 */
package app.statistics.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class TitleLambda implements Function2 {

    public final String title;
    public final int changedFlags;

    public TitleLambda(String name, int changedFlags) {
        this.title = name;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object o, Object o2) {
        Composer composer = (Composer) o;
        ((Integer) o2).intValue();
        // The composer and converted flags come before the string here, unlike the other bodies;
        // bit 0 is set first, so 0 becomes 1.
        FootballStatisticsComponentKt.teamName(composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1), this.title);
        return Unit.INSTANCE;
    }
}
