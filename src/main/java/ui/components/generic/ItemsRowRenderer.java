/*
 * Stores the arguments of one GridSectionedList.SectionedGrid call, including the item list, a
 * count, two spacings and two composable lambdas, and replays that call with a new Composer. The
 * Object-typed invoke unboxes the composer and changed int, and the typed invoke forwards the
 * fields in constructor order.
 */
package ui.components.generic;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.ui.Modifier;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ItemsRowRenderer implements Function2 {

    public final Modifier.Companion modifierCompanion;
    public final ArrayList items;
    public final int count;
    public final float horizontalSpacing;
    public final float verticalSpacing;
    /**
     * Header and content lambdas are held by reference and forwarded as is; this class does not
     * call them.
     */
    public final ComposableLambda header;
    public final ComposableLambda content;
    public final int changedFlags;

    public ItemsRowRenderer(Modifier.Companion modifierCompanion, ArrayList items, int count,
            float horizontalSpacing, float verticalSpacing, ComposableLambda header, ComposableLambda content,
            int changedFlags) {
        this.modifierCompanion = modifierCompanion;
        this.items = items;
        this.count = count;
        this.horizontalSpacing = horizontalSpacing;
        this.verticalSpacing = verticalSpacing;
        this.header = header;
        this.content = content;
        this.changedFlags = changedFlags;
    }

    @Override // kotlin.jvm.functions.Function2
    public Object invoke(Object composer, Object changed) {
        invoke((Composer) composer, ((Number) changed).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(Composer $composer, int $changed) {
        // The received $changed is dropped; the callee gets the captured mask with its lowest bit
        // forced on and re-encoded by updateChangedFlags.
        GridSectionedList.SectionedGrid(this.modifierCompanion, this.items, this.count,
                this.horizontalSpacing, this.verticalSpacing, this.header,
                this.content, $composer,
                RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
    }
}
