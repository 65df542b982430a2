/*
 * Implements a no-argument callback with four behaviours. Tags 0 to 2 each forward the captured
 * object to one static helper. Any other tag sends a days-modal visibility change to a captured
 * one-argument callback.
 */
package androidx.compose.foundation.text.input.internal;

import androidx.compose.material3.DefaultTwoRowsTopAppBarOverride;

import com.orange.es.wasabi.model.WAMProgram2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import app.viewmodel.EpgEvent;

public final class EpgDaysModalHideLambdas implements Function0 {
    public final int a;
    public final Object b;

    public EpgDaysModalHideLambdas(Object obj, int i) {
        this.a = i;
        this.b = obj;
    }

    @Override
    public final Object invoke() {
        switch (this.a) {
            case 0:
                return TextLayoutState.a((TextLayoutState) this.b);
            case 1:
                return DefaultTwoRowsTopAppBarOverride.f((Function0) this.b);
            case 2:
                return WAMProgram2.isPartOfSeriesFor((WAMProgram2) this.b);
            default:
                // A new event is built on each call, always with false, so this branch can only
                // hide the modal.
                EpgEvent.DaysModalVisibilityChanged daysModalVisibilityChanged = new EpgEvent.DaysModalVisibilityChanged(false);
                ((Function1) this.b).invoke(daysModalVisibilityChanged);
                return Unit.INSTANCE;
        }
    }
}
