/*
 * Serves an already decoded Bitmap as a fetch result. The factory casts the incoming data to
 * Bitmap, and fetch wraps it in a BitmapDrawable built with the context's resources, reporting
 * memory as the data source.
 */
package app.coil.fetch;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;

import kotlin.coroutines.Continuation;

import request.FetchOptions;

import source.DataSource;

public final class BitmapFetcher implements Fetcher {

    public final Bitmap bitmap;
    public final FetchOptions options;

    public static final class BitmapFactory implements FetcherFactory<Bitmap> {
        @Override
        public final Fetcher create(Object data,  FetchOptions options) {
            return new BitmapFetcher((Bitmap)data, options);
        }

    }


    public BitmapFetcher( Bitmap bitmap,  FetchOptions options) {
        this.bitmap = bitmap;
        this.options = options;
    }

    @Override
    public final Object fetch(  Continuation<? super FetchResult> continuation) {
        // Passes false in the slot where DrawableFetcher passes whether it rasterized a vector.
        return new DrawableResult(new BitmapDrawable(options.context.getResources() , bitmap), false, DataSource.MEMORY);
    }


}
