/*
 * Text view that, after applying a text appearance, also reads a line height from that same
 * appearance and applies it, unless a theme boolean turns this off.
 */
package ui.text;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;

import res.Attr;
import res.StyleableRes;

import resources.ResourceDimensions;
import resources.ThemeAttributes;

public final class LineHeightTextView extends AppCompatTextView {

    @Override
    public final void setTextAppearance(@NonNull Context context, int resId) {

        super.setTextAppearance(context, resId);

        if (ThemeAttributes.resolveBoolean(context, Attr.textAppearanceLineHeightEnabled, true)) {

            TypedArray found = context.getTheme().obtainStyledAttributes(resId, StyleableRes.MaterialTextAppearance);

            // -1 marks "not found yet", and the loop below keeps trying attributes only while the
            // value is still negative.
            int lineHeight = -1;
            Context themeContext = this.getContext();

            // The platform android:lineHeight attribute is tried before the library lineHeight
            // attribute, so when both are set the platform one is used.
            int[] lineHeightAttrs = { StyleableRes.MaterialTextAppearance_android_lineHeight,
                    StyleableRes.MaterialTextAppearance_lineHeight };

            // The first attribute that resolves to a dimension wins
            for (int i = 0; i < lineHeightAttrs.length && lineHeight < 0; ++i) {
                lineHeight = ResourceDimensions.resolveDimension(themeContext, found, lineHeightAttrs[i], -1);
            }
            
            // Recycled once both lookups are done and before setLineHeight runs, so the TypedArray
            // is not read after it is released.
            found.recycle();

            // A resolved 0 is still applied; only a negative result leaves the current line height
            // unchanged.
            if (lineHeight >= 0) {
                this.setLineHeight(lineHeight);
            }
        }
    }

    public LineHeightTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
