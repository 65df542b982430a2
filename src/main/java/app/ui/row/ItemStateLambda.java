/*
 * Restart block for ContentRow. It stores the row state, index, selected flag, click and content
 * callbacks, and a modifier, then calls ContentRow with them and the captured flags whenever the
 * composer invokes it. The modifier field is typed Modifier.Companion, so only the companion
 * object itself can be held, not a chained modifier.
 */
package app.ui.row;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import app.content.model.NavigationRowVO;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function4;

public final class ItemStateLambda implements Function2 {
    public final NavigationRowVO state;
    public final int index;
    public final boolean selected;
    public final Function2 onClick;
    public final Function4 content;
    public final Modifier.Companion modifier;
    public final int changedFlags;

    public ItemStateLambda(NavigationRowVO state, int index, boolean selected, Function2 onClick, Function4 content, Modifier.Companion modifier, int changedFlags) {
        this.state = state;
        this.index = index;
        this.selected = selected;
        this.onClick = onClick;
        this.content = content;
        this.modifier = modifier;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        Composer composer = (Composer) o;
        ((Integer) o1).getClass();
        // The int argument is cast away. Bit 1 is added to the stored flags before the runtime
        // update, e.g. 4 becomes 5.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        NavigationRowVO state = this.state;
        int index = this.index;
        boolean selected = this.selected;
        Function2 onClick = this.onClick;
        Function4 content = this.content;
        Modifier.Companion companion = this.modifier;
        ContentRowKt.ContentRow(state, index, selected, onClick, content, companion, composer, updateChangedFlags);
        return Unit.INSTANCE;
    }
}
