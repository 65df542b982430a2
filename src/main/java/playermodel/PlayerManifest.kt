package playermodel

/**
 * The stream manifest values the player uses: its time scale and the DVR window length.
 */
data class PlayerManifest(val timeScale: Long?, val dvrWindowLength: Long?)
