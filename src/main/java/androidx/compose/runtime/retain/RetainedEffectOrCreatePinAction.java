/*
 * Wraps a one-argument callback as a zero-argument action, where the int fixed at construction
 * decides whether the callback is handed to RetainedEffectKt.b or called directly.
 */
package androidx.compose.runtime.retain;

import app.pin.ProfileIntent;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * Case 0 goes to RetainedEffectKt.b. Any other value of a sends the create-PIN intent to b.
 */
public final class RetainedEffectOrCreatePinAction implements Function0 {
    public final int a;
    public final Function1 b;

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.a) {
            case 0:
                return RetainedEffectKt.b(this.b);
            default:
                ProfileIntent.PinIntent.CreatePinClicked createPinClicked = ProfileIntent.PinIntent.CreatePinClicked.INSTANCE;
                // The callback's own result is discarded, so this branch yields Unit whatever b
                // returns.
                this.b.invoke(createPinClicked);
                return Unit.INSTANCE;
        }
    }

    public RetainedEffectOrCreatePinAction(Function1 function1, int i) {
        this.a = i;
        this.b = function1;
    }
}
