/*
 * Replays a ShareIconButton call when Compose restarts its scope: the runtime calls invoke with a
 * Composer, and invoke calls ShareIconButton again with the stored modifier and click handler.
 */
package app.ui.components;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * Restart lambda for ShareIconButton. It captures the modifier and the click handler used in the
 * last composition.
 */
public final class ActionBlock implements Function2 {
    public final Modifier modifier;
    public final Function0 onClick;
    /**
     * Changed-parameter mask from the first call. It is never passed back as is: its lowest bit is
     * set and the result goes through updateChangedFlags.
     */
    public final int changedFlags;

    public ActionBlock(Modifier modifier, Function0 onClick, int changedFlags) {
        this.modifier = modifier;
        this.onClick = onClick;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object composerValue, Object flagsValue) {
        Composer composer = (Composer) composerValue;
        ((Integer) flagsValue).intValue();
        // Setting bit 1 marks this as a forced recompose of the same call.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        ShareIconButtonKt.ShareIconButton(this.modifier, this.onClick, composer, updateChangedFlags);
        return Unit.INSTANCE;
    }
}
