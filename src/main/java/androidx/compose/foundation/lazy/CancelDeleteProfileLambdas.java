/*
 * Bundles five no-argument callbacks behind one Function0 type, chosen by a selector int and
 * acting on one captured object. Selectors 0 to 3 each cast the target to a different type (State,
 * TextFieldSelectionState, WAMEpgProgram, PolymorphicSerializer) and return the result of one
 * static call. Any other selector treats the target as a Function1 and sends it a
 * HandleDeleteProfile action carrying CancelSignal.Cancel.
 */
package androidx.compose.foundation.lazy;

import androidx.compose.foundation.text.BasicTextFieldKt;
import androidx.compose.foundation.text.input.internal.selection.TextFieldSelectionState;
import androidx.compose.runtime.State;

import com.orange.es.wasabi.model.WAMEpgProgram;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import kotlinx.serialization.PolymorphicSerializer;

import profileedit.CancelSignal;
import profileedit.ProfileEditAction;

public final class CancelDeleteProfileLambdas implements Function0 {
    public final int a;
    /**
     * Its required runtime type depends on a. A wrong pairing is caught only at invoke time, as a
     * ClassCastException.
     */
    public final Object b;

    public CancelDeleteProfileLambdas(Object target, int classId) {
        this.a = classId;
        this.b = target;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int classId = this.a;
        Object target = this.b;
        switch (classId) {
            case 0:
                return LazyListItemProviderKt.a((State) target);
            case 1:
                return BasicTextFieldKt.m((TextFieldSelectionState) target);
            case 2:
                return WAMEpgProgram.formatStartTime((WAMEpgProgram) target);
            case 3:
                return PolymorphicSerializer.a((PolymorphicSerializer) target);
            // Covers every selector outside 0 to 3. A new action is built on each invoke call, so
            // repeated calls each send a separate instance.
            default:
                ProfileEditAction.HandleDeleteProfile handleDeleteProfile = new ProfileEditAction.HandleDeleteProfile(CancelSignal.Cancel);
                ((Function1) target).invoke(handleDeleteProfile);
                // The listener's return value is dropped, and callers always receive Unit from
                // this branch.
                return Unit.INSTANCE;
        }
    }
}
