/*
 * Captures the full argument list of one GenericButtons.customFillButton call, covering colours,
 * shape, badge, enabled and selected state, and replays it with a new Composer. The Object-typed
 * invoke unboxes the composer and changed int, and the typed invoke passes every field back in the
 * same order it was captured.
 */
package ui.components.generic;

import androidx.compose.foundation.shape.CornerBasedShape;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.vector.ImageVector;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class IconButtonRenderer implements Function2 {

    public final String label;
    public final Modifier modifier;
    public final ImageVector icon;
    public final long tint;
    public final String contentDescription;
    public final CornerBasedShape shape;
    public final long backgroundColor;
    public final long contentColor;
    public final long borderColor;
    public final long disabledColor;
    public final long disabledContentColor;
    /**
     * Boxed Integer, so null can be stored and forwarded unchanged to customFillButton.
     */
    public final Integer badgeCount;
    /**
     * Both flags are fixed at construction; a different enabled or selected state needs a new
     * instance.
     */
    public final boolean enabled;
    public final boolean selected;
    public final Function0 onClick;
    public final int changedFlags;
    /**
     * Second changed mask, used for parameters beyond what the first mask covers; unlike the first
     * it does not get the lowest bit forced.
     */
    public final int changedFlags2;
    /**
     * Forwarded as the final argument without re-encoding.
     */
    public final int flags;

    public IconButtonRenderer(String label, Modifier modifier, ImageVector icon, long tint,
            String contentDescription, CornerBasedShape shape, long backgroundColor, long contentColor,
            long borderColor, long disabledColor, long disabledContentColor, Integer badgeCount, boolean enabled,
            boolean selected, Function0 onClick, int changedFlags, int changedFlags2, int flags) {
        this.label = label;
        this.modifier = modifier;
        this.icon = icon;
        this.tint = tint;
        this.contentDescription = contentDescription;
        this.shape = shape;
        this.backgroundColor = backgroundColor;
        this.contentColor = contentColor;
        this.borderColor = borderColor;
        this.disabledColor = disabledColor;
        this.disabledContentColor = disabledContentColor;
        this.badgeCount = badgeCount;
        this.enabled = enabled;
        this.selected = selected;
        this.onClick = onClick;
        this.changedFlags = changedFlags;
        this.changedFlags2 = changedFlags2;
        this.flags = flags;
    }

    @Override // kotlin.jvm.functions.Function2
    public Object invoke(Object composer, Object changed) {
        invoke((Composer) composer, ((Number) changed).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(Composer $composer, int $changed) {
        // The order of arguments must match customFillButton exactly, since several long colour
        // values sit next to each other and a swap would still compile. The received $changed is
        // ignored in favour of the captured masks.
        GenericButtons.customFillButton(this.label, this.modifier, this.icon,
                this.tint, this.contentDescription, this.shape, this.backgroundColor,
                this.contentColor, this.borderColor, this.disabledColor, this.disabledContentColor,
                this.badgeCount, this.enabled, this.selected, this.onClick, $composer,
                RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1),
                RecomposeScopeImplKt.updateChangedFlags(this.changedFlags2), this.flags);
    }
}
