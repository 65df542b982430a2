/*
 * Restart lambda that calls EpgProgramItemKt.EpgProgramItem again with the modifier, program,
 * start time and click callback captured at construction. The Integer passed to invoke is only
 * cast, and a non-Integer throws ClassCastException; the stored flags decide what gets passed.
 */
package epg.ui.screen;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import com.orange.es.orangetv.presentation.view.feature.epg.model.EpgProgramVO;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class EpgProgramContentLambda implements Function2 {
    public final Modifier.Companion modifier;
    public final EpgProgramVO program;
    public final long startTime;
    public final Function1 onClick;
    public final int changedFlags;

    public EpgProgramContentLambda(Modifier.Companion companion, EpgProgramVO epgProgramVO, long j, Function1 function1, int i) {
        this.modifier = companion;
        this.program = epgProgramVO;
        this.startTime = j;
        this.onClick = function1;
        this.changedFlags = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // ORing in 1 sets bit 0, the force bit of Compose's changed mask, before
        // updateChangedFlags adjusts the mask; for example, a stored 6 becomes 7.
        int i = this.changedFlags | 1;
        long j = this.startTime;
        Function1 function1 = this.onClick;
        EpgProgramItemKt.EpgProgramItem(this.modifier, this.program, j, function1, composer, RecomposeScopeImplKt.updateChangedFlags(i));
        return Unit.INSTANCE;
    }
}
