package app.model2

/**
 * State of the player engine as the player screens see it. The order is relied on: the first three
 * (a prepared player) accept playback commands.
 */
enum class PlayerState {
    READY,
    PLAYING,
    PAUSE,
    CREATED,
    COMPLETE,
    SHOWING_ADS,
    ADS_COMPLETED,
    ERROR_DEFAULT,
    ERROR_ROOT
}
