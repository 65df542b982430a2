/*
 * Lets CloseIconButton restart by itself: Compose passes a Composer to invoke, which calls
 * CloseIconButton again with the stored modifier and click handler.
 */
package app.ui.components;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * Restart lambda for CloseIconButton. It has the same shape as ActionBlock but targets the close
 * button.
 */
public final class ClickActionBlock implements Function2 {
    public final Modifier modifier;
    /**
     * Held by reference and handed back as is, so a restart uses the handler from the last
     * composition and not a newer one.
     */
    public final Function0 onClick;
    public final int changedFlags;

    public ClickActionBlock(Modifier modifier, Function0 onClick, int changedFlags) {
        this.modifier = modifier;
        this.onClick = onClick;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object composerValue, Object flagsValue) {
        Composer composer = (Composer) composerValue;
        ((Integer) flagsValue).intValue();
        // The force bit is set, and then updateChangedFlags adjusts the mask.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        CloseIconButtonKt.CloseIconButton(this.modifier, this.onClick, composer, updateChangedFlags);
        return Unit.INSTANCE;
    }
}
