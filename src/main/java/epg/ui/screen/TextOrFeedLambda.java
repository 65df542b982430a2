/*
 * Restart lambda shared by two composables that take the same Function0 click callback: variant 0
 * calls EpgScreenKt.TextOrFeed again with a String payload, and any other variant calls
 * HighlightRowComposeKt.HighlightItemCompose with a HighlightVO. It uses the mask stored at
 * construction and ignores invoke's Integer.
 */
package epg.ui.screen;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import app.content.model.HighlightVO;
import app.ui.row.HighlightRowComposeKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class TextOrFeedLambda implements Function2 {
    // Selects which composable this shared lambda recomposes.
    public final int variant;
    public final Object payload;
    public final Function0 onClick;
    public final int changedFlags;

    /**
     * The arguments arrive as payload, callback and changed mask, with variant last.
     */
    public TextOrFeedLambda(Object obj, Function0 function0, int i, int i2) {
        this.variant = i2;
        this.payload = obj;
        this.onClick = function0;
        this.changedFlags = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        switch (this.variant) {
            case 0:
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                // A payload that does not match the type this variant expects throws
                // ClassCastException at the cast.
                EpgScreenKt.TextOrFeed((String) this.payload, this.onClick, composer, updateChangedFlags);
                return Unit.INSTANCE;
            default:
                int updateChangedFlags2 = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                HighlightRowComposeKt.HighlightItemCompose((HighlightVO) this.payload, this.onClick, composer, updateChangedFlags2);
                return Unit.INSTANCE;
        }
    }
}
