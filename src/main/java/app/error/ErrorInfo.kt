package app.error

/**
 * Reason of a Result2.Failure that callers act on, mapped from the server's error code.
 */
enum class ErrorInfo {
    UNDEFINED,
    INVALID_PROGRAM_ID,
    NOT_PROFILE_SELECTED
}
