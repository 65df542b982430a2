package app.content

import app.metrics.Image2

/**
 * Base interface for items that have a name and an image.
 */
interface MediaItem {

    /**
     * Display name of the item.
     */
    val name: String?

    /**
     * Returns an Image2 despite the name; callers get the image object, not a URL string.
     */
    val imageUrl: Image2?
}
