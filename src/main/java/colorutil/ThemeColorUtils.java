package colorutil;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.View;

import androidx.annotation.AttrRes;
import androidx.annotation.ColorInt;
import androidx.annotation.FloatRange;
import androidx.annotation.IntRange;
import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.ColorUtils;

import theme.ThemeAttributes;

public final class ThemeColorUtils {

    @ColorInt
    public static int withAlpha(@ColorInt int color, @IntRange(from = 0, to = 255) int alpha) {
        // Scales the existing alpha rather than replacing it: alpha 200 with 128 gives 200*128/255
        // = 100 after integer division.
        return ColorUtils.setAlphaComponent(color, (Color.alpha(color) * alpha) / 255);
    }

    /**
     * Looks up a theming attribute and returns an associated color, or the fallback if the
     * attribute is not found.
     */
    @ColorInt
    public static int resolveThemeColor(@NonNull Context context, @AttrRes int color, @ColorInt int fallback) {
        Integer androidColor = null;
        TypedValue tv = ThemeAttributes.resolve(context, color);
        // A null result means the attribute did not resolve, so the fallback is returned.
        if (tv != null) {
            //Look up theme color
            if (tv.resourceId != 0) {
                // Resolves the referenced color resource against the context's theme.
                androidColor = ContextCompat.getColor(context, tv.resourceId);
            } else {
                //No resource reference: the value holds the color itself
                androidColor = tv.data;
            }
        }

        if (androidColor != null) {
            return androidColor;
        } else {
            return fallback;
        }
    }

    @ColorInt
    public static int getViewThemeColor(@NonNull View view, @AttrRes int color) {
        Context context = view.getContext();
        TypedValue tv = ThemeAttributes.resolveForComponent(view.getContext(), view.getClass().getCanonicalName(), color);
        //Look up theme color
        if (tv.resourceId != 0) {
            return ContextCompat.getColor(context, tv.resourceId);
        } else {
            //No resource reference: the value holds the color itself
            return tv.data;
        }
    }

    /**
     * Returns whether a color (RGB components) is not dark (luminance >0.5)
     */
    public static boolean isLightColor(@ColorInt final int color) {
        // Fully transparent black counts as dark, even though luminance would say so anyway. Any
        // other color is light when its luminance is above 0.5.
        return color == Color.TRANSPARENT ? false : ColorUtils.calculateLuminance(color) > 0.5;
    }

    /**
     * Applies alpha to overlay color and mixes with background according to alpha in order to
     * achieve the visual effect of color overlay with alpha over background.
     */
    @ColorInt
    public static int blendColors(@FloatRange(from = 0.0, to = 1.0) float alpha,
                                  @ColorInt int background,
                                  @ColorInt int overlay) {
        int alphaOverlay = Color.alpha(overlay);
        // Multiplies the overlay's own alpha by the factor: alpha 255 and 0.4 round to 102, and
        // factor 0 leaves only the background.
        alphaOverlay = Math.round(alphaOverlay * alpha);

        final int mixedColor = ColorUtils.setAlphaComponent(overlay, alphaOverlay);

        // Draws the overlay over the background with standard source-over compositing.
        return ColorUtils.compositeColors(mixedColor, background);
    }

}
