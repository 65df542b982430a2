/*
 * Translates each WAMElementTemplate into the ContentType used by the channels code; templates
 * without an explicit branch fall back to ContentType.UNDEFINED.
 */
package app.channels

import com.orange.es.wasabi.model.WAMElementTemplate

fun WAMElementTemplate.toElementType(): ContentType =
    
    when (this) {
        // Both service templates share ContentType.VPS, so callers cannot tell them apart after
        // mapping.
        WAMElementTemplate.SVOD_SERVICE -> ContentType.VPS
        WAMElementTemplate.VOD_SERVICE -> ContentType.VPS
        WAMElementTemplate.LineUp -> ContentType.LIVE_CHANNELS
        // Series folders and seasons both become SERIES, while single episodes get EPISODE.
        WAMElementTemplate.SeriesFolder -> ContentType.SERIES
        WAMElementTemplate.SeriesSeason -> ContentType.SERIES
        WAMElementTemplate.__SeriesEpisode__ -> ContentType.EPISODE
        WAMElementTemplate.__Cast__ -> ContentType.CAST
        WAMElementTemplate.Banner_apps -> ContentType.BANNER
        WAMElementTemplate.ContinueWatching -> ContentType.WATCHING_LIST
        WAMElementTemplate.WishList -> ContentType.WISH_LIST
        WAMElementTemplate.Heading -> ContentType.SCENE
        WAMElementTemplate.Program -> ContentType.PROGRAM
        else -> ContentType.UNDEFINED
    }
