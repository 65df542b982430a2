package app.vo

/**
 * What the button of an error dialog does.
 */
enum class DialogAction {
    DISMISS,
    BACK,
    CLOSE,
    ACCEPT,
    RETRY,
    ACTION
}
