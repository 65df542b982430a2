/*
 * Sets whether a platform RenderNode clips its drawing to its bounds.
 */
package androidx.compose.ui.graphics;

import android.graphics.RenderNode;

public final class RenderNodeClipToBounds {
    public static final void setClipToBounds(RenderNode renderNode, boolean z) {
        renderNode.setClipToBounds(z);
    }
}
