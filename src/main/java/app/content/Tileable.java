package app.content;

import app.subscription.Subscription;

/**
 * Media item that can be shown as a tile and leads to a Subscription.
 */
public interface Tileable extends MediaItem {

    Subscription getDestination();
}
