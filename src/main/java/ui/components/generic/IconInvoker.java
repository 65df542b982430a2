/*
 * Replays one SecondaryButton call with the stored text, modifier, enabled flag, vector icon,
 * tint, optional icon resource id and click callback. The Composer is taken from invoke, the first
 * mask gets its lowest bit set, and the second mask is passed as stored.
 */
package ui.components.generic;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.vector.ImageVector;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class IconInvoker implements Function2 {
    public final String text;
    public final Modifier modifier;
    public final boolean enabled;
    public final ImageVector icon;


    /**
     * Tint is held as a raw long color and forwarded unchanged.
     */
    public final long tint;

    /**
     * Boxed so it can be null; it is forwarded next to the vector icon, so SecondaryButton
     * receives both values.
     */
    public final Integer iconResId;

    public final Function0 onClick;

    public final int changedFlags;
    public final int changedFlags2;

    public IconInvoker(String text, Modifier modifier, boolean enabled, ImageVector icon, long tint,Integer iconResId, Function0 onClick, int changedFlags, int changedFlags2) {
        this.text = text;
        this.modifier = modifier;
        this.enabled = enabled;
        this.icon = icon;
        this.tint = tint;
        this.iconResId = iconResId;
        this.onClick = onClick;
        this.changedFlags = changedFlags;
        this.changedFlags2 = changedFlags2;
    }
    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Number) changedArg).intValue();
        // Only the first mask goes through updateChangedFlags after ORing in 1 (for example, 10
        // becomes 11). changedFlags2 is passed exactly as stored.
        SecondaryButtonKt.SecondaryButton(text, modifier, enabled, icon, tint ,iconResId ,onClick, composer, RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1), changedFlags2);
        return Unit.INSTANCE;
    }
}
