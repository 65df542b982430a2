package app.download

/**
 * Rest positions of a swipeable download row: closed, or slid left to show its action slot.
 */
enum class AnchorState {
    Start,
    Action
}
