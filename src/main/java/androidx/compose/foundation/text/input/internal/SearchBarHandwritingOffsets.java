/*
 * Sets a search bar's handwriting bounds offsets for the left and right edges only, passing zero
 * for the top and bottom.
 */
package androidx.compose.foundation.text.input.internal;

import com.google.android.material.search.SearchBar;

public final class SearchBarHandwritingOffsets {
    public static void setHorizontalOffsets(SearchBar searchBar, float f, float f2) {
        searchBar.setHandwritingBoundsOffsets(f, 0.0f, f2, 0.0f);
    }
}
