/*
 * Restart block that calls CategoryItem again with the captured category, click callback and
 * changed-flags, so the composer can recompose that single call.
 */
package app.ui.row;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import app.content.model.CategoryVO;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ItemActionLambda implements Function2 {
    public final CategoryVO item;
    public final Function0 onClick;
    public final int changedFlags;

    public ItemActionLambda(CategoryVO item, Function0 onClick, int changedFlags) {
        this.item = item;
        this.onClick = onClick;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        Composer composer = (Composer) o;
        ((Integer) o1).intValue();
        // The incoming int is unboxed and ignored. Only the captured flags, with the lowest bit
        // added, are forwarded.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        CategoryItemKt.CategoryItem(this.item, this.onClick, composer, updateChangedFlags);
        return Unit.INSTANCE;
    }
}
