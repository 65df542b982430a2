/*
 * Wraps a TextPaint cursor lookup and RenderNode outline clipping.
 */
package androidx.compose.ui.graphics;

import android.graphics.RenderNode;
import android.text.TextPaint;

public final class TextRunCursorAndOutlineClip {
    /**
     * Uses characters 0 to i as a left-to-right context and finds a cursor position relative to
     * offset i2.
     */
    public static final int cursorAtOrAfter(TextPaint textPaint, CharSequence charSequence, int i, int i2) {
        return textPaint.getTextRunCursor(charSequence, 0, i, false, i2, 2);
    }

    public static final void setClipToOutline(RenderNode renderNode, boolean z) {
        renderNode.setClipToOutline(z);
    }
}
