/*
 * Wraps a Context in a theme built from a materialThemeOverlay attribute, then layers
 * caller-chosen styles and any android:theme or app:theme on top. wrapContext is the shortcut with
 * no extra style attributes. Every lookup reads the same AttributeSet and default style. Each
 * applyStyle call forces its values, so later layers override earlier ones: the overlay comes
 * first, caller styles next and the explicit theme last.
 */
package app.theme2;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.annotation.AttrRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StyleRes;
import androidx.appcompat.R;
import androidx.appcompat.view.ContextThemeWrapper;

import app.resources.MaterialAttrs;

public final class ThemeOverlayUtils {
    /**
     * Index 0 is android:theme and index 1 is the AppCompat theme attribute; the reads below
     * depend on this order.
     */
    public static final int[] themeAttrs =
            new int[] {android.R.attr.theme, R.attr.theme};
    public static final int[] overlayAttrs = new int[] {MaterialAttrs.materialThemeOverlay};

    public static @NonNull Context wrapContext(
            @NonNull Context context,
            @Nullable AttributeSet set,
            @AttrRes int defStyleAttr,
            @StyleRes int defStyleRes) {
        return wrapContextWithStyles(
                context, set, new int[] {}, defStyleAttr, defStyleRes);
    }

    public static @NonNull Context wrapContextWithStyles(
            @NonNull Context context,
            @Nullable AttributeSet attrs,
            @NonNull int[] styleAttrs,
            @AttrRes int defStyleAttr,
            @StyleRes int defStyleRes) {
        // Obtain the root theme overlay.
        TypedArray overlayTypedArray =
                context.obtainStyledAttributes(attrs, overlayAttrs, defStyleAttr, defStyleRes);
        int themeOverlayId = overlayTypedArray.getResourceId(0, Resources.ID_NULL);
        overlayTypedArray.recycle();
        boolean hasRootOverlay = themeOverlayId != Resources.ID_NULL;
        boolean hasRootOverlayDiff = false;

        // A wrapper already themed with this exact overlay is returned as is, so repeated wrapping
        // does not stack the same overlay twice.
        if (context instanceof ContextThemeWrapper
                && ((ContextThemeWrapper) context).getThemeResId() == themeOverlayId) {
            hasRootOverlayDiff = true;
        }

        if (!hasRootOverlay || hasRootOverlayDiff) {
            return context;
        }

        ContextThemeWrapper contextThemeWrapper = new ContextThemeWrapper(context, themeOverlayId);
        // Stays all ID_NULL when no style attributes were given, so the apply loop below does
        // nothing.
        int[] styleResIds = new int[styleAttrs.length];
        if (styleAttrs.length > 0) {
            TypedArray styleTypedArray =
                    context.obtainStyledAttributes(attrs, styleAttrs, defStyleAttr, defStyleRes);

            for (int i = 0; i < styleAttrs.length; i++) {
                styleResIds[i] = styleTypedArray.getResourceId(i, Resources.ID_NULL);
            }
            styleTypedArray.recycle();
        }

        // Apply attribute overlays from the caller.
        for (int styleResId : styleResIds) {
            // Attributes that resolved to no resource are skipped; the rest apply in the order of
            // styleAttrs.
            if (styleResId != Resources.ID_NULL) {
                contextThemeWrapper.getTheme().applyStyle(styleResId, true);
            }
        }

        // Obtain an optional android:theme or app:theme set in the given attributes.
        TypedArray a = context.obtainStyledAttributes(attrs, themeAttrs);
        int androidThemeId = a.getResourceId(0, Resources.ID_NULL);
        int appCompatThemeId = a.getResourceId(1, Resources.ID_NULL);
        a.recycle();

        // Prefer the android:theme attribute if available, falling back to the app:theme
        // attribute.
        androidThemeId = androidThemeId != Resources.ID_NULL ? androidThemeId : appCompatThemeId;

        // Applied after the caller styles, so values from an explicit theme take precedence.
        if (androidThemeId != Resources.ID_NULL) {
            contextThemeWrapper.getTheme().applyStyle(androidThemeId, true);
        }
        return contextThemeWrapper;
    }

}
