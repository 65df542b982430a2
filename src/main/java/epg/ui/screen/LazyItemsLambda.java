/*
 * Item content lambda for a lazy list of programs: for each index it looks up the EpgProgramVO and
 * renders it with EpgProgramItem, the shared time offset and a remembered click adapter. Invoke
 * receives the item scope, the index, the Composer and the changed mask, in that order.
 */
package epg.ui.screen;

import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import com.orange.es.orangetv.presentation.view.feature.epg.model.EpgProgramVO;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function4;

public final class LazyItemsLambda implements Function4 {
    public final List items;
    public final long offset;
    public final Function1 onClick;

    public LazyItemsLambda(List list, long j, Function1 function1) {
        this.items = list;
        this.offset = j;
        this.onClick = function1;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        LazyItemScope lazyItemScope = (LazyItemScope) obj;
        int intValue = ((Number) obj2).intValue();
        Composer composer = (Composer) obj3;
        int intValue2 = ((Number) obj4).intValue();
        // When the scope bits (mask 6) are unset, this records 4 if the scope changed or 2 if it
        // did not; bits 32 and 16 do the same for the index.
        if ((intValue2 & 6) == 0) {
            intValue2 |= composer.changed(lazyItemScope) ? 4 : 2;
        }
        if ((intValue2 & 48) == 0) {
            intValue2 |= composer.changed(intValue) ? 32 : 16;
        }
        // Masks bits 0, 1, 4 and 7 (147); for example, 128|16|2 = 146 means the inputs are
        // unchanged, so with bit 0 clear the composer may skip.
        if (composer.shouldExecute((intValue2 & 147) != 146, intValue2 & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(802480018, intValue2, -1, "androidx.compose.foundation.lazy.items.<anonymous> (LazyDsl.kt:178)");
            }
            EpgProgramVO epgProgramVO = (EpgProgramVO) this.items.get(intValue);
            composer.startReplaceGroup(1007871793);
            composer.startReplaceGroup(863799675);
            Function1 function1 = this.onClick;
            boolean changed = composer.changed(function1);
            Object rememberedValue = composer.rememberedValue();
            // The adapter is rebuilt only when onClick changed or nothing has been remembered yet,
            // so recompositions reuse the same Function1 instance.
            if (changed || rememberedValue == Composer.Companion.getEmpty()) {
                rememberedValue = new ProgramClickAdapter(function1);
                composer.updateRememberedValue(rememberedValue);
            }
            Function1 function12 = (Function1) rememberedValue;
            composer.endReplaceGroup();
            EpgProgramItemKt.EpgProgramItem(null, epgProgramVO, this.offset, function12, composer, 0);
            composer.endReplaceGroup();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
