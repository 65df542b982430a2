/*
 * Maps one argument through a call chosen by selector: 0 casts it to Velocity for Draggable2DKt.c,
 * 1 to Rect for TextFieldSelectionState.d, and any other value to a Koin Module for DIModulesKt.q.
 */
package androidx.compose.foundation.gestures;

import androidx.compose.foundation.text.input.internal.selection.TextFieldSelectionState;
import androidx.compose.ui.geometry.Rect;
import androidx.compose.ui.unit.Velocity;

import com.orange.es.wasabi.di.DIModulesKt;

import kotlin.jvm.functions.Function1;

import org.koin.core.module.Module;

public final class VelocityRectFunction implements Function1 {
    public final int switchId;

    public VelocityRectFunction(int n) {
        this.switchId = n;
    }

    @Override
    public final Object invoke(Object object) {
        switch (this.switchId) {
            default: {
                return DIModulesKt.q((Module)object);
            }
            case 1: {
                return TextFieldSelectionState.d((Rect)object);
            }
            // Empty case, so selector 0 falls past the switch to the Velocity call; the argument's
            // type must match or the cast throws.
            case 0: 
        }
        return Draggable2DKt.c((Velocity)object);
    }
}
