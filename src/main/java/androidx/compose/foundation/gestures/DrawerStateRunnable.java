/*
 * Runs one of three actions on a captured target, chosen by selector. Selector 0 passes a
 * Scrollable2DNode to Scrollable2DNode.b and 1 passes a DrawerState to DrawerState.c. Any other
 * value reports a PIN success to an EpgProgramViewModel.
 */
package androidx.compose.foundation.gestures;

import androidx.compose.material3.DrawerState;

import epg.ui.EpgEvent;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import app.epg.EpgProgramViewModel;

public final class DrawerStateRunnable implements Function0 {
    public final int switchId;
    public final Object delegate;

    public DrawerStateRunnable(Object object, int n2) {
        this.switchId = n2;
        this.delegate = object;
    }

    @Override
    public final Object invoke() {
        EpgEvent.PinEvent.PinSuccess pinSuccess;
        switch (this.switchId) {
            default: {
                // The singleton event is sent, so the view model receives the same PinSuccess
                // object on every call.
                pinSuccess = EpgEvent.PinEvent.PinSuccess.INSTANCE;
                ((EpgProgramViewModel)this.delegate).onActionSelected(pinSuccess);
                // Returns Unit since reporting the event yields no value.
                return Unit.INSTANCE;
            }
            case 1: {
                return DrawerState.c((DrawerState)this.delegate);
            }
            case 0: 
        }
        return Scrollable2DNode.b((Scrollable2DNode)this.delegate);
    }
}
