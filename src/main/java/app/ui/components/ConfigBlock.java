/*
 * Restarts DownloadButton, the variant that also takes a Modifier: invoke replays the stored
 * modifier, download state, label, checked flag, width and click handler with the given Composer.
 * Two masks travel with it: changedFlags is rewritten for the restart, while extraFlags is passed
 * through unchanged.
 */
package app.ui.components;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.unit.Dp;

import app.download.DownloadState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ConfigBlock implements Function2 {
    public final Modifier modifier;
    public final DownloadState content;
    public final Integer labelRes;
    public final Boolean checked;
    public final Dp width;
    public final Function0 onClick;
    public final int changedFlags;
    /**
     * Second mask for DownloadButton. Unlike changedFlags, it does not go through
     * updateChangedFlags, so the callee gets the same bits it got at the first call.
     */
    public final int extraFlags;

    public ConfigBlock(Modifier modifier, DownloadState content, Integer labelRes, Boolean checked, Dp width, Function0 onClick, int changedFlags, int extraFlags) {
        this.modifier = modifier;
        this.content = content;
        this.labelRes = labelRes;
        this.checked = checked;
        this.width = width;
        this.onClick = onClick;
        this.changedFlags = changedFlags;
        this.extraFlags = extraFlags;
    }

    @Override
    public final Object invoke(Object composerValue, Object flagsValue) {
        Composer composer = (Composer) composerValue;
        ((Integer) flagsValue).getClass();
        // OR-ing in 1 sets the force bit, so the callee recomposes even when its inputs look the
        // same.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        Boolean checked = this.checked;
        Function0 onClick = this.onClick;
        int extraFlags = this.extraFlags;
        DownloadButtonKt.DownloadButton(this.modifier, this.content, this.labelRes, checked, this.width, onClick, composer, updateChangedFlags, extraFlags);
        return Unit.INSTANCE;
    }
}
