/*
 * Starts a ContentInfo.Builder seeded from an existing ContentInfo, for making an altered copy.
 */
package androidx.compose.ui.graphics;

import android.view.ContentInfo;

public final class ContentInfoBuilderFactory {
    public static final ContentInfo.Builder newBuilderFrom(ContentInfo contentInfo) {
        return new ContentInfo.Builder(contentInfo);
    }
}
