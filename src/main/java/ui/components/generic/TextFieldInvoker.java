/*
 * Replays one GenericBottomSheet call when invoked. It passes the stored modifier, enabled and
 * selected flags, vector icon, click and long-click callbacks, text, elevation, color, the handle
 * and dismiss flags, the content lambda and three masks, with the Composer from invoke. The first
 * mask gets its lowest bit set, the second goes through updateChangedFlags as stored, and the
 * third is passed raw.
 */
package ui.components.generic;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.vector.ImageVector;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class TextFieldInvoker implements Function2 {

    public final Modifier modifier;
    public final boolean enabled;
    public final ImageVector icon;

    /**
     * onClick and onLongClick are both Function0 and are told apart only by position in the call.
     */
    public final Function0 onClick;

    public final String text;

    public final Function0 onLongClick;

    public final float elevation;

    public final boolean selected;

    /**
     * Color is held as a raw long and forwarded unchanged.
     */
    public final long color;
    /**
     * showHandle, dismissible and the other booleans are positional, so their order must track
     * GenericBottomSheet's parameter list.
     */
    public final boolean showHandle;
    public final boolean dismissible;
    public final ComposableLambda content;

    public final int changedFlags;
    public final int changedFlags2;
    public final int changedFlags3;

    public TextFieldInvoker(Modifier modifier, boolean enabled, ImageVector icon, Function0 onClick, String text, Function0 onLongClick, float elevation, boolean selected, long color,boolean showHandle, boolean dismissible, ComposableLambda content, int changedFlags, int changedFlags2, int changedFlags3) {
        this.modifier = modifier;
        this.enabled = enabled;
        this.icon = icon;
        this.onClick = onClick;
        this.text = text;
        this.onLongClick = onLongClick;
        this.elevation = elevation;
        this.selected = selected;
        this.color = color;
        this.showHandle = showHandle;
        this.dismissible = dismissible;
        this.content = content;
        this.changedFlags = changedFlags;
        this.changedFlags2 = changedFlags2;
        this.changedFlags3 = changedFlags3;
    }
    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Number) changedArg).intValue();
        // Example: masks 0, 4 and 2 are sent as updateChangedFlags(1), updateChangedFlags(4) and
        // 2.
        GenericBottomSheetKt.GenericBottomSheet(modifier, enabled, icon, onClick, text, onLongClick, elevation, selected, color, showHandle, dismissible, content, composer, RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1), RecomposeScopeImplKt.updateChangedFlags(changedFlags2), changedFlags3);
        return Unit.INSTANCE;
    }
}
