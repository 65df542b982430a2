/*
 * Keeps the Flow and both callbacks from the last composition and, when Compose restarts that
 * scope, calls observeAsEvents with them again.
 */
package app.ui.components;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.flow.Flow;

public final class FlowBlock implements Function2 {
    /**
     * Held by reference, so the restart passes this same Flow object and not a new one.
     */
    public final Flow dataFlow;
    public final Function0 onLoad;
    public final Function1 onItem;
    public final int changedFlags;
    public final int extraFlags;

    public FlowBlock(Flow dataFlow, Function0 onLoad, Function1 onItem, int changedFlags, int extraFlags) {
        this.dataFlow = dataFlow;
        this.onLoad = onLoad;
        this.onItem = onItem;
        this.changedFlags = changedFlags;
        this.extraFlags = extraFlags;
    }

    @Override
    public final Object invoke(Object composerValue, Object flagsValue) {
        Composer composer = (Composer) composerValue;
        ((Integer) flagsValue).getClass();
        // changedFlags gets the force bit and then goes through updateChangedFlags. extraFlags
        // stays as it was captured.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        Function1 onItem = this.onItem;
        int extraFlags = this.extraFlags;
        ObserveAsEvents.observeAsEvents(this.dataFlow, this.onLoad, onItem, composer, updateChangedFlags, extraFlags);
        return Unit.INSTANCE;
    }
}
