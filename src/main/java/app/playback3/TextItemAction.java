/*
 * Sends a remove-from-wishlist action when invoked, rebuilt from the stored action's externalId
 * and the separately stored title.
 */
package app.playback3;

import app.vps.DetailAction;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class TextItemAction implements Function0 {
    public final Function1<DetailAction, Unit> onResult;
    public final DetailAction.ContentAction.RemoveFromWishList item;

    public final String title;

    public TextItemAction(Function1 onResult, DetailAction.ContentAction.RemoveFromWishList item, String title){
        this.onResult=onResult;
        this.item=item;
        this.title=title;
    }

    public final Object invoke(){
        // A new action is built rather than forwarding item, taking only item's externalId and
        // pairing it with the stored title.
        DetailAction action=new DetailAction.ContentAction.RemoveFromWishList(item.externalId, title);
        this.onResult.invoke(action);
        return Unit.INSTANCE;
    }
}
