/*
 * Captures the argument list of one GenericText.GenericText call, covering plain, hint and
 * annotated text, style, line limits, colour, alignment, overflow and a layout callback, and
 * replays it with a new Composer. The Object-typed invoke unboxes the composer and changed int,
 * and the typed invoke forwards every field in the order the constructor received it.
 */
package ui.components.generic;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.text.AnnotatedString;
import androidx.compose.ui.text.style.TextAlign;
import androidx.compose.ui.text.style.TextOverflow;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class StyledTextRenderer implements Function2 {

    public final Modifier modifier;
    public final TextStyleType style;
    public final String text;
    public final String hint;
    public final AnnotatedString annotatedText;
    public final String contentDescription;
    public final boolean singleLine;
    public final boolean enabled;
    public final int maxLines;
    public final long color;
    public final TextAlign textAlign;
    public final TextOverflow overflow;
    /**
     * Forwarded to GenericText unchanged; this class never calls it.
     */
    public final Function1 onTextLayout;
    public final int changedFlags;
    /**
     * Second changed mask for the later parameters; it is re-encoded but does not get the lowest
     * bit forced.
     */
    public final int changedFlags2;
    /**
     * Passed as GenericText's final argument exactly as captured.
     */
    public final int flags;

    public StyledTextRenderer(Modifier modifier, TextStyleType style, String text,
            String hint, AnnotatedString annotatedText, String contentDescription, boolean singleLine, boolean enabled,
            int maxLines, long color, TextAlign textAlign, TextOverflow overflow,
            Function1 onTextLayout, int changedFlags, int changedFlags2, int flags) {
        this.modifier = modifier;
        this.style = style;
        this.text = text;
        this.hint = hint;
        this.annotatedText = annotatedText;
        this.contentDescription = contentDescription;
        this.singleLine = singleLine;
        this.enabled = enabled;
        this.maxLines = maxLines;
        this.color = color;
        this.textAlign = textAlign;
        this.overflow = overflow;
        this.onTextLayout = onTextLayout;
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
        // text, hint and contentDescription are all Strings in neighbouring positions, so a
        // reorder would still compile; the order must match GenericText. Only the first mask gets
        // bit 0 set before updateChangedFlags.
        GenericText.GenericText(this.modifier, this.style, this.text, this.hint,
                this.annotatedText, this.contentDescription, this.singleLine, this.enabled,
                this.maxLines, this.color, this.textAlign, this.overflow, this.onTextLayout, $composer,
                RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1),
                RecomposeScopeImplKt.updateChangedFlags(this.changedFlags2), this.flags);
    }
}
