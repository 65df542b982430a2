package app.errors

/**
 * Why a new PIN was refused: it and its confirmation differ, it is too easy to guess, it is too
 * short, or the service did not take it.
 */
class PinError(val code: PinErrorCode) : Exception(code.name) {
    enum class PinErrorCode { PIN_DOES_NOT_MATCH, INVALID_PIN_SECURITY, INVALID_LENGTH, UNDEFINED }
}
