/*
 * Holds the arguments of one secondaryActionButtons call so Compose can rerun it as a restart
 * lambda. Invoke takes the Composer from its first argument and passes the stored list, state,
 * modifier, string value and selection callback through in capture order. It also marks the saved
 * changed flags as forced by ORing in bit 0 before updateChangedFlags.
 */
package app.playback3;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import app.vps.DetailAction;
import app.vps.VpsUiState;

public final class ListContentWrapper implements Function2 {

    public final List items;
    public final VpsUiState state;

    public final Modifier modifier;
    public final String value;
    /**
     * Receives the DetailAction chosen in the buttons; the wildcard type lets a handler of any
     * DetailAction supertype be stored.
     */
    public final Function1<? super DetailAction, Unit> onSelect;
    public final int changed;


    public ListContentWrapper(List list, VpsUiState state, Modifier modifier,String value, Function1<? super DetailAction, Unit> onSelect, int changed) {
        this.items = list;
        this.state = state;
        this.modifier = modifier;
        this.value = value;
        this.onSelect = onSelect;
        this.changed = changed;
    }

    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer)composerArg;
        ((Number)changedArg).intValue();
        List currentItems = this.items;
        VpsUiState currentState = this.state;
        Modifier currentModifier = modifier;
        String currentValue=value;
        Function1 select = this.onSelect;
        int currentChanged = this.changed;
        VpsScreenComponents.secondaryActionButtons(currentItems,currentState,currentModifier,currentValue, select,composer, RecomposeScopeImplKt.updateChangedFlags(currentChanged | 1));
        return Unit.INSTANCE;
    }
}
