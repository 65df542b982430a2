/*
 * Starts a transaction when invoked by sending one InitTransaction action built from the stored UI
 * state's vpsVo, the stored transaction and the fragment's recommendation type.
 */
package app.playback3;

import app.vps.DetailAction;
import app.vps.TransactionVO;
import app.vps.VpsUiState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class StateSetupAction implements Function0 {
    public final Function1<DetailAction, Unit> onResult;
    public final VpsUiState state;
    public final TransactionVO transaction;
    public final BrariLorFragment viewModel;

    public StateSetupAction(Function1 action, VpsUiState state, TransactionVO transaction, BrariLorFragment model) {
        this.onResult = action;
        this.state = state;
        this.transaction = transaction;
        this.viewModel = model;
    }

    @Override
    public final Object invoke() {
        BrariLorFragment.Factory companion = BrariLorFragment.Factory;
        // The fragment's recommendationType field is read when invoke runs, not when this object
        // is built, so a value set in between is the one sent.
        DetailAction.InitTransaction action=new DetailAction.InitTransaction(this.state.vpsVo,transaction,this.viewModel.recommendationType);
        onResult.invoke(action);

        return Unit.INSTANCE;
    }
}
