package app.cast2

/** The cast screen's own playback buttons (PlayerIconBinder picks each one's icon). */
enum class PlaybackButtonType {
    FORWARD,
    REWIND,
    START_OVER,
    GO_LIVE
}
