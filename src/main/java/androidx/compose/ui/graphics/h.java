package androidx.compose.ui.graphics;

import android.view.ContentInfo;

public final class h {
    /**
     * Returns a builder seeded from an existing ContentInfo.
     */
    public static final ContentInfo.Builder b(ContentInfo contentInfo) {
        return new ContentInfo.Builder(contentInfo);
    }
}
