/*
 * Restart block for HighlightRowCompose. It keeps the list, Section, position, enabled flag, click
 * callback, item content and modifier from the original call. When the composer invokes it, it
 * replays them with flags derived from the captured changedFlags. The int the composer supplies is
 * cast and discarded.
 */
package app.ui.row;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import app.content.model.Section;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function4;

public final class ItemGridLambda implements Function2 {
    public final List items;
    /**
     * A Section, passed unchanged as HighlightRowCompose's second argument.
     */
    public final Section listState;
    public final int position;
    public final boolean enabled;
    public final Function1 onClick;
    public final Function4 itemContent;
    public final Modifier modifier;
    public final int changedFlags;

    public ItemGridLambda(List items, Section listState, int position, boolean enabled, Function1 onClick, Function4 itemContent, Modifier modifier, int changedFlags) {
        this.items = items;
        this.listState = listState;
        this.position = position;
        this.enabled = enabled;
        this.onClick = onClick;
        this.itemContent = itemContent;
        this.modifier = modifier;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        Composer composer = (Composer) o;
        ((Integer) o1).getClass();
        // Only the captured flags matter here. The lowest bit is set before adjustment, e.g. a
        // captured 0 becomes 1.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        List list = this.items;
        Section section = this.listState;
        int position = this.position;
        boolean enabled = this.enabled;
        Function1 onClick = this.onClick;
        Function4 itemContent = this.itemContent;
        Modifier modifier = this.modifier;
        // The argument order must match HighlightRowCompose: the list and Section come first, and
        // the modifier comes last before the composer and flags.
        HighlightRowComposeKt.HighlightRowCompose(list, section, position, enabled, onClick, itemContent, modifier, composer, updateChangedFlags);
        return Unit.INSTANCE;
    }
}
