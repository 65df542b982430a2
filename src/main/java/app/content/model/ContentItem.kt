package app.content.model

/**
 * A playable item shown in the content grids.
 */
interface ContentItem : Playable
