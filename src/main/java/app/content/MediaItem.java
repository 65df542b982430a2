package app.content;

import app.metrics.Image2;

/**
 * Base interface for items that have a name and an image.
 */
public interface MediaItem {

    /**
     * Display name of the item.
     */
    String getName();

    /**
     * Returns an Image2 despite the name; callers get the image object, not a URL string.
     */
    Image2 getImageUrl();
}
