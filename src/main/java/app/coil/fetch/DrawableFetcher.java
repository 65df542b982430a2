/*
 * Returns a Drawable held in memory as a fetch result. Vector drawables, whether the platform
 * class or the compat class, are drawn into a Bitmap using the fetch options' config, width,
 * height and scale, and are then wrapped in a BitmapDrawable. Every other drawable passes through
 * unchanged. The second DrawableResult argument records whether that conversion happened.
 */
package app.coil.fetch;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.VectorDrawable;

import androidx.vectordrawable.graphics.drawable.VectorDrawableCompat;

import kotlin.coroutines.Continuation;

import request.FetchOptions;

import source.DataSource;

import util.CoilUtils;
import util.DrawableUtils;

public final class DrawableFetcher implements Fetcher {

    public static final class DrawableFactory implements FetcherFactory<Drawable> {
        @Override
        public final Fetcher create(Object data, FetchOptions options) {
            return new DrawableFetcher((Drawable) data, options);
        }

    }

    public final Drawable drawable;
    public final FetchOptions options;


    public DrawableFetcher( Drawable drawable,  FetchOptions options) {
        this.drawable = drawable;
        this.options = options;
    }


    @Override
    public final Object fetch( Continuation<? super FetchResult> continuation) {
        // Copied to a local so the rasterized replacement can be returned without changing the
        // field.
        Drawable drawable = this.drawable;
        Bitmap.Config[] validConfigs = CoilUtils.VALID_CONFIGS;
        // Vector drawables are rasterized to a bitmap.
        boolean isVector = drawable instanceof VectorDrawable || drawable instanceof VectorDrawableCompat;
        if (isVector) {
            FetchOptions fetchOptions = options;
            // Size, pixel config and scale come from the options, not from the drawable itself.
            Bitmap bitmap = DrawableUtils.toBitmap(drawable, fetchOptions.config , fetchOptions.width ,
                    fetchOptions.height ,
                    fetchOptions.scale);
            Resources resources = fetchOptions.context.getResources();
            drawable = new BitmapDrawable(resources, bitmap);
        }

        // Both branches report memory as the data source.
        DrawableResult drawableResult = new DrawableResult(drawable, isVector,
                DataSource.MEMORY);
        return drawableResult;
    }

}
