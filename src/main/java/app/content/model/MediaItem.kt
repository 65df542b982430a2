package app.content.model

/**
 * A playable item shown in the media rows.
 */
interface MediaItem : Playable
