/*
 * Binds one ActionItem to a one-argument click callback and gives a no-argument handler.
 * LazyItemsLambda remembers one of these per item and passes it on as the selection callback.
 */
package app.ui.row;

import app.content.model.ActionItem;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ItemClickLambda implements Function0 {
    public final Function1<ActionItem, Unit> onClick;
    public final ActionItem item;

    public ItemClickLambda(Function1<? super ActionItem, Unit> onClick, ActionItem item) {
        this.onClick = (Function1<ActionItem, Unit>) onClick;
        this.item = item;
    }

    @Override
    public final Object invoke() {
        this.onClick.invoke(this.item);
        return Unit.INSTANCE;
    }
}
