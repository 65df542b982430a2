/*
 * Runs one of six bodies on the captured object, chosen by the int fixed at construction. Cases 0
 * to 3 forward to a static helper and return its result; case 4 exposes a view model's lazily
 * created flow; any other value, negatives included, sends an update-profile click to a captured
 * handler and returns Unit.
 */
package androidx.compose.foundation.layout;

import androidx.compose.runtime.State;
import androidx.navigation.compose.NavHostKt;
import androidx.room.RoomDatabase;

import app.ui.base.MviViewModel;
import profileedit.ProfileEditAction;

import com.orange.es.wasabi.model.BaseEpgProgram;

import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.MutableStateFlow;

/**
 * Multipurpose Function0; a selects the branch, and values from 5 up send a profile update action.
 */
public final class StateFlowOrProfileUpdateSupplier implements Function0 {
    /**
     * Fixed at construction; never changes.
     */
    public final int a;
    /**
     * Its runtime type must match the branch a picks, or invoke throws ClassCastException.
     */
    public final Object b;

    public StateFlowOrProfileUpdateSupplier(Object obj, int i) {
        this.a = i;
        this.b = obj;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        Object obj;
        switch (this.a) {
            case 0:
                return FlowColumnOverflowScopeImpl.a((FlowColumnOverflowScopeImpl) this.b);
            case 1:
                return NavHostKt.D((State) this.b);
            case 2:
                return RoomDatabase.b((Callable) this.b);
            case 3:
                return BaseEpgProgram.createOtherLazyValue((BaseEpgProgram) this.b);
            case 4:
                // Exposes the lazily created mutable flow as read-only, so callers cannot write
                // the view model state.
                obj = FlowKt.asStateFlow((MutableStateFlow) ((MviViewModel) this.b).mutableStateLazy.getValue());
                break;
            default:
                ((Function1) this.b).invoke(ProfileEditAction.OnUpdateProfileClicked.INSTANCE);
                obj = Unit.INSTANCE;
                break;
        }
        return obj;
    }
}
