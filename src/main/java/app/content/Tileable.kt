package app.content

import app.subscription.Subscription

/**
 * Media item that can be shown as a tile and leads to a Subscription.
 */
interface Tileable : MediaItem {
    val subscription: Subscription
}
