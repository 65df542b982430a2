package app.content

import app.metrics.PlatformImage

/**
 * Base interface for items that have a name and an image.
 */
interface MediaItem {

    /**
     * Display name of the item.
     */
    val name: String?

    /**
     * Returns a PlatformImage despite the name; callers get the image object, not a URL string.
     */
    val imageUrl: PlatformImage?
}
