package androidx.compose.ui.graphics;

import android.graphics.RenderNode;

/**
 * Sets whether the render node clips its content to its bounds.
 */
public final class b_2 {
    public static final void b(RenderNode renderNode, boolean z) {
        renderNode.setClipToBounds(z);
    }
}
