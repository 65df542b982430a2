/*
 * Captures every argument of one GenericButtons.iconTextButton call in final fields, set once in
 * the constructor, so the call can be made again later with the same values. The Object-typed
 * invoke unboxes the Composer and the changed int and hands them to the typed invoke. That method
 * forwards the stored fields together with the new composer.
 */
package ui.components.generic;

import androidx.compose.foundation.shape.RoundedCornerShape;
import androidx.compose.material3.ButtonElevation;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.vector.ImageVector;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ButtonRenderer implements Function2 {

    public final ImageVector icon;
    public final Modifier modifier;
    public final float elevation;
    public final String label;
    public final Modifier.Companion modifierCompanion;
    public final long containerColor;
    public final long contentColor;
    public final RoundedCornerShape shape;
    public final boolean enabled;
    public final ButtonElevation buttonElevation;
    public final TextStyleType colors;
    public final Function0 onClick;
    /**
     * Two changed masks captured from the original call; both go through updateChangedFlags on
     * every replay instead of being forwarded raw.
     */
    public final int changedFlags;
    public final int changedFlags2;
    /**
     * Forwarded as the last argument of iconTextButton exactly as captured, without
     * updateChangedFlags.
     */
    public final int flags;

    public ButtonRenderer(ImageVector icon, Modifier modifier, float elevation, String label,
            Modifier.Companion modifierCompanion, long containerColor, long contentColor, RoundedCornerShape shape,
            boolean enabled, ButtonElevation buttonElevation, TextStyleType colors, Function0 onClick,
            int changedFlags, int changedFlags2, int flags) {
        this.icon = icon;
        this.modifier = modifier;
        this.elevation = elevation;
        this.label = label;
        this.modifierCompanion = modifierCompanion;
        this.containerColor = containerColor;
        this.contentColor = contentColor;
        this.shape = shape;
        this.enabled = enabled;
        this.buttonElevation = buttonElevation;
        this.colors = colors;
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
        // The $changed received here is ignored. OR-ing 1 into the first mask sets its lowest bit,
        // which Compose reads as a forced call, so a captured 6 is re-encoded from 7.
        GenericButtons.iconTextButton(this.icon, this.modifier, this.elevation, this.label,
                this.modifierCompanion, this.containerColor, this.contentColor, this.shape,
                this.enabled, this.buttonElevation, this.colors, this.onClick, $composer,
                RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1),
                RecomposeScopeImplKt.updateChangedFlags(this.changedFlags2), this.flags);
    }
}
