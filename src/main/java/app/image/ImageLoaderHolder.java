/*
 * Lazily creates one process-wide coil ImageLoader and hands it out. The instance comes from the
 * application context when that context implements ImageLoaderFactory, and from a default builder
 * otherwise.
 */
package app.image;

import android.content.Context;

import coil.ImageLoader;
import coil.ImageLoaderFactory;

import kotlin.jvm.JvmStatic;

public final class ImageLoaderHolder {
    public static final ImageLoaderHolder lock = new ImageLoaderHolder();
    public static ImageLoader imageLoader;

    @JvmStatic
    public static final ImageLoader getImageLoader(Context context) {
        ImageLoader imageLoader1;
        // Fast path without locking once the loader exists.
        ImageLoader imageLoader2 = imageLoader;
        if (imageLoader2 != null) {
            return imageLoader2;
        }
        synchronized (lock) {
            // Checked again under the lock so two threads racing past the fast path create only
            // one loader.
            ImageLoader imageLoader3 = imageLoader;
            if (imageLoader3 == null) {
                Context applicationContext = context.getApplicationContext();
                if (applicationContext instanceof ImageLoaderFactory) {
                    imageLoader1 = ((ImageLoaderFactory) applicationContext).newImageLoader();
                } else {
                    imageLoader1 = new ImageLoader.Builder(context).build();
                }
                imageLoader = imageLoader1;
                imageLoader3 = imageLoader;
            }
            imageLoader2 = imageLoader3;
        }
        return imageLoader2;
    }
}
