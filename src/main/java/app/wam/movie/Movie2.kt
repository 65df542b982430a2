package app.wam.movie

import app.content.Tileable
import app.items.ItemProvider

/**
 * A movie as a tile with its genres and the subscription it needs.
 */
interface Movie2 : Tileable, ItemProvider
