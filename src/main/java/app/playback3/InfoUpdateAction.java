/*
 * Runs a two-step reaction for a transaction, in a fixed order. It first sends a
 * cancel-transaction action carrying TRUE and the transaction's rent flag, then asks to reload the
 * movie using the fragment's current id, recommendation type and deeplink flag.
 */
package app.playback3;

import app.vps.DetailAction;
import app.vps.TransactionVO;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class InfoUpdateAction implements Function0 {
    public final Function1<? super DetailAction, Unit> onResult;
    public final TransactionVO vo;
    public final BrariLorFragment fragment;

    public InfoUpdateAction(Function1<? super DetailAction, Unit> action, TransactionVO vo, BrariLorFragment brariLorFragment) {
        this.onResult = action;
        this.vo = vo;
        this.fragment = brariLorFragment;
    }


    @Override
    public final Object invoke() {
        DetailAction.CancelTransactionAction action = new DetailAction.CancelTransactionAction(Boolean.TRUE, this.vo.isRent);
        this.onResult.invoke(action);
        String vpsId = fragment.vpsId;
        // A null fragment vpsId becomes an empty string, so LoadMovie never gets null there.
        DetailAction.LoadMovie act = new DetailAction.LoadMovie(vpsId == null ? "" : vpsId, fragment.recommendationType, false, fragment.isDeeplink);
        onResult.invoke(act);
        return Unit.INSTANCE;
    }
}
