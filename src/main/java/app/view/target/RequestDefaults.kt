/*
 * Bundles default settings for image requests: coroutine dispatchers, a transition factory,
 * precision, bitmap options, fallback drawables and three cache policies that are all enabled by
 * default. Equality and hashing cover every one of the fifteen properties, in the same order.
 */
package app.view.target

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import size.Precision
import transition.Transition
import util.Utils

/**
 * By default the main dispatcher runs immediately when already on the main thread. Fetch, decode
 * and transform all share the IO dispatcher.
 */
internal class RequestDefaults(
    val mainDispatcher: CoroutineDispatcher = Dispatchers.Main.immediate,
    val fetchDispatcher: CoroutineDispatcher = Dispatchers.IO,
    val decodeDispatcher: CoroutineDispatcher = Dispatchers.IO,
    val transformDispatcher: CoroutineDispatcher = Dispatchers.IO,
    val transitionFactory: Transition.Factory = Transition.Factory.DEFAULT,
    val precision: Precision = Precision.AUTOMATIC,
    val bitmapConfig: Bitmap.Config = Utils.DEFAULT_BITMAP_CONFIG,
    val allowHardware: Boolean = true,
    val allowRgb565: Boolean = false,
    val placeholder: Drawable? = null,
    val error: Drawable? = null,
    val fallback: Drawable? = null,
    val memoryCachePolicy: CachePolicy = CachePolicy.ENABLED,
    val diskCachePolicy: CachePolicy = CachePolicy.ENABLED,
    val networkCachePolicy: CachePolicy = CachePolicy.ENABLED,
) {
    /**
     * Precision, bitmap config and the three cache policies are compared by identity. Dispatchers,
     * the transition factory, the flags and the three drawables are compared with equals.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        return other is RequestDefaults &&
            mainDispatcher == other.mainDispatcher &&
            fetchDispatcher == other.fetchDispatcher &&
            decodeDispatcher == other.decodeDispatcher &&
            transformDispatcher == other.transformDispatcher &&
            transitionFactory == other.transitionFactory &&
            precision === other.precision &&
            bitmapConfig === other.bitmapConfig &&
            allowHardware == other.allowHardware &&
            allowRgb565 == other.allowRgb565 &&
            placeholder == other.placeholder &&
            error == other.error &&
            fallback == other.fallback &&
            memoryCachePolicy === other.memoryCachePolicy &&
            diskCachePolicy === other.diskCachePolicy &&
            networkCachePolicy === other.networkCachePolicy
    }

    /**
     * Each step multiplies the running value by 31 before adding the next field. Int overflow
     * simply wraps, so the order of fields changes the result.
     */
    override fun hashCode(): Int {
        var result = mainDispatcher.hashCode()
        result = 31 * result + fetchDispatcher.hashCode()
        result = 31 * result + decodeDispatcher.hashCode()
        result = 31 * result + transformDispatcher.hashCode()
        result = 31 * result + transitionFactory.hashCode()
        result = 31 * result + precision.hashCode()
        result = 31 * result + bitmapConfig.hashCode()
        // Boolean hash codes on the JVM are 1231 for true and 1237 for false, so flipping
        // allowHardware alone changes the final hash.
        result = 31 * result + allowHardware.hashCode()
        result = 31 * result + allowRgb565.hashCode()
        // Each null drawable adds 0, so the default placeholder, error and fallback add nothing at
        // their steps.
        result = 31 * result + (placeholder?.hashCode() ?: 0)
        result = 31 * result + (error?.hashCode() ?: 0)
        result = 31 * result + (fallback?.hashCode() ?: 0)
        result = 31 * result + memoryCachePolicy.hashCode()
        result = 31 * result + diskCachePolicy.hashCode()
        result = 31 * result + networkCachePolicy.hashCode()
        return result
    }
}
