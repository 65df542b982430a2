/*
 * Wraps four no-argument actions behind one Function0 keyed by kind: a provider call, a consent
 * Close action sent to a callback, a plain callback invocation, or a PIN Dismiss event sent to the
 * EPG program view model.
 */
package androidx.compose.foundation.layout;

import app.epg.EpgProgramViewModel;

import epg.ui.EpgEvent;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import recommendations.state.ConsentEvent;

/**
 * Function0 keyed by kind; the target in b must match the cast of the chosen case.
 */
public final /* synthetic */ class ConsentOrPinDismissAction implements Function0 {
    /**
     * Any kind outside 0 to 2 falls to the default case, which casts b to EpgProgramViewModel.
     */
    public final /* synthetic */ int a;
    public final /* synthetic */ Object b;

    /**
     * The target comes first and the kind second, the reverse of the field order.
     */
    public /* synthetic */ ConsentOrPinDismissAction(Object target, int kind) {
        this.a = kind;
        this.b = target;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.a) {
            case 0:
                return SafeActivityEmbeddingComponentProvider.A((SafeActivityEmbeddingComponentProvider) this.b);
            case 1:
                ConsentEvent.ConsentAction.Close action = ConsentEvent.ConsentAction.Close.INSTANCE;
                ((Function1) this.b).invoke(action);
                return Unit.INSTANCE;
            case 2:
                ((Function0) this.b).invoke();
                return Unit.INSTANCE;
            default:
                EpgEvent.PinEvent.Dismiss dismiss = EpgEvent.PinEvent.Dismiss.INSTANCE;
                ((EpgProgramViewModel) this.b).onEvent(dismiss);
                return Unit.INSTANCE;
        }
    }
}
