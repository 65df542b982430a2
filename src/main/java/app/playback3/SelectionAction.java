/*
 * On invoke, forwards the stored purchase navigation action to the action callback and then
 * reports the event string "purchase" to the event callback, always in that order.
 */
package app.playback3;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import app.vps.DetailAction;

public final class SelectionAction implements Function0 {
    public final Function1<? super DetailAction, Unit> action;
    public final DetailAction.NavigationAction.Purchase item;
    /**
     * Receives only the fixed event name "purchase".
     */
    public final Function1<? super String, Unit> onEvent;

    public SelectionAction(Function1<? super DetailAction, Unit> action, DetailAction.NavigationAction.Purchase item, Function1<? super String, Unit> onEvent){
        this.action=action;
        this.item=item;
        this.onEvent=onEvent;
    }

    public final Object invoke(){
        action.invoke(item);
        onEvent.invoke("purchase");
        return Unit.INSTANCE;
    }
}
