/*
 * Stores every argument of a HighlightRowCompose call and forwards them on each invoke. This gives
 * Compose a Function2 it can run again with a new Composer to recompose the row.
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

public final class ItemListWrapperCopy implements Function2 {
    public final List items;
    public final Section uiState;
    public final int selectedIndex;
    public final boolean enabled;
    public final Function1 onSelect;
    /**
     * The item-rendering slot is handed straight to HighlightRowCompose, kept as a raw Function4
     * with no type checks here.
     */
    public final Function4 itemContent;
    public final Modifier modifier;
    /**
     * These captured changed bits are replayed on every invoke; the changed argument that Compose
     * passes in is unboxed but never used.
     */
    public final int changedFlags;

    public ItemListWrapperCopy(List items, Section uiState, int selectedIndex, boolean enabled, Function1 onSelect, Function4 itemContent, Modifier modifier, int changedFlags) {
        this.items = items;
        this.uiState = uiState;
        this.selectedIndex = selectedIndex;
        this.enabled = enabled;
        this.onSelect = onSelect;
        this.itemContent = itemContent;
        this.modifier = modifier;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        // OR-ing in 1 flags the call as a restart before updateChangedFlags adjusts the bits.
        int $changed = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        HighlightRowComposeKt.HighlightRowCompose(this.items, this.uiState, this.selectedIndex, this.enabled, this.onSelect, this.itemContent, this.modifier, composer, $changed);
        return Unit.INSTANCE;
    }
}
