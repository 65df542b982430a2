/*
 * Runs one bitmap load as a suspend call, handing the source, batch items, cache and listener to
 * BitmapLoader.
 */
package app.image

import android.graphics.Bitmap
import cache.ImageCache
import loader.BitmapLoader
import source.ImageSource

class BitmapLoadCoroutine(
    val source: ImageSource,
    val context: ImageBatch,
    val cache: ImageCache,
    val listener: ImageLoadListener,
    val bitmap: Bitmap?)
{
    suspend fun invokeSuspend(): Any? {
        val items = context.items
        // Only whether a bitmap was supplied is passed on, not the bitmap.
        val bitmap = bitmap != null
        val loader = BitmapLoader(source, items, 0, source, cache, listener, bitmap)
        return loader.load(source)
    }
}
