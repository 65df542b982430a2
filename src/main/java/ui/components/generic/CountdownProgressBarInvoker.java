/*
 * Stores the arguments of one CountdownProgressBar call and replays it when invoked. It passes the
 * stored modifier, stroke width, two colors, progress, click callback and enabled flag with the
 * Composer given to invoke. The single changed mask is sent with its lowest bit set.
 */
package ui.components.generic;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class CountdownProgressBarInvoker implements Function2 {

    public final Modifier modifier;
    public final float strokeWidth;

    /**
     * Both colors are held as raw longs, the form in which CountdownProgressBar receives them
     * here, and are forwarded without conversion.
     */
    public final long trackColor;
    public final long progressColor;

    /**
     * Progress is forwarded as stored; this class neither clamps nor checks its range.
     */
    public final float progress;

    public final Function0 onClick;

    public final boolean enabled;
    public final int changedFlags;

    public CountdownProgressBarInvoker(Modifier modifier,float strokeWidth, long trackColor, long progressColor, float progress, Function0 onClick, boolean enabled, int changedFlags) {
        this.modifier = modifier;
        this.strokeWidth = strokeWidth;
        this.trackColor = trackColor;
        this.progressColor = progressColor;
        this.progress = progress;
        this.onClick = onClick;
        this.enabled = enabled;
        this.changedFlags = changedFlags;
    }
    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Number) changedArg).intValue();
        // Argument order follows CountdownProgressBar's parameters. For example, a stored mask of
        // 6 is sent to updateChangedFlags as 7.
        CountdownProgressBarKt.CountdownProgressBar(modifier, strokeWidth, trackColor, progressColor, progress, onClick, enabled, composer, RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1));
        return Unit.INSTANCE;
    }

}
