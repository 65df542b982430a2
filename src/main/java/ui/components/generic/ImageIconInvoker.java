/*
 * Replays one PrimaryButton call when invoked, with the stored text, text and background colors,
 * vector icon, optional resource id, icon tint, modifier, enabled and read-only flags, and click
 * callback. Three masks are carried. The first gets its lowest bit set before updateChangedFlags,
 * the second goes through updateChangedFlags unchanged, and the third is passed raw.
 */
package ui.components.generic;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.vector.ImageVector;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ImageIconInvoker implements Function2 {

    public final String text;

    /**
     * textColor, backgroundColor and iconTint are raw long colors, forwarded without conversion in
     * the positions PrimaryButton expects.
     */
    public final long textColor;
    public final long backgroundColor;

    public final ImageVector icon;


    /**
     * Boxed Integer that may be null; it is forwarded alongside icon, not used in place of it.
     */
    public final Integer iconResId;

    public final long iconTint;

    public final Modifier modifier;
    /**
     * enabled and readOnly are separate flags and are passed in that order. Swapping them would
     * still compile because both are booleans.
     */
    public final boolean enabled;
    public final boolean readOnly;

    public final Function0 onClick;
    public final int changedFlags;
    public final int changedFlags2;
    public final int changedFlags3;
    public ImageIconInvoker(String text, long textColor, long backgroundColor, ImageVector icon, Integer iconResId, long iconTint, Modifier modifier, boolean enabled, boolean readOnly, Function0 onClick,int changedFlags, int changedFlags2, int changedFlags3) {
        this.text = text;
        this.textColor = textColor;
        this.backgroundColor = backgroundColor;
        this.icon = icon;
        this.iconResId = iconResId;
        this.iconTint = iconTint;
        this.modifier = modifier;
        this.enabled = enabled;
        this.readOnly = readOnly;
        this.onClick = onClick;
        this.changedFlags = changedFlags;
        this.changedFlags2 = changedFlags2;
        this.changedFlags3 = changedFlags3;
    }
    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Number) changedArg).intValue();
        // Positional call, so every argument must stay in PrimaryButton's order. Example: masks 4,
        // 8 and 0 are sent as updateChangedFlags(5), updateChangedFlags(8) and 0.
        PrimaryButtonKt.PrimaryButton(text, textColor, backgroundColor, icon, iconResId, iconTint, modifier, enabled, readOnly, onClick, composer, RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1), RecomposeScopeImplKt.updateChangedFlags(changedFlags2), changedFlags3);
        return Unit.INSTANCE;
    }
}
