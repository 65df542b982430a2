package app.model2

/**
 * How the video fills the screen, switched by a pinch on the player.
 */
enum class PlayerGesture {
    FILL,
    FIT
}
