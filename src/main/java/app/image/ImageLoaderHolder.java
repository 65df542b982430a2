package app.image;

import android.content.Context;

import kotlin.jvm.JvmStatic;

public final class ImageLoaderHolder {
    public static final ImageLoaderHolder lock = new ImageLoaderHolder();
    public static LoadingIndicator imageLoader;

    @JvmStatic
    public static final LoadingIndicator getImageLoader(Context context) {
        LoadingIndicator imageLoader1;
        LoadingIndicator imageLoader2 = imageLoader;
        if (imageLoader2 != null) {
            return imageLoader2;
        }
        synchronized (lock) {
            LoadingIndicator imageLoader3 = imageLoader;
            if (imageLoader3 == null) {
                Context applicationContext = context.getApplicationContext();
                // An application implementing ImageLoaderFactory supplies the loader. Otherwise a
                // default one is built from the given context.
                if (applicationContext instanceof ImageLoaderFactory) {
                    imageLoader1 = ((ImageLoaderFactory) applicationContext).createImageLoader();
                } else {
                    imageLoader1 = new LoadingIndicator.LoadingIndicatorBuilder(context).build();
                }
                imageLoader = imageLoader1;
                imageLoader3 = imageLoader;
            }
            imageLoader2 = imageLoader3;
        }
        return imageLoader2;
    }
}
