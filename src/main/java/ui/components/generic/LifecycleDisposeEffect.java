/*
 * Pause-or-dispose result for a lifecycle resume/pause effect. When the runtime runs it, it passes
 * the stored view model to the stored callback.
 */
package ui.components.generic;

import androidx.lifecycle.compose.LifecyclePauseOrDisposeEffectResult;
import androidx.lifecycle.compose.LifecycleResumePauseEffectScope;

import app.ui.base.MviViewModel;

import kotlin.jvm.functions.Function1;

public final class LifecycleDisposeEffect implements LifecyclePauseOrDisposeEffectResult {

    public final Function1 callback;
    public final MviViewModel handler;

    /**
     * The scope argument is accepted here but not stored.
     */
    public LifecycleDisposeEffect(LifecycleResumePauseEffectScope lifecycleResumePauseEffectScope, Function1 callback, MviViewModel handler) {
        this.callback = callback;
        this.handler = handler;
    }

    @Override
    public final void runPauseOrOnDisposeEffect() {
        // Called on each pause or dispose that the effect reports, so the callback can run more
        // than once over the effect's lifetime.
        callback.invoke(handler);
    }
}
