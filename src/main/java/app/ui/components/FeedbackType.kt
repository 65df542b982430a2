package app.ui.components

/**
 * Whether a status message reports a success or an error.
 */
enum class FeedbackType {
    SUCCESS,
    ERROR,
}
