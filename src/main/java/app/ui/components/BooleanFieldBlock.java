/*
 * Lets DownloadButtonContent restart by itself. It holds the download state, label resource,
 * checked flag, width and click handler from the last composition, and invoke passes them back in
 * that order with the Composer that Compose supplies.
 */
package app.ui.components;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.unit.Dp;

import app.download.DownloadState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class BooleanFieldBlock implements Function2 {
    public final DownloadState content;
    /**
     * The boxed Integer, Boolean and Dp fields are forwarded with no null checks, so
     * DownloadButtonContent receives exactly what the first call passed.
     */
    public final Integer labelRes;
    public final Boolean checked;
    public final Dp width;
    public final Function0 onClick;
    public final int changedFlags;


    public BooleanFieldBlock(DownloadState content, Integer labelRes, Boolean checked, Dp width, Function0 onClick, int changedFlags) {
        this.content = content;
        this.labelRes = labelRes;
        this.checked = checked;
        this.width = width;
        this.onClick = onClick;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object composerValue, Object flagsValue) {
        Composer composer = (Composer) composerValue;
        ((Integer) flagsValue).getClass();
        // Bit 1 is OR-ed in before updateChangedFlags, so DownloadButtonContent treats this call
        // as a forced restart.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        Boolean checked = this.checked;
        Dp width = this.width;
        Function0 onClick = this.onClick;
        DownloadButtonKt.DownloadButtonContent(this.content, this.labelRes, checked, width, onClick, composer, updateChangedFlags);
        return Unit.INSTANCE;
    }
}
