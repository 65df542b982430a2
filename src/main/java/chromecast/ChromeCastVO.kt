/*
 * Holds the immutable values describing a Chromecast playback: content identity, URLs, session and
 * position intervals, display image and title, and a fingerprint flag.
 */
package chromecast

data class ChromeCastVO(
    val contentId: String,
    val contentType: String,
    val sessionManagerId: String,
    val customData: String,
    val playingUrl: String,
    val channelId: String,
    val programId: String,
    val recordingId: String,
    val sessionManagerInterval: Long,
    val markPositionInterval: Long,
    val contentImage: String,
    val contentTitle: String,
    val hasFingerprint: Boolean
)
