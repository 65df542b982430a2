/*
 * Replays one of two composable calls with the arguments and changed flags captured at
 * construction. Kind 0 renders the search cast screen content, and any other kind renders a
 * provider logo. The composer passed in is used, but the incoming changed value is ignored in
 * favour of the stored flags.
 */
package app.navigation.compose;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import app.playback3.VpsScreenComponents;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import model.ComposableContentModel;

public final class ComposableCallWrapper implements Function2 {
    public final int kind;
    public final Object firstArg;
    public final Object secondArg;
    public final int changedFlags;

    public ComposableCallWrapper(int changedFlags, int kind, Object firstArg, Object secondArg) {
        this.kind = kind;
        this.firstArg = firstArg;
        this.secondArg = secondArg;
        this.changedFlags = changedFlags;
    }

    @Override
    public Object invoke(Object $composer, Object $changed) {
        switch (this.kind) {
            case 0: {
                // The stored flags get their lowest bit set before updateChangedFlags adjusts them
                // for the call.
                SearchCastScreenContentKt.SearchCastScreenContent((ComposableContentModel) this.firstArg, (Function1) this.secondArg, (Composer) $composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                return Unit.INSTANCE;
            }
        }
        // Every kind other than 0 lands here, with firstArg read as the logo string and secondArg
        // as its modifier.
        VpsScreenComponents.providerLogo((String) this.firstArg, (Modifier) this.secondArg, (Composer) $composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
        return Unit.INSTANCE;
    }
}
