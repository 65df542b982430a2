package app.async

/**
 * Outcome of registering a Compass event: the status the service answers, SUCCESS or anything else.
 */
enum class RegisterEventResult {
    SUCCESS,
    FAILURE
}
