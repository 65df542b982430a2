/*
 * Replays one SplitSectionCard call when invoked, with the stored modifier, click callback, top
 * and bottom lambdas and elevation. The Composer comes from invoke, the first changed mask gets
 * its lowest bit set, and the second is passed as stored.
 */
package ui.components.generic;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ScaffoldInvoker implements Function2 {
    public final Modifier modifier;
    public final Function0 onClick;

    /**
     * topBar and bottomBar are composable lambdas of the same type, so their order in the call
     * decides which one renders in each section.
     */
    public final ComposableLambda topBar;


    public final ComposableLambda bottomBar;

    /**
     * Elevation is a raw float forwarded unchanged; no unit conversion happens here.
     */
    public final float elevation;

    public final int changedFlags;
    public final int changedFlags2;

    public ScaffoldInvoker(Modifier modifier, Function0 onClick, ComposableLambda topBar, ComposableLambda bottomBar, float elevation, int changedFlags, int changedFlags2) {
        this.modifier = modifier;
        this.onClick = onClick;
        this.topBar = topBar;
        this.bottomBar = bottomBar;
        this.elevation = elevation;
        this.changedFlags = changedFlags;
        this.changedFlags2 = changedFlags2;
    }
    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Number) changedArg).intValue();
        // Example: masks 6 and 1 are sent as updateChangedFlags(7) and 1.
        SplitSectionCardKt.SplitSectionCard(modifier, onClick, topBar, bottomBar, elevation, composer, RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1), changedFlags2);
        return Unit.INSTANCE;
    }
}
