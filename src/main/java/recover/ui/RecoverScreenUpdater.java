/*
 * Stores the arguments of one RecoverScreenContent call and repeats it when invoked with a
 * Composer, ignoring the second argument and returning Unit.
 */
package recover.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import app.norvaren.state.RecoverUiState;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class
RecoverScreenUpdater implements Function2 {
    public final RecoverUiState state;
    public final boolean enabled;
    public final Function1 content;
    public final int flags;

    public RecoverScreenUpdater(RecoverUiState state,
                         boolean enabled,
                         Function1 content,
                         int flags) {
        super();
        this.state=state;
        this.enabled=enabled;
        this.content=content;
        this.flags=flags;
    }

    @Override
    public final Object invoke(Object o, Object o2){
        Composer composer = (Composer) o;
        // Unlike RecoverScreenUpdate there is no separate default mask; only flags, with its
        // lowest bit set and passed through updateChangedFlags, is forwarded.
        RecoverScreenKt.RecoverScreenContent(state,enabled,content,composer,RecomposeScopeImplKt.updateChangedFlags(flags |  1));
        return Unit.INSTANCE;

    }
    }
