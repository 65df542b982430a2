/*
 * Captures the arguments of one CardMessageUi.CardMessageDialog call so the Compose runtime can
 * invoke it again with a new Composer. invoke ignores its second argument and rebuilds the changed
 * flags from the stored value.
 */
package app.inapp;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import com.google.firebase.inappmessaging.model.CardMessage;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class CardMessageComposable implements Function2 {
    public CardMessageComposable(Modifier.Companion companion, CardMessage cardMessage, Function0 function0, Function0 function02, boolean z, Function0 function03, int i) {
        this.modifier = companion;
        this.cardMessage = cardMessage;
        this.onPrimaryAction = function0;
        this.onDismiss = function02;
        this.dismissible = z;
        this.onSecondaryAction = function03;
        this.changedFlags = i;
    }

    public final Modifier.Companion modifier;
    public final CardMessage cardMessage;
    public final Function0 onPrimaryAction;
    public final Function0 onDismiss;
    public final boolean dismissible;
    public final Function0 onSecondaryAction;
    /**
     * Changed flags from the original call; every invoke sets bit 0 on them before
     * RecomposeScopeImplKt.updateChangedFlags adjusts them.
     */
    public final int changedFlags;

    // Recomposes the card with the captured arguments
    @Override
    public final Object invoke(Object composer, Object changed) {
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        // The first argument must be a Composer; any other type throws ClassCastException.
        CardMessageUi.CardMessageDialog(this.modifier, this.cardMessage, this.onPrimaryAction, this.onDismiss, this.dismissible, this.onSecondaryAction, (Composer) composer, updateChangedFlags);
        return Unit.INSTANCE;
    }
}
