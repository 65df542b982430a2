package app.wam.pack

import app.content.MediaItem

/**
 * A pack as a tile: its name, image and description.
 */
interface WamPackItem : MediaItem {
    val description: String?
}
