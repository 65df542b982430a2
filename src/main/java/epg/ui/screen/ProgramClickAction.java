/*
 * Function0 that passes a held payload to a Function1 callback, shaped by variant: 0 passes the
 * payload as an EpgProgramVO, and any other value wraps it in a
 * DetailAction.CancelTransactionAction. It returns Unit either way.
 */
package epg.ui.screen;

import com.orange.es.orangetv.presentation.view.feature.epg.model.EpgProgramVO;

import app.playback3.BrariLorFragment;
import app.vps.DetailAction;
import app.vps.TransactionVO;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ProgramClickAction implements Function0 {
    // Selects which of the merged actions this instance stands for.
    public final int variant;
    public final Function1 callback;
    public final Object payload;

    /**
     * The variant is the last constructor argument.
     */
    public ProgramClickAction(Function1 function1, Object obj, int i) {
        this.variant = i;
        this.callback = function1;
        this.payload = obj;
    }

    @Override
    public final Object invoke() {
        Function1 function1 = this.callback;
        Object obj = this.payload;
        switch (this.variant) {
            case 0:
                function1.invoke((EpgProgramVO) obj);
                return Unit.INSTANCE;
            default:
                BrariLorFragment.Factory companion = BrariLorFragment.Factory;
                // Builds the action from Boolean.FALSE and the TransactionVO's isRent flag; a
                // payload of any other type throws ClassCastException.
                function1.invoke(new DetailAction.CancelTransactionAction(Boolean.FALSE, ((TransactionVO) obj).isRent));
                return Unit.INSTANCE;
        }
    }
}
