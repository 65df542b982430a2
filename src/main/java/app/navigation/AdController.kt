package app.navigation

/**
 * The player host as its screens use it around ads: an image shown over the player (a promotion on
 * leaving, a warning before the next episode), and the playback it pauses, resumes or stops.
 */
interface AdController {
    fun showPromoImage(imageId: String)
    fun showWarningImage(imageId: String)
    fun pausePlayback()
    fun resumePlayback()
    fun stopPlayback()
}
